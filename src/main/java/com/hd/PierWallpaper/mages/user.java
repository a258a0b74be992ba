/*
 * Lists eight tiles whose labels and link suffixes are read from the "angelsauditing" preferences;
 * tapping a tile opens the URL formed from baseUrl plus that tile's suffix. openLink prefers an
 * activity of expectedPackageName among the handlers of that URL and otherwise opens alternateUrl
 * plus the same suffix. onCreate must fill baseUrl, expectedPackageName and alternateUrl before
 * any tap. The "upgrades" value is written to "ramprasad" both in onCreate and again in onDestroy.
 */
package com.hd.PierWallpaper.mages;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

public class user extends AppCompatActivity {

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.regime);

        // Its click only calls finish, which returns to the previous screen.
        Button button=findViewById(R.id.bovine);


        button.setOnClickListener(new View.OnClickListener(){
            public void onClick(View view){
                finish();
            }
        });


        prefs = getSharedPreferences("angelsauditing", MODE_PRIVATE);

        empty = "";
        // These three values are read once here and used by openLink on every click.
        baseUrl = prefs.getString("anthrax", "");
        sessionValue = prefs.getString("upgrades",empty);
        expectedPackageName = prefs.getString("gameplay",empty);
        alternateUrl = prefs.getString("suppressed",empty);
        // Copies the "upgrades" value into "ramprasad" as soon as the screen opens; onDestroy
        // writes the same value again.
        getSharedPreferences("angelsauditing", MODE_PRIVATE).edit()
                .putString("ramprasad", sessionValue)
                .apply();


        final ImageView tile1 = findViewById(R.id.sounded);
        final ImageView tile2 = findViewById(R.id.supplier);
        final ImageView tile3 = findViewById(R.id.scrapbook);
        final ImageView tile4 = findViewById(R.id.pugalendhi);
        final ImageView tile5 = findViewById(R.id.offered);
        final ImageView tile6 = findViewById(R.id.magna);

        final ImageView tile7 = findViewById(R.id.inst);
        final ImageView tile8 = findViewById(R.id.fuels);

        ((TextView)findViewById(R.id.oaks)).setText(prefs.getString("tense",empty));
        ((TextView)findViewById(R.id.astoria)).setText(prefs.getString("devil",empty));
        ((TextView)findViewById(R.id.notebooks)).setText(prefs.getString("cigarette",empty));
        // Each tile reads its suffix from preferences at tap time, so a value stored after
        // onCreate is still used, while baseUrl and the alternate prefix were fixed in onCreate.
        tile1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openLink(user.this, prefs.getString("farrell",empty));
            }
        });

        ((TextView)findViewById(R.id.dustin)).setText(prefs.getString("targus",empty));
        ((TextView)findViewById(R.id.shifts)).setText(prefs.getString("cigarette",empty));
        tile2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openLink(user.this, prefs.getString("musicians",empty));
            }
        });

        ((TextView)findViewById(R.id.stevie)).setText(prefs.getString("choice",empty));
        ((TextView)findViewById(R.id.polymer)).setText(prefs.getString("cigarette",empty));
        tile3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openLink(user.this, prefs.getString("spectator",empty));
            }
        });

        ((TextView)findViewById(R.id.chandrabhan)).setText(prefs.getString("rank",empty));
        ((TextView)findViewById(R.id.dolly)).setText(prefs.getString("cigarette",empty));
        tile4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openLink(user.this, prefs.getString("beaumont",empty));
            }
        });

        ((TextView)findViewById(R.id.regularly)).setText(prefs.getString("yard",empty));
        ((TextView)findViewById(R.id.suit)).setText(prefs.getString("cigarette",empty));
        tile5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openLink(user.this, prefs.getString("omarjeet",empty));
            }
        });

        ((TextView)findViewById(R.id.erosion)).setText(prefs.getString("matrices",empty));
        ((TextView)findViewById(R.id.jets)).setText(prefs.getString("cigarette",empty));
        tile6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openLink(user.this, prefs.getString("surprise",empty));
            }
        });

        ((TextView)findViewById(R.id.swatantar)).setText(prefs.getString("snooker",empty));
        ((TextView)findViewById(R.id.arterial)).setText(prefs.getString("cigarette",empty));
        tile7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openLink(user.this, prefs.getString("browne",empty));
            }
        });

        ((TextView)findViewById(R.id.involving)).setText(prefs.getString("gnome",empty));
        ((TextView)findViewById(R.id.trout)).setText(prefs.getString("cigarette",empty));
        tile8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openLink(user.this, prefs.getString("guaranteed",empty));
            }
        });


        // The black background is set here in code on the root layout.
        RelativeLayout layout = findViewById(R.id.advisers);

        layout.setBackgroundColor(Color.BLACK);

    }

    // Opens the link in the expected app if installed, otherwise through the alternate address
    public void openLink(Context context, String urlSuffix) {

        // Plain concatenation with no separator added: base "abc/" and suffix "123" give
        // "abc/123".
        final String url = baseUrl + urlSuffix;

        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));

        final PackageManager packageManager = context.getPackageManager();
        boolean handled = false;

        // Lists every installed activity that can view this URL; only one whose package equals
        // expectedPackageName is launched, and it is launched by explicit component.
        final List<ResolveInfo> resInfoList = packageManager.queryIntentActivities(intent, 0);

        for(final ResolveInfo resolveInfo : resInfoList) {
            final String packageName = resolveInfo.activityInfo.applicationInfo.packageName;

            if(packageName.equals(expectedPackageName))
            {

                final ComponentName comp = new ComponentName(resolveInfo.activityInfo.applicationInfo.packageName,
                        resolveInfo.activityInfo.name);

                // NEW_TASK lets the call work from any Context, not only an activity.
                // RESET_TASK_IF_NEEDED and CLEAR_TOP bring the target app's task forward instead
                // of stacking another copy.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.setComponent(comp);

                context.startActivity(intent);

                handled = true;

                // The first matching handler wins; later matches are not considered.
                break;
            }
        }

        // Reached when expectedPackageName is empty, not installed, or not handling the url.
        // If nothing can open alt_url, the tap does nothing.
        if (!handled) {

            // The same suffix goes onto the alternate prefix, so both paths point at the same
            // item.
            final String alt_url = alternateUrl + urlSuffix;

            final Intent alt_intent =
                    new Intent(Intent.ACTION_VIEW, Uri.parse(alt_url));

            try {
                context.startActivity(alt_intent);
            } catch (ActivityNotFoundException e) {
            }
        }
    }

    SharedPreferences prefs;
    String baseUrl;
    String sessionValue;
    String expectedPackageName;
    String alternateUrl;
    String empty;

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * The public signature with a View parameter suits a layout onClick attribute; it closes the
     * screen like the bovine button.
     */
    public void exits(View v){

        this.finish();

    }
    @Override
    protected void onDestroy() {
        // sessionValue is written back under "ramprasad" before the superclass teardown.
        getSharedPreferences("angelsauditing", MODE_PRIVATE).edit()
                .putString("ramprasad", sessionValue)
                .apply();

        super.onDestroy();
    }
}
