/*
 * Checks GameActivity's own behaviour under Robolectric: the permission request on create, the
 * cutout mode, the Unity view as its content, the swallowed back key, lifecycle forwarding to the
 * player, and its helpers for the version name, signing-key hash and toasts. Player calls are read
 * back from the UnityPlayer log tag through Logs.
 */
package com.lanvavia.xiaoyang;

import static android.Manifest.permission.INTERNET;
import static android.Manifest.permission.READ_PHONE_STATE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.Signature;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.unity3d.player.UnityPlayer;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

	@Test
	public void gameScreenShowsUnityAsksPermissionsAndHandsOnLifecycle() {
		ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class).setup();
		GameActivity game = controller.get();

		// Nothing is granted by default, so create asks for all three permissions in one request
		// with code 0.
		ShadowActivity.PermissionsRequest request = shadowOf(game).getLastRequestedPermission();
		assertEquals(0, request.requestCode);
		assertEquals(new HashSet<>(Arrays.asList(READ_PHONE_STATE, WRITE_EXTERNAL_STORAGE, INTERNET)),
				new HashSet<>(Arrays.asList(request.requestedPermissions)));
		// Short-edges mode lets the game draw into a display cutout in portrait and landscape.
		assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES,
				game.getWindow().getAttributes().layoutInDisplayCutoutMode);
		assertTrue(((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0) instanceof UnityPlayer);

		// Back is consumed, so the game keeps running instead of finishing.
		game.onBackPressed();
		assertFalse(game.isFinishing());

		// Setup adds created and resume; stop adds nothing, so pause and destroy follow them in
		// that order.
		controller.pause().stop().destroy();
		assertEquals(Arrays.asList("created", "resume", "pause", "destroy"), Logs.messages("UnityPlayer"));
	}

	@Test
	public void noPermissionRequestWhenAllAreGranted() {
		// With all three already granted, create must skip the request entirely.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_PHONE_STATE, WRITE_EXTERNAL_STORAGE, INTERNET);
		GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
		assertNull(shadowOf(game).getLastRequestedPermission());
	}

	@Test
	public void gameServicesGiveVersionHashKeyAndToast() throws Exception {
		GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
		assertEquals("1.0", game.getVersionName());

		// Before any signature is installed, the key is null rather than an empty string.
		assertNull(game.getHashKey());
		// The installer's part: the package gets its signatures; the last one's SHA-1 is the key.
		shadowOf(game.getPackageManager()).getInternalMutablePackageInfo("com.lanvavia.xiaoyang").signatures =
				new Signature[] {new Signature("other".getBytes()), new Signature("abc".getBytes())};
		// The key comes from the last signature in the array, not the first. The expected text
		// ends in a newline, as Android's default Base64 encoding adds one.
		assertEquals("qZk+NkcGgWq6PiVxeFDCbJzQ2J0=\n", game.getHashKey());

		// PostMsg is called off the main thread, and its toast appears only after the main Looper
		// runs the posted work.
		Thread thread = new Thread(() -> GameActivity.PostMsg("hello"));
		thread.start();
		thread.join();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("hello", ShadowToast.getTextOfLatestToast());
	}
}
