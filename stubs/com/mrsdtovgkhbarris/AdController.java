// Stand-in for the interstitial ad SDK, which can't be had here: it logs that an ad was asked
// for and shows nothing.
package com.mrsdtovgkhbarris;

import android.app.Activity;
import android.util.Log;

public class AdController{
	
	private static String TAG = "AdController";
	private String id;
	
	public AdController(Activity activity, String id){
		this.id = id;
	}
	
	public void loadAd(){
		Log.i(TAG,"loadAd "+id);
	}
}
