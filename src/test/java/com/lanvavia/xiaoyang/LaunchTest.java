/*
 * Checks the app's start as the launcher sees it. GameApplication is the application object, and
 * its onCreate initialises the ad SDK with the app's name before any activity exists. The launch
 * intent opens SplashActivity, which shows a green full-screen view and, after at least five
 * seconds, starts GameActivity and finishes.
 */
package com.lanvavia.xiaoyang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	@Test
	public void applicationSetsUpAdSdkWithAppNameBeforeAnyActivity() {
		assertTrue(RuntimeEnvironment.getApplication() instanceof GameApplication);
		// Index 0 is the first TTAdSdk line, already written when the application was created,
		// before this test built anything.
		assertEquals("init appId=YOUR_APP_ID appName=小羊", ShadowLog.getLogsForTag("TTAdSdk").get(0).msg);
	}

	@Test
	public void launcherOpensSplashWhichOpensGameAfterFiveSeconds() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());

		long start = System.currentTimeMillis();
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
		ViewGroup content = splash.findViewById(android.R.id.content);
		// The splash's first content child carries a plain colour background, compared as a full
		// ARGB value.
		assertEquals(0xFF2E7D32, ((ColorDrawable) content.getChildAt(0).getBackground()).getColor());
		// Right after setup the splash must still be showing, not finish at once.
		assertFalse(splash.isFinishing());

		// Polls in real time every 50 ms for up to 15 seconds, so the elapsed time measured below
		// is actual waiting.
		while (!splash.isFinishing() && System.currentTimeMillis() - start < 15000) {
			Thread.sleep(50);
		}
		assertTrue(splash.isFinishing());
		// Finishing before 5000 ms would mean the splash left earlier than its delay.
		assertTrue(System.currentTimeMillis() - start >= 5000);
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(GameActivity.class.getName(), next.getComponent().getClassName());
	}
}
