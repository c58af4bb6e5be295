/*
 * Replays a cold start and prints each step: the application Robolectric made, the log lines
 * already written during its onCreate, the launcher's activity, and then GameActivity once the
 * splash has finished. After the early logs are printed, ShadowLog streams to stdout, so later
 * lines appear as they are written and in order with the launcher's own lines.
 */
package com.lanvavia.xiaoyang;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The README's start: does only what the phone's launcher does, then prints what the app and its
 * stand-ins logged. Not a test (the plain test run leaves it out): mvn -q test -Dtest=LaunchRun
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchRun {

	@Test
	public void launch() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		System.out.println("launcher: application " + app.getClass().getName() + " created");
		for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
			System.out.println(item.tag + ": " + item.msg);
		}
		// Lines logged before this point were printed by the loop above, so setting the stream
		// here avoids printing them twice.
		ShadowLog.stream = System.out;
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		System.out.println("launcher: starting " + launch.getComponent().getClassName());
		// The activity class comes from the launch intent rather than being named here, so a
		// manifest change to the launcher activity is followed.
		Activity splash = Robolectric.buildActivity(
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
		// Polls real time every 100 ms for at most 15 seconds, waiting for the splash to finish
		// itself.
		long deadline = System.currentTimeMillis() + 15000;
		while (!splash.isFinishing() && System.currentTimeMillis() < deadline) {
			Thread.sleep(100);
		}
		// GameActivity is then built with the very intent the splash started, as the system would
		// pass it on.
		Intent next = shadowOf(splash).getNextStartedActivity();
		System.out.println("launcher: " + splash.getClass().getSimpleName() + " finishing, starting " + next.getComponent().getClassName());
		GameActivity game = Robolectric.buildActivity(GameActivity.class, next).setup().get();
		System.out.println("launcher: " + game.getClass().getSimpleName() + " resumed: " + game.isResumed());
	}
}
