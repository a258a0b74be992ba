/*
 * Checks how bruins parses a comma-separated slot line into its six numbers, the ad type and the
 * unit id.
 */
package com.hd.PierWallpaper.mages;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class BruinsTest {

    @Test
    public void aLineFillsTheFieldsThatTheAdManagerReads() {
        // Fields are trimmed, and the type is lower-cased ("Google " becomes "google") while the
        // unit keeps its case.
        bruins slot = new bruins(" 5, 3,7,2,4,100,Google ,ca-app/1");
        assertEquals(5, slot.impressionLimit);
        assertEquals(3, slot.clickLimit);
        assertEquals(7, slot.findlaw);
        assertEquals(2, slot.keepAway);
        assertEquals(4, slot.hold);
        assertEquals(100, slot.drawLimit);
        assertEquals("google", slot.adType);
        assertEquals("ca-app/1", slot.adUnitId);
    }

    @Test
    public void theHoldIsAtLeastOne() {
        // A hold of -3 is raised to 1.
        assertEquals(1, new bruins("1,1,1,1,-3,1,a,b").hold);
    }

    @Test
    public void shortOrNonNumericLinesGiveZerosAndEmptyStrings() {
        // A line that is short or has one bad number, even a blank one, leaves every field zero or
        // empty, not only the bad one.
        for (String line : new String[]{"1,2,3,4,5,6,google", "1,x,3,4,5,6,google,unit", "",
                "1,2,3,x,5,6,google,unit", "1,2,3,4,x,6,google,unit", "1,2,3,4,5, ,google,unit"}) {
            bruins slot = new bruins(line);
            assertEquals(0, slot.impressionLimit + slot.clickLimit + slot.findlaw + slot.keepAway
                    + slot.hold + slot.drawLimit);
            assertEquals("", slot.adType + slot.adUnitId);
        }
    }
}
