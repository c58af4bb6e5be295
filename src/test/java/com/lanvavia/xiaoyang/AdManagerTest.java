/*
 * Drives AdManager through a real GameActivity under Robolectric, reading what reached the game
 * from the log lines written under the UnityPlayer tag. Each test starts with a reward ad already
 * cached in TTAdHelper's static mttRewardVideoAd. The tests read and reset that field by
 * reflection. Ad loads are delivered as work posted to the main thread, so each reload is only
 * seen after the main Looper is idled.
 */
package com.lanvavia.xiaoyang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {

	/**
	 * Setting up GameActivity starts the first ad load, and every test assumes that ad is cached
	 * once setup returns.
	 */
	@Before
	public void createGame() {
		Robolectric.buildActivity(GameActivity.class).setup();
	}

	private static Field cacheField() throws Exception {
		Field cache = TTAdHelper.class.getDeclaredField("mttRewardVideoAd");
		cache.setAccessible(true);
		return cache;
	}

	private static TTRewardVideoAd cachedAd() throws Exception {
		// The field is static, so get(null) and set(null, null) work on it without an instance.
		return (TTRewardVideoAd) cacheField().get(null);
	}

	private static List<String> sentToGame() {
		// The same tag also carries the player's lifecycle lines (created, resume), so only the
		// lines for messages sent to the game are kept.
		return Logs.messages("UnityPlayer").stream().filter(m -> m.startsWith("UnitySendMessage"))
				.collect(Collectors.toList());
	}

	@Test
	public void onlyAVerifiedRewardReportsAFinishedVideoAndTheNextAdIsLoaded() throws Exception {
		// Closed early: shown, then closed without a reward.
		TTRewardVideoAd first = cachedAd();
		// Calls back show and close with no onRewardVerify in between, as an early close would.
		first.interactionListener.onAdShow();
		first.interactionListener.onAdClose();
		// An unrewarded close must send nothing to the game.
		assertTrue(sentToGame().isEmpty());

		assertTrue(AdManager.HasVideo());
		// The cached ad plays a full view that ends with a verified reward, so exactly one
		// OnVideoFinished message is expected.
		AdManager.ShowVideo();
		assertEquals(List.of("UnitySendMessage AdManager.OnVideoFinished()"), sentToGame());
		// The reload after a show arrives as posted main-thread work, so the cache is only
		// refilled once the Looper has run.
		shadowOf(Looper.getMainLooper()).idle();
		assertNotNull(cachedAd());
		// A different object proves the used ad was replaced, not kept for another show.
		assertNotSame(first, cachedAd());

		// Nothing cached: HasVideo says so and queues a load.
		cacheField().set(null, null);
		// An empty cache reads false at once, while the load it queues completes only on the idle
		// below, turning the next answer true.
		assertFalse(AdManager.HasVideo());
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(AdManager.HasVideo());
	}

	@Test
	public void twoQuickShowsFromTheGameThreadShowTheCachedAdOnce() throws Exception {
		// Both calls come from a thread other than the main one, as calls from the game do. Only
		// one message may result, so the second call must not play the same cached ad again.
		Thread game = new Thread(() -> {
			AdManager.ShowVideo();
			AdManager.ShowVideo();
		});
		game.start();
		game.join();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(List.of("UnitySendMessage AdManager.OnVideoFinished()"), sentToGame());
		assertNotNull(cachedAd());
	}

	@Test
	public void downloadShowsItsNotices() throws Exception {
		TTAppDownloadListener download = cachedAd().downloadListener;
		download.onDownloadActive(100, 10, "app.apk", "app");
		download.onDownloadActive(100, 20, "app.apk", "app");
		// Two progress reports in a row give a single toast, and after onIdle the next progress
		// report toasts again, making the count 2.
		assertEquals(1, ShadowToast.shownToastCount());
		assertEquals("下载中", ShadowToast.getTextOfLatestToast());
		download.onIdle();
		download.onDownloadActive(100, 10, "app.apk", "app");
		assertEquals(2, ShadowToast.shownToastCount());

		download.onDownloadFailed(100, 30, "app.apk", "app");
		assertEquals("下载失败，点击下载区域重新下载", ShadowToast.getTextOfLatestToast());
		download.onInstalled("app.apk", "app");
		assertEquals("安装完成，点击下载区域打开", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void onlineParamsAreKeptAndAMissingOneReadsNone() throws Exception {
		// Both methods are private and are reached by reflection. A key that was never saved reads
		// back as the string none, not null.
		Method save = AdManager.class.getDeclaredMethod("SaveOnlineParam", String.class, String.class);
		Method get = AdManager.class.getDeclaredMethod("GetOnlineParam", String.class);
		save.setAccessible(true);
		get.setAccessible(true);
		save.invoke(null, "mode", "hard");
		assertEquals("hard", get.invoke(null, "mode"));
		assertEquals("none", get.invoke(null, "missing"));
	}
}
