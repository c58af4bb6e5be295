/*
 * Callbacks that ad providers fire on load and on video start and finish.
 */
package com.lanvavia.xiaoyang;

public interface SDKListener {
	void onAdLoaded(int key);
	void onVideoAdStart();
	void onVideoAdFinished();
}
