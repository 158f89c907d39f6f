/*
 * Shows that Misc.getMediumTime formats a count of seconds as days plus hh:mm:ss, unchanged under
 * several default time zones. The original zone is restored even if an assertion fails.
 */
package zaltatix.games.worke.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.TimeZone;

import org.junit.jupiter.api.Test;

class SpentTimeTest {

	@Test
	void spentTimeIsTheSameInEveryZone() {
		TimeZone zone = TimeZone.getDefault();
		try {
			for (String id : new String[] { "UTC", "Asia/Tokyo", "America/New_York" }) {
				TimeZone.setDefault(TimeZone.getTimeZone(id));
				assertEquals("0d. 00:00:05", Misc.getMediumTime(5), id);
				// 86400 + 3661 seconds is one day plus 1 h 1 min 1 s.
				assertEquals("1d. 01:01:01", Misc.getMediumTime(86400 + 3661), id);
			}
		} finally {
			TimeZone.setDefault(zone);
		}
	}
}
