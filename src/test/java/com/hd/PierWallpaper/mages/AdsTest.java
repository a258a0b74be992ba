/*
 * Drives the gallery's interstitial logic through saturated and checks the per-day counters it
 * keeps in the shared preferences. Helpers read slot keys from prefs and write counters under the
 * name counter + today() + key. They call selectAndShow either with the gallery's three configured
 * slot lines or with a single hand-written line. Binding gallery views plays the part of
 * scrolling, and idle() runs the main looper so that asynchronous loads and shows settle before
 * counts are read. The failure codes on the two InterstitialAd classes are static, so every test
 * that sets one depends on the reset after it.
 */
package com.hd.PierWallpaper.mages;

import static com.hd.PierWallpaper.mages.App.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.widget.Gallery;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * The failure codes are static fields, so without clearing them here one test's forced load
     * failure would carry into every later test in the JVM.
     */
    @After
    public void loadsSucceedAgain() {
        InterstitialAd.loadFailureCode = null;
        com.facebook.ads.InterstitialAd.loadErrorCode = null;
    }

    private static String pref(String key) {
        return prefs().getString(key, null);
    }

    private static long shown(Activity activity, String keyPref) {
        return saturated.getImpressions(activity, pref(keyPref));
    }

    /**
     * Writes a counter under the same per-day name the app reads, so a slot can be put at its
     * limit without showing any ads.
     */
    private static void reach(String counter, String keyPref, long count) {
        prefs().edit().putLong(counter + today() + pref(keyPref), count).apply();
    }

    /** The gallery's three slots, as the gallery asks for them. */
    private static boolean gallerySlots(Activity activity) {
        attention slots = applied();
        // The order bland, malibu, diverse is the waterfall order the tests rely on: a skipped or
        // failed slot passes to the next one.
        return saturated.selectAndShow(activity, pref("bland"), slots.minimal11, pref("malibu"),
                slots.minimal12, pref("diverse"), slots.minimal13);
    }

    private static boolean oneSlot(Activity activity, String key, String line) {
        // Empty strings fill the second and third key-line pairs, so only the given slot is
        // offered.
        return saturated.selectAndShow(activity, key, line, "", "", "", "");
    }

    private static void bind(Gallery gallery, int views) {
        for (int i = 0; i < views; i++) {
            // Each getView call counts as one bound view, whatever position it asks for.
            gallery.getAdapter().getView(0, null, gallery);
        }
    }

    @Test
    public void theGalleryShowsAnAdOnThe33rdBoundViewThenEvery26thAndCountsClicks() {
        poster activity = open();
        Gallery gallery = activity.findViewById(R.id.silky);
        // Kept so its click callback can be fired after the first show.
        InterstitialAd preloaded = saturated.googleInterstitial;
        // Zeroed so the counts below are exact: the 33rd bind is the first to show.
        activity.viewCount = 0;

        bind(gallery, 32);
        assertEquals(0, shown(activity, "bland"));
        bind(gallery, 1);
        assertEquals(1, shown(activity, "bland"));
        // jones also grows with each show, whichever slot it comes from, as the waterfall test
        // checks.
        assertEquals(1, shown(activity, "jones"));

        preloaded.getFullScreenContentCallback().onAdClicked();
        assertEquals(1, prefs().getLong("mythology" + today() + pref("bland"), 0));
        assertEquals(1, prefs().getLong("mythology" + today() + pref("jones"), 0));

        // Views 34 to 58 show nothing; the 59th is 33 + 26 and shows the second ad.
        bind(gallery, 25);
        idle();
        assertEquals(1, shown(activity, "bland"));
        bind(gallery, 1);
        idle();
        assertEquals(2, shown(activity, "bland"));
    }

    @Test
    public void theWaterfallSkipsSlotsAtTheirCapsAndShowsThroughTheSlotsNetwork() {
        poster activity = open();
        Gallery gallery = activity.findViewById(R.id.silky);
        attention slots = applied();
        // With bland at its impression limit, it is skipped and the show falls to malibu.
        reach("shikha", "bland", new bruins(slots.minimal11).impressionLimit);
        // With the count set to 40, the next single bind asks for an ad.
        activity.viewCount = 40;
        bind(gallery, 1);
        idle();
        assertEquals(1, shown(activity, "malibu"));

        // A click limit skips a slot just as an impression limit does.
        reach("mythology", "malibu", new bruins(slots.minimal12).clickLimit);
        activity.viewCount = 40;
        bind(gallery, 1);
        idle();
        assertEquals(1, shown(activity, "diverse"));
        assertEquals(2, shown(activity, "jones"));

        reach("shikha", "diverse", new bruins(slots.minimal13).impressionLimit);
        // With all three slots at a limit nothing shows, and selectAndShow returns false.
        assertFalse(gallerySlots(activity));
    }

    @Test
    public void holdBackWaitsKeepAwayRequestsThenShowsEveryHoldthUnderCirButtons() {
        poster activity = open();
        // Fields in order: impression and click limits 99, findlaw 0, keepAway 2, hold 3,
        // drawLimit 100.
        String line = "99,99,0,2,3,100," + pref("paragraphs") + ",unit-hold";
        long[] counts = new long[9];
        for (int request = 0; request < counts.length; request++) {
            // Raising diplomahold to 100 before request 6 stops the shows: request 8, the next
            // third one after 5, leaves the count at 2.
            if (request == 6) {
                prefs().edit().putLong("diplomahold", 100).apply();
            }
            oneSlot(activity, "hold", line);
            idle();
            counts[request] = saturated.getImpressions(activity, "hold");
        }
        // Requests 0 and 1 are kept away, request 2 shows, and then every third request (5) shows.
        assertArrayEquals(new long[]{0, 0, 1, 1, 1, 2, 2, 2, 2}, counts);
    }

    @Test
    public void aLoadedAdIsReadyOnlyForItsOwnTypeAndUnitId() {
        poster activity = open();
        String unit = new bruins(applied().minimal11).adUnitId;
        // The preloaded ad has this unit but not this type, so it is not reused: the show waits
        // for the fresh load that idle() delivers.
        oneSlot(activity, "type", "9,9,0,0,1,100," + pref("navigate") + "," + unit);
        assertEquals(0, saturated.getImpressions(activity, "type"));
        idle();
        assertEquals(1, saturated.getImpressions(activity, "type"));

        activity = open();
        // A different unit id again means no ad is ready until idle() completes a load.
        oneSlot(activity, "unit", "9,9,0,0,1,100," + pref("paragraphs") + ",another-unit");
        assertEquals(0, saturated.getImpressions(activity, "unit"));
        idle();
        assertEquals(1, saturated.getImpressions(activity, "unit"));
    }

    @Test
    public void aListedLoadFailureExhaustsTheKeyForTodayAndLoadsTheNextSlot() {
        // Code 3 makes the Google load fail at start-up. That sets bland's impressions to 9999, so
        // bland counts as spent for today and the next slot's ad is loaded instead.
        InterstitialAd.loadFailureCode = 3;
        poster activity = open();
        assertEquals(9999, shown(activity, "bland"));
        assertTrue(gallerySlots(activity));
        assertEquals(1, shown(activity, "malibu"));

        com.facebook.ads.InterstitialAd.loadErrorCode = 1001;
        // start() keeps today's counters, so bland stays spent while malibu now fails with the
        // Facebook code 1001.
        activity = start();
        assertEquals(9999, shown(activity, "malibu"));
        assertTrue(gallerySlots(activity));
        assertEquals(1, shown(activity, "diverse"));
    }

    @Test
    public void anUnlistedLoadFailureLeavesTheKeyEligible() {
        // Code 2 is not one of the failures that spend a key, so bland keeps 0 impressions.
        InterstitialAd.loadFailureCode = 2;
        poster activity = open();
        assertEquals(0, shown(activity, "bland"));
    }
}
