/*
 * Tests the prompt screen cingular, which the gallery opens after a wallpaper is set. Its mode,
 * shown by the voodoo text, rotates with the set_or_save_count counter and depends on ruins, which
 * records a rating. The horizontal, bashir and tackles buttons then lead to a rating request, a
 * follow link, more apps, an ad, or closing. Each test opens the gallery first and reaches the
 * prompt through prompt(), which sets a wallpaper and follows the started activity.
 */
package com.hd.PierWallpaper.mages;

import static com.hd.PierWallpaper.mages.App.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PromptTest {
    private poster gallery;

    @Before
    public void openTheApp() {
        gallery = open();
    }

    private static String says(cingular screen) {
        return ((TextView) screen.findViewById(R.id.voodoo)).getText().toString();
    }

    private static String pref(String key) {
        return prefs().getString(key, null);
    }

    @Test
    public void eachOpeningRotatesSingerDaneAndPalani() {
        // Counts 1, 2 and 3 give singer, dane and palani; count 4 starts again at singer.
        assertEquals(pref("singer"), says(prompt(gallery)));
        assertEquals(pref("dane"), says(prompt(gallery)));
        assertEquals(pref("palani"), says(prompt(gallery)));
        assertEquals(pref("singer"), says(prompt(gallery)));
        assertEquals(4, prefs().getLong("set_or_save_count", 0));
    }

    @Test
    public void onceRatedOnlyDaneAndPalaniAlternate() {
        // ruins 1 drops singer from the rotation, so the first opening shows dane.
        prefs().edit().putLong("ruins", 1).apply();
        assertEquals(pref("dane"), says(prompt(gallery)));
        assertEquals(pref("palani"), says(prompt(gallery)));
    }

    @Test
    public void withSelectionOffAnUnratedAppAsksForARatingWithoutAds() {
        // Count 1 would give dane next, but with selection off an unrated app shows singer and
        // hides bashir.
        prefs().edit().putLong("set_or_save_count", 1).apply();
        saturated.selectionEnabled = false;
        cingular screen = prompt(gallery);
        assertEquals(pref("singer"), says(screen));
        assertEquals(View.GONE, screen.findViewById(R.id.bashir).getVisibility());
    }

    @Test
    public void tacklesClosesAndBashirShowsAnAdOrCloses() {
        cingular screen = prompt(gallery);
        screen.findViewById(R.id.tackles).performClick();
        assertTrue(screen.isFinishing());

        screen = prompt(gallery);
        screen.findViewById(R.id.bashir).performClick();
        assertFalse(screen.isFinishing());
        // The ad is counted under the key held in beams, and ramprasad is set to the occult value.
        assertEquals(1, saturated.getImpressions(screen, pref("beams")));
        assertEquals(pref("occult"), pref("ramprasad"));

        saturated.selectionEnabled = false;
        // With selection off there is no ad, so bashir closes the screen.
        screen.findViewById(R.id.bashir).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void horizontalOpensTheFollowLinkOrMoreApps() {
        prompt(gallery);
        cingular dane = prompt(gallery);
        // The second opening is dane, whose horizontal button opens badal followed by proc.
        dane.findViewById(R.id.horizontal).performClick();
        assertEquals(Uri.parse(pref("badal") + pref("proc")),
                shadowOf(dane).getNextStartedActivity().getData());

        cingular palani = prompt(gallery);
        palani.findViewById(R.id.horizontal).performClick();
        assertEquals(user.class.getName(),
                shadowOf(palani).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aLinkOfDigitsOnlyTakesTheCommentingPrefix() {
        // Count 1 makes the next opening dane; a proc of digits only is joined to the commenting
        // prefix instead of badal.
        prefs().edit().putLong("set_or_save_count", 1).putString("proc", "12345").apply();
        cingular dane = prompt(gallery);
        dane.findViewById(R.id.horizontal).performClick();
        assertEquals(Uri.parse(pref("commenting") + "12345"),
                shadowOf(dane).getNextStartedActivity().getData());
    }

    @Test
    public void onReturnThePromptRefreshesUnlessAButtonLeftIt() {
        prefs().edit().putLong("set_or_save_count", 1).apply();
        // Built directly from an intent, skipping the wallpaper set that goes through prompt().
        ActivityController<cingular> dane = Robolectric.buildActivity(cingular.class,
                new Intent(gallery, cingular.class)).setup();
        // A plain pause and resume keeps the screen open.
        dane.pause().resume();
        assertFalse(dane.get().isFinishing());

        dane.get().findViewById(R.id.horizontal).performClick();
        // Once a button has taken the user away, returning to the screen finishes it.
        dane.pause().resume();
        assertTrue(dane.get().isFinishing());
    }

    @Test
    public void ratingAsksForAReviewAndFallsBackToTheStoreOnce() {
        cingular screen = prompt(gallery);
        screen.findViewById(R.id.horizontal).performClick();
        // idle() lets the result of the rating request arrive before the checks.
        idle();

        // ruins records the rating, so later openings skip singer.
        assertEquals(1, prefs().getLong("ruins", 0));
        assertNotNull(ShadowToast.getLatestToast());
        assertEquals(Uri.parse(pref("suppressed") + app().getPackageName()),
                shadowOf(screen).getNextStartedActivity().getData());
        // Exactly one intent is started, so the store fallback runs once.
        assertNull(shadowOf(screen).getNextStartedActivity());
        Button back = screen.findViewById(R.id.bashir);
        assertEquals("BACK", back.getText().toString());
        assertEquals(View.VISIBLE, back.getVisibility());
        // The screen turns into a back screen: bashir reads BACK and horizontal is hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.horizontal).getVisibility());
        back.performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aStoreLinkThatNothingCanOpenLeavesTheRatingScreenUp() {
        // With activity checks on, nothing resolves the store link and nothing is started; the
        // screen still switches to its BACK state.
        shadowOf(app()).checkActivities(true);
        cingular screen = prompt(gallery);
        screen.findViewById(R.id.horizontal).performClick();
        idle();

        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals("BACK", ((Button) screen.findViewById(R.id.bashir)).getText().toString());
    }

    @Test
    public void openLinkUsesOnlyTheStoreAppsHandler() {
        cingular screen = prompt(gallery);
        String target = app().getPackageName();
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(pref("anthrax") + target));
        // Only other.browser handles the anthrax link, so openLink falls back to the suppressed
        // link.
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(view, handler("other.browser"));
        screen.openLink(screen, target);
        assertEquals(Uri.parse(pref("suppressed") + target),
                shadowOf(screen).getNextStartedActivity().getData());

        // Once the gameplay package also handles the link, openLink targets that package with the
        // anthrax link.
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(view, handler(pref("gameplay")));
        screen.openLink(screen, target);
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(pref("gameplay"), opened.getComponent().getPackageName());
        assertEquals(view.getData(), opened.getData());
    }
}
