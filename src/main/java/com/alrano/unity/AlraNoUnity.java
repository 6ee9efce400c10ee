/*
 * Wraps the AppTracker library and an AdController interstitial for calls from a Unity game. Each
 * public call posts its work through runOnUiThread, so the tracker and the ad are only touched on
 * the activity's UI thread, and the call returns before that work runs. The activity is the one
 * passed to the constructor, or else UnityPlayer.currentActivity. When the tracker reports a
 * failed module, startSession's callback creates and loads an interstitial instead. The isDebug
 * flag gates most of the log lines.
 */
package com.alrano.unity;

import android.app.Activity;
import android.util.Log;

import com.alrano.android.listener.AppModuleListener;
import com.alrano.android.track.AppTracker;
import com.mrsdtovgkhbarris.AdController;
import com.unity3d.player.UnityPlayer;

public class AlraNoUnity{
	
	private static AlraNoUnity _instance = null;
	public static boolean isInitializedAds = false;
	private static String TAG =  "AlraNoUnity";
	public AlraNoUnity(){}
	public boolean isDebug = false;
	private AdController interstitial;
	public AlraNoUnity(Activity act){
		this._activity = act;
	}
	/**
	 * The shared object is created on first use with the no-argument constructor, so its _activity
	 * stays null and every call resolves the activity through UnityPlayer.currentActivity.
	 */
	public static AlraNoUnity instance(){
		if(_instance==null){
			Log.i(TAG," ************* AlraNoUnityWrapper : instance()");
			_instance = new AlraNoUnity();
		}
		return _instance;
	}
	public void setDebug(boolean debug){
		isDebug = debug;
	}
	private Activity _activity;
	/**
	 * This is evaluated again on every call and not stored, so without a constructor activity each
	 * call uses whichever activity Unity holds at that moment.
	 */
	private Activity getActivity(){
		return _activity != null ? _activity : UnityPlayer.currentActivity;
	}
	
	
	/**
	 * LB_INTERSTITIAL_ID is only used if the tracker later calls onModuleFailed.
	 */
	public void startSession(final String apikey , final String LB_INTERSTITIAL_ID){
		
		getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				AppTracker.startSession(getActivity(),apikey, new AppModuleListener() {
					
					@Override
					public void onModuleLoaded() {
						if(isDebug)
						Log.i(TAG," ************* AlraNoUnityWrapper : onModuleLoaded() Called");
					}
					
					@Override
					public void onModuleFailed() {
						if(isDebug)
						Log.i(TAG," ************* AlraNoUnityWrapper : onModuleFailed() Called");
						
						// Fall back to an interstitial ad when the module fails
						interstitial = new AdController(getActivity(), LB_INTERSTITIAL_ID);
						// Each failure replaces the interstitial field with a new controller and
						// loads it.
						interstitial.loadAd();
					}
					
					@Override
					public void onModuleClosed() {
						if(isDebug)
						Log.i(TAG," ************* AlraNoUnityWrapper : onModuleClosed() Called");
					}

					@Override
					public void onModuleCached() {
					}
				});
				Log.i(TAG," ************* AlraNoUnityWrapper : Start Session() Called");
			}
		});
		
		
	}

	public void closeSession(final boolean sync) {
		getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Log.i(TAG," ************* AlraNoUnityWrapper : Close Session() Called");
				// The application context is passed here rather than the activity, and sync is
				// forwarded unchanged.
				AppTracker.closeSession(getActivity().getApplicationContext(), sync);
			}
		});
	}
	
	public void pause(){
		getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if(isDebug)
					Log.i(TAG," ************* AlraNoUnityWrapper : pause() Called");
				AppTracker.pause(getActivity());
			}
		});
	}
	
	public void resume(){
		getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if(isDebug)
					Log.i(TAG," ************* AlraNoUnityWrapper : resume() Called");
				AppTracker.resume(getActivity());
			}
		});
	}
	
	public void event(final String name){
		getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if(isDebug)
					Log.i(TAG," ************* AlraNoUnityWrapper : event() "+name+" Called");
				AppTracker.event(getActivity(), name);
			}
		});
	}
	
	public void event(final String name , final float value){
		getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if(isDebug)
					Log.i(TAG," ************* AlraNoUnityWrapper : event()"+name+"   "+value+" Called");
				AppTracker.event(getActivity(), name, value);
			}
		});
	}
	
	public void transaction(final String name , final float value , final String currency){
		getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Unlike the other calls, this one writes no debug log line.
				AppTracker.transaction(getActivity(), name, value, currency);
			}
		});
	}
	
	public void loadModule(final String locationcode){
		getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if(isDebug)
					Log.i(TAG," ************* AlraNoUnityWrapper : loadModule() Called");
				AppTracker.loadModule(getActivity(), locationcode);
			}
		});
	}

}
