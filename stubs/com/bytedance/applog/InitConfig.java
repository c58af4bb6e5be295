/*
 * Replacement for the AppLog SDK, whose server cannot be had here: each call TrackHelper makes is
 * taken and logged with its values.
 */
package com.bytedance.applog;

public class InitConfig {
	final String appId;
	final String channel;
	int uriConfig;
	boolean enablePlay;

	public InitConfig(String appId, String channel) {
		this.appId = appId;
		this.channel = channel;
	}

	public void setUriConfig(int uriConfig) {
		this.uriConfig = uriConfig;
	}

	public void setEnablePlay(boolean enablePlay) {
		this.enablePlay = enablePlay;
	}
}
