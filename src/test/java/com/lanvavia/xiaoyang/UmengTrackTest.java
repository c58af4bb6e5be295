/*
 * Checks UmengTrack's calls twice: at UMGameAgent, whose log lines are compared in order, and in
 * the Umeng analytics library behind it, whose stored custom events are read from its database.
 * storedEvents flushes Umeng by idling every Looper, ending its process state and idling again,
 * then reads the event names from the SQLite file. Malformed input must be dropped silently in
 * both places.
 */
package com.lanvavia.xiaoyang;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class UmengTrackTest {

	/** The custom events that Umeng stored, once its threads are idle and it has written them out. */
	private static List<String> storedEvents() {
		Application app = RuntimeEnvironment.getApplication();
		// Umeng's work is queued on several loopers, so all of them are idled both before and
		// after onKillProcess so that pending writes reach ua.db.
		ShadowLooper.getAllLoopers().forEach(l -> shadowOf(l).idle());
		MobclickAgent.onKillProcess(app);
		ShadowLooper.getAllLoopers().forEach(l -> shadowOf(l).idle());
		List<String> names = new ArrayList<>();
		try (SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath("ua.db").getPath(), null, 0);
				Cursor events = db.rawQuery("select __e from __et where __e not like '$$%'", null)) {
			while (events.moveToNext()) {
				names.add(events.getString(0));
			}
		}
		return names;
	}

	@Test
	public void gameCallsReachUmeng() {
		ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class).setup();
		UmengTrack.TrackEvent("[\"open_shop\",{\"lv\":3}]");
		UmengTrack.TrackEvent("[\"short\"]");
		UmengTrack.TrackEvent("{bad");
		// Only [name, object, int] becomes an event value. A two-element array or a string third
		// element yields nothing.
		UmengTrack.TrackEventValue("[\"buy\",{\"item\":\"sword\"},5]");
		UmengTrack.TrackEventValue("[\"buy_two\",{\"item\":\"sword\"}]");
		UmengTrack.TrackEventValue("[\"buy_five\",{\"item\":\"sword\"},\"five\"]");
		// The first argument picks the call: 1 starts, 2 finishes and 3 fails a level; 4 produces
		// no line at all.
		UmengTrack.TrackPlayLevel(1, "L1");
		UmengTrack.TrackPlayLevel(2, "L1");
		UmengTrack.TrackPlayLevel(3, "L2");
		UmengTrack.TrackPlayLevel(4, "L3");
		UmengTrack.TrackLevelUp(7);
		// Per the expected line, 2 is sent as source and 60 as price, with number 0.
		UmengTrack.TrackPay(6.5f, "gem", 2, 60);
		// Pausing forwards to onPause, which closes the expected log.
		controller.pause();

		assertEquals(List.of("setScenarioType E_UM_GAME", "init", "onResume", "onEvent open_shop {lv=3}",
				"onEventValue buy {item=sword} 5", "startLevel L1", "finishLevel L1", "failLevel L2", "setPlayerLevel 7",
				"pay money=6.5 item=gem number=0 price=60.0 source=2", "onPause"),
				Logs.messages("UMGameAgent"));
		// Only the two well-formed events get stored; level, player-level and pay calls add no
		// custom events.
		assertEquals(List.of("open_shop", "buy"), storedEvents());
	}
}
