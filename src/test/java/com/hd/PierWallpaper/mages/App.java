package com.hd.PierWallpaper.mages;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.Gson;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Test helper: starts the app as a user does and reads what it left behind. */
final class App {

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static SharedPreferences prefs() {
        return app().getSharedPreferences("angelsauditing", 0);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The database lives as long as the test JVM: each test starts with an empty node. */
    static void emptyDatabaseNode() {
        saturated.loadPreferences(Robolectric.buildActivity(poster.class).get());
        String path = prefs().getString("affinity", "") + prefs().getString("cheats", "");
        FirebaseDatabase.getInstance().getReference(path).setValue(null);
    }

    /** Opens the app through the launcher intent, with an empty database node. */
    static poster open() {
        emptyDatabaseNode();
        return start();
    }

    /** Opens the app through the launcher intent and lets the start-up loads and reads arrive. */
    static poster start() {
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        poster activity = Robolectric.buildActivity(poster.class, intent).setup().get();
        idle();
        return activity;
    }

    /** Brings the activity that `from` started last through its lifecycle to resumed. */
    static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** Sets the home screen wallpaper from the gallery and follows to the prompt screen. */
    static cingular prompt(poster gallery) {
        gallery.findViewById(R.id.budgets).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.sexuality).performClick();
        return follow(gallery, cingular.class);
    }

    /** An installed activity of the given package that handles a link. */
    static ResolveInfo handler(String packageName) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.name = packageName + ".Main";
        info.activityInfo.packageName = packageName;
        info.activityInfo.applicationInfo = new ApplicationInfo();
        info.activityInfo.applicationInfo.packageName = packageName;
        return info;
    }

    /** The configuration that the app currently applies. */
    static attention applied() {
        return new Gson().fromJson(prefs().getString("samarth", ""), attention.class);
    }

    static String today() {
        return new java.sql.Date(System.currentTimeMillis()).toString().replace("-", "");
    }

    /** The full-size wallpaper at a gallery position, as the app resolves it. */
    static int wallpaperPixel(int position) {
        String name = app().getResources().getStringArray(R.array.namish)[position];
        int id = app().getResources().getIdentifier(name, prefs().getString("sheetal", ""),
                app().getPackageName());
        return BitmapFactory.decodeResource(app().getResources(), id).getPixel(0, 0);
    }

    static int pixel(ImageView view) {
        return pixel(((BitmapDrawable) view.getDrawable()).getBitmap());
    }

    static int pixel(Bitmap bitmap) {
        return bitmap.getPixel(0, 0);
    }
}
