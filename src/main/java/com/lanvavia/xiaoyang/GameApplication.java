/*
 * Hooks process start so AdManager.init runs after the framework's own Application setup.
 */
package com.lanvavia.xiaoyang;

import android.app.Application;

/**
 * Named in the manifest, so the ad SDK is set up at process start, before any activity exists.
 */
public class GameApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		AdManager.init(this);
	}
}
