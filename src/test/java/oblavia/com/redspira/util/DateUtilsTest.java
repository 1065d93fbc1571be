/*
 * Checks that DateUtils.getTimeZoneFormat reports the default zone's current offset as a signed
 * hour string such as "-5", using a zone without daylight saving and restoring the default zone
 * afterwards.
 */
package oblavia.com.redspira.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.TimeZone;

public class DateUtilsTest {

    @Test
    public void timeZoneIsTheOffsetInForceNow() {
        TimeZone saved = TimeZone.getDefault();
        try {
            // Cancún moved from UTC-6 to UTC-5 (no daylight saving) in 2015.
            TimeZone.setDefault(TimeZone.getTimeZone("America/Cancun"));
            assertEquals("-5", DateUtils.INSTANCE.getTimeZoneFormat());
        } finally {
            TimeZone.setDefault(saved);
        }
    }
}
