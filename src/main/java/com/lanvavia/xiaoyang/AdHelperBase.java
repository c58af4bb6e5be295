/*
 * Base for ad providers: keeps the activity passed to onCreate and the listener passed to
 * setAdListener. Every other hook does nothing and HasVideo reports false until a subclass
 * overrides it.
 */
package com.lanvavia.xiaoyang;

import android.app.Activity;
import android.content.Context;

public class AdHelperBase {

	protected Activity mActivity;

	protected SDKListener mAdListener;
	public void setAdListener(SDKListener listener){
		mAdListener = listener;
	}

	public void init(Context ct){
	}
	public void onCreate(Activity act){
		mActivity = act;
	}

	public void onDestroy(){
		
	}
	public boolean HasVideo() {
		return false;
	}
	
	public void LoadVideo() {

	}

	public void ShowVideo(){

	}
	public void onPause(){

	}
	public void onResume(){

	}

}
