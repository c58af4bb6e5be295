/*
 * Reduces the ShadowLog entries for one tag to their message text, in logging order, for
 * whole-list equality checks.
 */
package com.lanvavia.xiaoyang;

import java.util.List;
import java.util.stream.Collectors;

import org.robolectric.shadows.ShadowLog;

/** The messages logged under one tag, as the stand-ins log them. */
class Logs {

	static List<String> messages(String tag) {
		return ShadowLog.getLogsForTag(tag).stream().map(l -> l.msg).collect(Collectors.toList());
	}
}
