/*
 * Tests the gallery activity poster: thumbnails, the selected wallpaper, setting it as home or
 * lock screen wallpaper, saving it to Downloads and sharing it. Each AsyncTask the app starts is
 * queued in decodes instead of running, so a test chooses when decodes finish and in which order.
 * Results are read from the shadow WallpaperManager, files in the public Downloads folder, the
 * shadow content resolver, the started intents and counters in prefs. Storage permissions are
 * granted per test; without them a save starts Dexter's request screen instead.
 */
package com.hd.PierWallpaper.mages;

import static com.hd.PierWallpaper.mages.App.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Gallery;
import android.widget.ImageView;

import com.karumi.dexter.DexterActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PosterTest {
    /**
     * Granted by the tests that save or share; the refusal test feeds both back as denied.
     */
    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};

    /** Decodes wait here, so a test decides when, and in which order, they run. */
    private final List<Runnable> decodes = new ArrayList<>();

    @Before
    public void holdDecodes() {
        // Runs before open(), so decodes queued during start-up also wait.
        ShadowPausedAsyncTask.overrideExecutor(decodes::add);
    }

    /** Runs the waiting decodes newest first, as when an older decode is the slower one. */
    private void finishDecodesNewestFirst() {
        // Copied and cleared first, so a decode that queues another leaves it for the next call
        // instead of changing the list while it runs.
        List<Runnable> waiting = new ArrayList<>(decodes);
        decodes.clear();
        Collections.reverse(waiting);
        waiting.forEach(Runnable::run);
        // idle() then delivers the results that the decodes posted to the main thread.
        idle();
    }

    private String savedName(int position) {
        // Spaces are stripped from the tackle part only; the name array supplies the wallpaper's
        // own name at that position.
        return prefs().getString("tackle", "").replace(" ", "") + prefs().getString("shallow", "")
                + app().getResources().getStringArray(R.array.namish)[position]
                + prefs().getString("saved", "");
    }

    @Test
    public void openingShowsOneThumbnailPerNameAndTheSelectedWallpaper() {
        poster activity = open();
        finishDecodesNewestFirst();

        Gallery gallery = activity.findViewById(R.id.silky);
        // One adapter item per entry of the italiano array.
        assertEquals(app().getResources().getStringArray(R.array.italiano).length,
                gallery.getAdapter().getCount());
        // The large image shows position 0, checked by its first pixel against the decoded
        // resource.
        assertEquals(wallpaperPixel(0), pixel((ImageView) activity.findViewById(R.id.amex)));
        assertNotNull(activity.findViewById(R.id.sundance).getBackground());
        // loadPreferences's values reached initialize, which versions the local configuration with
        // them
        assertEquals(Long.parseLong(prefs().getString("smes", "")), prefs().getLong("birbal", 0));
    }

    @Test
    public void aNewerPickCancelsTheOlderDecode() {
        poster activity = open();
        finishDecodesNewestFirst();
        Gallery gallery = activity.findViewById(R.id.silky);

        gallery.setSelection(1);
        idle();
        gallery.setSelection(2);
        idle();
        // The decode for 2 runs first and the decode for 1 runs last. The image must still show 2,
        // so the older result is dropped.
        finishDecodesNewestFirst();

        assertEquals(wallpaperPixel(2), pixel((ImageView) activity.findViewById(R.id.amex)));
    }

    @Test
    public void setAsHomeScreenWallpaperCountsAndOpensThePrompt() {
        poster activity = open();
        activity.findViewById(R.id.budgets).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.sexuality).performClick();

        WallpaperManager manager = WallpaperManager.getInstance(activity);
        // Home screen only: the lock screen bitmap stays unset.
        assertEquals(wallpaperPixel(0), pixel(shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM)));
        assertNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_LOCK));
        // palak and artists each count this one set.
        assertEquals(1, prefs().getLong("palak", 0));
        assertEquals(1, prefs().getLong("artists", 0));
        // After a set, ekaling holds the offspring value.
        assertEquals(prefs().getString("offspring", null), prefs().getString("ekaling", null));
        assertEquals(cingular.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void bothSetsHomeAndLockAndCloseOnlyDismisses() {
        poster activity = open();
        activity.findViewById(R.id.budgets).performClick();
        // vivekananda sets both the home and the lock wallpaper.
        ShadowDialog.getLatestDialog().findViewById(R.id.vivekananda).performClick();
        WallpaperManager manager = WallpaperManager.getInstance(activity);
        assertNotNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM));
        assertNotNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_LOCK));
        // Consumes the prompt intent this set started, so the check after the close click sees
        // only new starts.
        shadowOf(activity).getNextStartedActivity();

        activity.findViewById(R.id.budgets).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // believes only dismisses: palak stays at 1 and no activity starts.
        dialog.findViewById(R.id.believes).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(1, prefs().getLong("palak", 0));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void saveWritesTheJpegIntoDownloadsWhenGranted() {
        shadowOf(app()).grantPermissions(STORAGE);
        poster activity = open();
        activity.findViewById(R.id.economists).performClick();

        File saved = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS), savedName(0));
        assertTrue(saved.exists());
        // JPEG is lossy, so the pixel is compared with a tolerance; the ints widen to doubles, and
        // 0x030303 bounds the difference of the packed colour values.
        assertEquals(wallpaperPixel(0), pixel(BitmapFactory.decodeFile(saved.getPath())), 0x030303);
        // ekaling records the problems prefix followed by the saved file name.
        assertEquals(prefs().getString("problems", "") + savedName(0), prefs().getString("ekaling", null));
        assertEquals(cingular.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aSaveThatFailsIsNeitherStoredNorFollowedByThePrompt() {
        shadowOf(app()).grantPermissions(STORAGE);
        poster activity = open();
        File taken = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS), savedName(0));
        // A directory at the file's path makes the write fail.
        assertTrue(new File(taken, "kept").mkdirs());

        activity.findViewById(R.id.economists).performClick();

        assertNull(prefs().getString("ekaling", null));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void refusedPermissionsSaveNothing() {
        poster activity = open();
        activity.findViewById(R.id.economists).performClick();
        Intent request = shadowOf(activity).getNextStartedActivity();
        // Without granted permissions, the click starts Dexter's request activity.
        assertEquals(DexterActivity.class.getName(), request.getComponent().getClassName());

        // Both permissions come back denied.
        Robolectric.buildActivity(DexterActivity.class, request).setup().get()
                .onRequestPermissionsResult(0, STORAGE, new int[]{PackageManager.PERMISSION_DENIED,
                        PackageManager.PERMISSION_DENIED});
        idle();

        assertFalse(new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS), savedName(0)).exists());
        assertNull(prefs().getString("ekaling", null));
        // Drains every started intent; implicit intents have no component, hence the null check.
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            assertNotEquals(cingular.class.getName(),
                    next.getComponent() == null ? null : next.getComponent().getClassName());
        }
    }

    @Test
    public void shareWritesAMediaStoreImageAndOffersIt() {
        shadowOf(app()).grantPermissions(STORAGE);
        poster activity = open();
        // The test expects the image at row 1 of external images; the stream registered for that
        // uri captures the JPEG bytes.
        Uri uri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1");
        ByteArrayOutputStream written = new ByteArrayOutputStream();
        shadowOf(activity.getContentResolver()).registerOutputStream(uri, written);

        activity.findViewById(R.id.didnt).performClick();

        byte[] jpeg = written.toByteArray();
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                shadowOf(activity.getContentResolver()).getInsertStatements().get(0).getUri());
        assertEquals(wallpaperPixel(0), pixel(BitmapFactory.decodeStream(new ByteArrayInputStream(jpeg))), 0x030303);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        // The chooser wraps a JPEG send of that same row.
        assertEquals(uri, send.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
