package com.alrano.unity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import com.unity3d.player.UnityPlayer;

/**
 * Calls the plug-in as a Unity game does and reads what reaches the SDK stand-ins from their logs.
 */
@RunWith(RobolectricTestRunner.class)
public class AlraNoUnityTest{
	
	private Activity activity;
	
	@Before
	public void setUp(){
		// setup() takes the activity through create, start and resume, so the plug-in gets a live
		// activity.
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		// AlraNoUnity.instance() is expected to take its activity from here, as it would under
		// Unity.
		UnityPlayer.currentActivity = activity;
	}
	
	@After
	public void tearDown(){
		// Turned off after each test so that debugLinesOnlyAfterSetDebug's first check sees the
		// default.
		AlraNoUnity.instance().setDebug(false);
		UnityPlayer.currentActivity = null;
	}
	
	/**
	 * Keeps only the message text, in the order logged, and drops level and tag.
	 */
	private static List<String> logs(String tag){
		List<String> messages = new ArrayList<String>();
		for(ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
			messages.add(item.msg);
		return messages;
	}
	
	@Test
	public void startSessionStartsTheTrackerWithTheKey(){
		AlraNoUnity.instance().startSession("key-1", "inter-1");
		assertEquals(List.of("startSession key-1"), logs("AppTracker"));
	}
	
	@Test
	public void failedModuleLoadsTheInterstitial(){
		AlraNoUnity.instance().startSession("key-1", "inter-1");
		AlraNoUnity.instance().loadModule("menu");
		assertEquals(List.of("loadAd inter-1"), logs("AdController"));
	}
	
	@Test
	public void loadModuleAsksForTheLocation(){
		AlraNoUnity.instance().loadModule("menu");
		assertEquals(List.of("loadModule menu"), logs("AppTracker"));
	}
	
	@Test
	public void eventsReachTheTracker(){
		AlraNoUnity.instance().event("start");
		AlraNoUnity.instance().event("score", 2.5f);
		// Float.toString prints 2.5f as "2.5", which is the text compared here.
		assertEquals(List.of("event start", "event score 2.5"), logs("AppTracker"));
	}
	
	@Test
	public void transactionReachesTheTracker(){
		AlraNoUnity.instance().transaction("coins", 0.99f, "EUR");
		assertEquals(List.of("transaction coins 0.99 EUR"), logs("AppTracker"));
	}
	
	@Test
	public void pauseAndResumeReachTheTracker(){
		AlraNoUnity.instance().pause();
		AlraNoUnity.instance().resume();
		assertEquals(List.of("pause", "resume"), logs("AppTracker"));
	}
	
	@Test
	public void closeSessionPassesSync(){
		AlraNoUnity.instance().closeSession(false);
		assertEquals(List.of("closeSession false"), logs("AppTracker"));
	}
	
	@Test
	public void debugLinesOnlyAfterSetDebug(){
		AlraNoUnity plugin = AlraNoUnity.instance();
		plugin.startSession("key-1", "inter-1");
		plugin.loadModule("menu");
		List<String> quiet = logs("AlraNoUnity");
		assertTrue(quiet.toString(), quiet.stream().anyMatch(m -> m.contains("Start Session() Called")));
		assertFalse(quiet.toString(), quiet.stream().anyMatch(m -> m.contains("onModuleFailed() Called")));
		// setDebug after startSession still applies to the session's callbacks.
		plugin.setDebug(true);
		// A second load fires onModuleFailed again, now with debug on.
		plugin.loadModule("menu");
		assertTrue(logs("AlraNoUnity").stream().anyMatch(m -> m.contains("onModuleFailed() Called")));
	}
	
	@Test
	public void pluginMadeWithAnActivityNeedsNoCurrentActivity(){
		// Cleared so that only the activity passed to the constructor can serve as context.
		UnityPlayer.currentActivity = null;
		new AlraNoUnity(activity).event("start");
		assertEquals(List.of("event start"), logs("AppTracker"));
	}
}
