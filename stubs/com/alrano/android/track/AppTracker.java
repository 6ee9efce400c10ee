// Stand-in for the tracking and ad-module SDK, which can't be had here: no network, each call
// logs one line naming itself and its arguments, and no module ever has an ad to show.
package com.alrano.android.track;

import android.content.Context;
import android.util.Log;

import com.alrano.android.listener.AppModuleListener;

public class AppTracker{
	
	private static String TAG = "AppTracker";
	private static AppModuleListener listener;
	
	public static void startSession(Context context, String apiKey, AppModuleListener moduleListener){
		Log.i(TAG,"startSession "+apiKey);
		listener = moduleListener;
	}
	
	public static void closeSession(Context context, boolean sync){
		Log.i(TAG,"closeSession "+sync);
	}
	
	public static void pause(Context context){
		Log.i(TAG,"pause");
	}
	
	public static void resume(Context context){
		Log.i(TAG,"resume");
	}
	
	public static void event(Context context, String name){
		Log.i(TAG,"event "+name);
	}
	
	public static void event(Context context, String name, float value){
		Log.i(TAG,"event "+name+" "+value);
	}
	
	public static void transaction(Context context, String name, float value, String currency){
		Log.i(TAG,"transaction "+name+" "+value+" "+currency);
	}
	
	public static void loadModule(Context context, String location){
		Log.i(TAG,"loadModule "+location);
		// No ad to show here: the module fails.
		if(listener != null)
			listener.onModuleFailed();
	}
}
