/*
 * Stand-in for the ad SDK, which is not rebuilt here: only the members TTAdHelper calls, each logging
 * what it got.
 */
package com.bytedance.sdk.openadsdk;

public class TTAdConstant {
	public static final int TITLE_BAR_THEME_DARK = 1;
	public static final int NETWORK_STATE_3G = 3;
	public static final int NETWORK_STATE_WIFI = 4;
	public static final int VERTICAL = 1;
}
