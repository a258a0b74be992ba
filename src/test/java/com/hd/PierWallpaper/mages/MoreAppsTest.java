/*
 * Exercises the user screen that the prompt's palani mode opens. Before each test the gallery is
 * opened, the prompt is walked through its rotation, and the click that starts user is followed.
 * The checks compare tile texts with prefs and inspect the intents the tiles start, including
 * which installed handler opens a store link.
 */
package com.hd.PierWallpaper.mages;

import static com.hd.PierWallpaper.mages.App.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MoreAppsTest {
    private user screen;

    /** The prompt screen's third opening is in palani mode, whose button opens more apps. */
    @Before
    public void openMoreApps() {
        poster gallery = open();
        prompt(gallery);
        prompt(gallery);
        cingular palani = prompt(gallery);
        palani.findViewById(R.id.horizontal).performClick();
        screen = follow(palani, user.class);
    }

    private static String pref(String key) {
        return prefs().getString(key, null);
    }

    @Test
    public void tilesShowTheirTextsAndOpenTheStorePage() {
        int[] names = {R.id.oaks, R.id.astoria, R.id.dustin, R.id.stevie, R.id.chandrabhan,
                R.id.regularly, R.id.erosion, R.id.swatantar, R.id.involving};
        String[] keys = {"tense", "devil", "targus", "choice", "rank", "yard", "matrices", "snooker",
                "gnome"};
        for (int i = 0; i < names.length; i++) {
            // Each tile's text comes from the pref at the same index in keys.
            assertEquals(pref(keys[i]), ((TextView) screen.findViewById(names[i])).getText().toString());
        }
        assertEquals(pref("cigarette"), ((TextView) screen.findViewById(R.id.trout)).getText().toString());

        screen.findViewById(R.id.sounded).performClick();
        // The store page link is the suppressed prefix followed by the farrell value.
        assertEquals(Uri.parse(pref("suppressed") + pref("farrell")),
                shadowOf(screen).getNextStartedActivity().getData());

        screen.findViewById(R.id.bovine).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aTileThatNothingCanOpenLeavesTheScreenOpen() {
        // With activity checks on, Robolectric does not start an intent that nothing resolves, so
        // the screen has to survive the failed start.
        shadowOf(app()).checkActivities(true);
        screen.findViewById(R.id.sounded).performClick();
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void aTileOpensInTheStoreAppWhenItHandlesTheLinkAndExitsCloses() {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(pref("anthrax") + pref("guaranteed")));
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(view, handler("other.browser"));
        // Two handlers resolve the link; the one from the gameplay package must be chosen over
        // other.browser.
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(view, handler(pref("gameplay")));

        screen.findViewById(R.id.fuels).performClick();
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(pref("gameplay"), opened.getComponent().getPackageName());
        assertEquals(view.getData(), opened.getData());

        ((ViewGroup) screen.findViewById(R.id.bovine).getParent()).getChildAt(2).performClick();
        // The third child beside bovine also closes the screen.
        assertTrue(screen.isFinishing());
    }
}
