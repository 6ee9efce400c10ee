// Stand-in for the tracking SDK's callback interface, which can't be had here.
package com.alrano.android.listener;

public interface AppModuleListener{
	
	void onModuleLoaded();
	
	void onModuleFailed();
	
	void onModuleClosed();
	
	void onModuleCached();
}
