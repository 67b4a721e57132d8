/*
 * Checks the SDK's input rules without a server. Event and Identification drop blank keys and
 * values and drop NaN and infinities, and a dropped value leaves the earlier one in place. The
 * event code cannot be replaced or cleared, dates are written in UTC, and setRds decodes web
 * content. Binding.verify names the setting that is missing, and Decision.getByValue matches exact
 * names only.
 */
package com.ixvatec.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import org.junit.Test;

public class RulesTest {

    @Test
    public void blankValuesAreIgnoredAndEarlierValuesStay() {
        // A blank user id is ignored rather than clearing the earlier u1, and a blank key or blank
        // value adds nothing.
        Event event = new Event().setUserId("u1").setUserId("  ").set("k", "").set(" ", "v");
        assertEquals("u1", event.getUserId());
        assertFalse(event.getProperties().containsKey("k"));
        assertFalse(event.getProperties().containsKey(" "));
        Identification id = new Identification().setMobile("130").setMobile("").set("k", " ");
        assertEquals("130", id.getProperties().get("mobile"));
        assertFalse(id.getProperties().containsKey("k"));
    }

    @Test
    public void eventCodeIsRefusedBySetAndClr() {
        Event event = new Knowledge("EC_A").getEvent();
        // set and clr on event_code are both refused, so the code from the Knowledge constructor
        // stays, in getCode and in the properties. Identification does not take event_code at all.
        event.set("event_code", "EC_B").clr("event_code");
        assertEquals("EC_A", event.getCode());
        assertEquals("EC_A", event.getProperties().get("event_code"));
        Identification id = new Identification().set("event_code", "EC_B");
        assertNull(id.get("event_code"));
    }

    @Test
    public void nanAndInfinityAreDropped() {
        // NaN after 1.5 leaves 1.5 in place, the same keep-the-earlier rule as for blanks, and an
        // infinity is never stored.
        Event event = new Event().set("d", 1.5).set("d", Double.NaN).set("e", Double.POSITIVE_INFINITY);
        assertEquals("1.5", event.getProperties().get("d"));
        assertFalse(event.getProperties().containsKey("e"));
        Identification id = new Identification().set("d", Double.NaN).set("e", Double.NEGATIVE_INFINITY);
        assertTrue(id.getProperties().isEmpty());
    }

    @Test
    public void datesAreFormattedInUtcWhateverTheDefaultZone() {
        TimeZone zone = TimeZone.getDefault();
        // With the default zone at UTC+8, a formatter using the default zone would write 11:04:05
        // instead of 03:04:05, and the test would fail. The finally block restores the zone for
        // other tests.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        try {
            Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            calendar.clear();
            calendar.set(2020, Calendar.JANUARY, 2, 3, 4, 5);
            Date date = calendar.getTime();
            Event event = new Event().set("t", date);
            assertEquals("2020-01-02T03:04:05Z", event.getProperties().get("t"));
            // get returns the very Date stored, and only the properties map holds the formatted
            // string.
            assertSame(date, event.get("t"));
            assertEquals("2020-01-02T03:04:05Z", new Identification().set("t", date).getProperties().get("t"));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void setRdsDecodesWebContentAndKeepsSdkContent() throws Exception {
        // WEB content is URL-decoded into properties, so a+b%21 becomes a b!, while getRdsContent
        // keeps the raw text.
        Event event = new Event().setRds(RdsSource.WEB, "a+b%21");
        assertEquals("a b!", event.getProperties().get("rds_content"));
        assertEquals("a+b%21", event.getRdsContent());
        assertEquals(RdsSource.WEB, event.getRdsSource());
        event.setRds(RdsSource.SDK, "c+d%21");
        assertEquals("c+d%21", event.getProperties().get("rds_content"));
        assertEquals("SDK", event.getProperties().get("rds_source"));
        // A null source or blank content is ignored, so the SDK content set before stays.
        event.setRds(null, "x").setRds(RdsSource.WEB, " ");
        assertEquals("c+d%21", event.getRdsContent());
        // clrRds removes both rds keys, leaving properties empty.
        event.clrRds();
        assertTrue(event.getProperties().isEmpty());
    }

    @Test
    public void verifyRefusesEachMissingSetting() {
        assertTrue(new Binding("a", "s", null).verify());
        assertRefused(new Binding(null, "s", null), "access not set.");
        assertRefused(new Binding("a", null, null), "secret not set.");
        assertRefused(new Binding("a", "", null), "secret return an invalid value.");
        // A timeout of 0 is refused the same as one that was never set.
        assertRefused(new Binding("a", "s", null).setTimeout(0), "timeout not set or timeout less than 0.");
    }

    private static void assertRefused(Binding binding, String message) {
        try {
            binding.verify();
            fail("verify passed");
        } catch (InvalidBindingException e) {
            assertEquals(message, e.getMessage());
        }
    }

    @Test
    public void decisionByValueMatchesExactNamesOnly() {
        assertEquals(Decision.reject, Decision.getByValue("reject"));
        // Matching is case sensitive, and anything unmatched, null included, gives none rather
        // than null.
        assertEquals(Decision.none, Decision.getByValue("REJECT"));
        assertEquals(Decision.none, Decision.getByValue(null));
    }
}
