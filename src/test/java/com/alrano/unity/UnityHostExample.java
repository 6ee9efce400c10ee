package com.alrano.unity;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import com.unity3d.player.UnityPlayer;

/**
 * The start: plays Unity's part, as a game's scripts would call the plug-in, and prints the log
 * lines. Run it with mvn -q test -Dtest=UnityHostExample; it asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample{
	
	@Test
	public void playUnity(){
		// Echoes every log line to standard output, so the run shows them.
		ShadowLog.stream = System.out;
		UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();
		AlraNoUnity plugin = AlraNoUnity.instance();
		plugin.setDebug(true);
		plugin.startSession("example-api-key", "example-interstitial");
		plugin.event("level_start");
		plugin.event("score", 1250f);
		plugin.transaction("coins_pack", 0.99f, "USD");
		// The stub module always fails, and a session has been started, so this also prints the
		// interstitial request.
		plugin.loadModule("main_menu");
		plugin.pause();
		plugin.resume();
		plugin.closeSession(true);
	}
}
