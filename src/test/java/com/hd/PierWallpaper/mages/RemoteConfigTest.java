/*
 * Tests how the app syncs its attention configuration with a Firebase database node named by the
 * affinity and cheats prefs. The node holds a teresa with a version in physicians and a curve.
 * Prefs keep the applied version in birbal and the applied curve as JSON in samarth. Tests publish
 * a teresa ahead of, equal to or behind the local version, restart with start(), which keeps the
 * node, and check what was applied.
 */
package com.hd.PierWallpaper.mages;

import static com.hd.PierWallpaper.mages.App.*;
import static org.junit.Assert.*;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {

    private static String node() {
        return prefs().getString("affinity", "") + prefs().getString("cheats", "");
    }

    private static teresa read() {
        // A one-element array lets the anonymous listener hand the value back.
        teresa[] stored = new teresa[1];
        FirebaseDatabase.getInstance().getReference(node()).addListenerForSingleValueEvent(
                new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        stored[0] = snapshot.getValue(teresa.class);
                    }

                    @Override
                    public void onCancelled(DatabaseError error) {
                    }
                });
        // Runs the looper so the single-value read is delivered before returning.
        idle();
        return stored[0];
    }

    /** Publishes a configuration `ahead` versions past the applied one. */
    private static teresa publish(long ahead, attention curve) {
        teresa remote = new teresa();
        // An ahead of 1 is newer than the applied version; 0 or less is not.
        remote.physicians = prefs().getLong("birbal", 0) + ahead;
        remote.curve = curve;
        FirebaseDatabase.getInstance().getReference(node()).setValue(remote);
        return remote;
    }

    @Test
    public void anEmptyNodeGetsTheLocalConfiguration() {
        open();
        teresa stored = read();
        // Start-up on an empty node writes the local version and curve there.
        assertEquals(prefs().getLong("birbal", -1), stored.physicians);
        assertEquals(new Gson().toJson(applied()), new Gson().toJson(stored.curve));
    }

    @Test
    public void aNewerConfigurationReplacesTheLocalOneAndItsPercentageGatesSelection() {
        open();
        attention curve = applied();
        // vaults 0 turns selection off; the 100 set below turns it back on.
        curve.vaults = 0;
        teresa remote = publish(1, curve);
        start();
        assertEquals(remote.physicians, prefs().getLong("birbal", 0));
        assertEquals(new Gson().toJson(curve), prefs().getString("samarth", ""));
        assertFalse(saturated.selectionEnabled);

        curve.vaults = 100;
        // birbal now equals the first published version, so +1 is newer again.
        publish(1, curve);
        start();
        assertTrue(saturated.selectionEnabled);
    }

    @Test
    public void anEqualOrOlderConfigurationIsNotFetched() {
        open();
        String local = prefs().getString("samarth", "");
        attention curve = applied();
        curve.vaults = 0;
        publish(0, curve);
        start();
        // 0 matches the applied version and -1 is older, so neither replaces samarth or turns
        // selection off.
        publish(-1, curve);
        start();
        assertEquals(local, prefs().getString("samarth", ""));
        assertTrue(saturated.selectionEnabled);
    }

    @Test
    public void errorToastsShowOnlyWhenEveningEqualsBriggs() {
        for (boolean matching : new boolean[]{false, true}) {
            // Cleared prefs and a fresh node make each pass start from the local configuration.
            prefs().edit().clear().apply();
            open();
            attention curve = applied();
            // A slot type that no network handles; the app toasts astra only when evening equals
            // briggs.
            curve.minimal11 = "9,9,0,0,1,100,nonetwork,unit";
            curve.evening = matching ? prefs().getString("briggs", "") : curve.evening;
            publish(1, curve);
            start();
            assertEquals(matching ? prefs().getString("astra", "") : null,
                    ShadowToast.getTextOfLatestToast());
        }
    }
}
