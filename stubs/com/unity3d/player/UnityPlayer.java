// Stand-in for the Unity engine's UnityPlayer, which can't be had here: it only holds the
// activity the game runs in, as Unity sets it.
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayer{
	
	public static Activity currentActivity;
}
