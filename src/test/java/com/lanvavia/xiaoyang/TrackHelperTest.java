/*
 * Sends TrackHelper.TrackEvent JSON in several shapes and checks AppLog's log. Setup happens when
 * the activity is created. Only an exact two-element array of a name and an object becomes an
 * event; a lone name, a third element, a non-object second element and non-JSON text produce
 * nothing.
 */
package com.lanvavia.xiaoyang;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TrackHelperTest {

	@Test
	public void appLogIsSetUpAndGetsOnlyNamePropertiesPairs() {
		Robolectric.buildActivity(GameActivity.class).setup();
		TrackHelper.TrackEvent("[\"level_end\",{\"lv\":3}]");
		TrackHelper.TrackEvent("[\"level_end\"]");
		TrackHelper.TrackEvent("[\"level_end\",{\"lv\":3},1]");
		TrackHelper.TrackEvent("[\"level_end\",3]");
		TrackHelper.TrackEvent("not json");
		assertEquals(List.of("setEnableLog true", "init appId=YOUR_APP_ID channel=Android uriConfig=0 enablePlay=true",
				"onEventV3 level_end {\"lv\":3}"), Logs.messages("AppLog"));
	}
}
