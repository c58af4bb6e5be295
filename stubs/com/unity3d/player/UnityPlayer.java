/*
 * Stand-in for the Unity engine's player, which is not rebuilt here: a plain view for the activity to
 * show, and a log line for each call the app makes into it.
 */
package com.unity3d.player;

import android.content.Context;
import android.util.Log;
import android.view.View;

public class UnityPlayer extends View {

	private static final String TAG = "UnityPlayer";

	public UnityPlayer(Context context) {
		super(context);
		setFocusable(true);
		Log.i(TAG, "created");
	}

	public void pause() {
		// These calls only log; the real player pauses, resumes or shuts down its engine here.
		Log.i(TAG, "pause");
	}

	public void resume() {
		Log.i(TAG, "resume");
	}

	public void destroy() {
		Log.i(TAG, "destroy");
	}

	/** Where the engine would hand the message to the named game object's method. */
	public static void UnitySendMessage(String gameObject, String method, String arg) {
		Log.i(TAG, "UnitySendMessage " + gameObject + "." + method + "(" + arg + ")");
	}
}
