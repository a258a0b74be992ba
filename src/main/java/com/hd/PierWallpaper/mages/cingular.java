/*
 * Prompt screen that counts its own openings in the "angelsauditing" preferences and shows one of
 * three modes: dane, palani or singer. The singer mode adds a rating bar. The open counter, the
 * stored review count "ruins" and two checks on saturated decide the mode. Most texts and link
 * bases are read from preference keys. The "ramprasad" preference links the screen's steps.
 * onCreate and onDestroy set it to judging, and the main button sets it to optimizing before it
 * leaves in dane or singer mode. onResume then compares it with three stored values to decide
 * whether to reload through saturated or close.
 */
package com.hd.PierWallpaper.mages;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.gson.Gson;

import java.util.List;
import java.util.Objects;

// 根据打开次数在 dane、palani、singer（评分）三种模式之间切换的提示界面
public class cingular extends AppCompatActivity {
    // 本页累计打开次数
    long setOrSaveCount;
    boolean modeDane;
    SharedPreferences preferences;
    Activity activity;
    String upgrades;
    String occult;
    String optimizing;
    boolean modePalani;
    String nadish;
    String sized;
    String beams;
    String judging;
    boolean modeSinger;
    // 已请求评分的次数
    long ruins;
    String jones;
    /**
     * Once true, a tap on bashir only closes the page, and saturated.selectAndShow is skipped.
     */
    boolean reviewRequested = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        // The counter is reset on every creation, so the onResume call that follows onCreate does
        // nothing. Only a later return from another screen is handled.
        resumeCount = 0;
        SharedPreferences prefs = getSharedPreferences("angelsauditing", 0);
        preferences = prefs;
        nadish = prefs.getString("nadish", "");
        jones = prefs.getString("jones", "");
        sized = prefs.getString("sized", "");
        judging = prefs.getString("judging", "");
        ruins = prefs.getLong("ruins", 0);
        occult = prefs.getString("occult", "");
        setOrSaveCount = prefs.getLong("set_or_save_count", 0);
        optimizing = prefs.getString("optimizing", "");
        beams = prefs.getString("beams", "");
        upgrades = prefs.getString("upgrades", "");
        // The counter is incremented and saved before the mode is chosen, so the first opening
        // uses 1.
        setOrSaveCount++;
        preferences.edit().putLong("set_or_save_count", setOrSaveCount).apply();
        SharedPreferences.Editor editors = getSharedPreferences("angelsauditing", 0).edit();
        // This sets ramprasad to judging, the same value onDestroy writes.
        editors.putString("ramprasad", judging).apply();
        setContentView(R.layout.humble);
        Button bashir = findViewById(R.id.bashir);
        RatingBar ratingBar = findViewById(R.id.purple);
        ratingBar.setVisibility(View.GONE);
        TextView textview1 = findViewById(R.id.swedish);
        textview1.setText(preferences.getString("aria", ""));
        textview1 = findViewById(R.id.hong);
        textview1.setText(preferences.getString("ekaling", ""));
        modePalani = false;
        modeDane = false;
        modeSinger = false;
        // 按打开次数轮换模式
        if (saturated.getImpressions(this, jones) < 4 & ruins == 0) {
            if (setOrSaveCount % 3 == 1) {
                modeSinger = true;
            }
            if (setOrSaveCount % 3 == 2) {
                modeDane = true;
            }
            if (setOrSaveCount % 3 == 0) {
                modePalani = true;
            }
        } else {
            if (setOrSaveCount % 2 == 1) {
                modeDane = true;
            }
            else {
                modePalani = true;
            }
        }
        // When selection is disabled and no review has been requested, singer is forced regardless
        // of the count, and the bashir button is hidden.
        if (!saturated.selectionEnabled) {
            if (ruins == 0) {
                modeSinger = true;
                modePalani = false;
                modeDane = false;
                bashir.setVisibility(View.GONE);
            }
        }
        if (modeSinger) {
            ratingBar.setVisibility(View.VISIBLE);
            // From the fourth opening on, singer mode hides bashir, so the main button and the
            // rating bar remain.
            if (setOrSaveCount > 3) {
                bashir.setVisibility(View.GONE);
            }
        }
        final TextView voodoo = findViewById(R.id.voodoo);
        if (modeDane) {
            voodoo.setText(preferences.getString("dane", ""));
        }
        if (modePalani) {
            voodoo.setText(preferences.getString("palani", ""));
        }
        if (modeSinger) {
            voodoo.setText(preferences.getString("singer", ""));
        }
        attention se1 = new Gson().fromJson(preferences.getString("samarth", ""), attention.class);
        // The same call with the same arguments is repeated in onResume when a refresh is needed.
        saturated.selectAndLoad(this.activity, beams, se1.minimal21, sized, se1.minimal22, nadish, se1.minimal23, false);
        final Button tackles = findViewById(R.id.tackles);
        tackles.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
        bashir.setText(preferences.getString("jakarious", ""));
        bashir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (reviewRequested) {
                    activity.finish();
                } else {
                    final SharedPreferences preferences = getSharedPreferences("angelsauditing", 0);
                    attention se1 = new Gson().fromJson(preferences.getString("samarth", ""), attention.class);
                    // The page closes only when selectAndShow returns false.
                    if (!saturated.selectAndShow(activity, beams, se1.minimal21, sized, se1.minimal22, nadish, se1.minimal23)) {
                        activity.finish();
                    }
                }
            }
        });
        final Button spinal = findViewById(R.id.horizontal);
        spinal.setText(preferences.getString("rectal", ""));
        spinal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Writing optimizing into ramprasad before opening the link makes onResume close
                // this page when the user comes back.
                if (modeDane) {
                    SharedPreferences.Editor editor = getSharedPreferences("angelsauditing", 0).edit();
                    editor.putString("ramprasad", optimizing).apply();
                    openUrl(preferences.getString("proc", ""));
                }
                if (modePalani) {
                    // Palani leaves ramprasad as judging, so on return onResume reloads unless
                    // judging matches upgrades, occult or optimizing.
                    activity.startActivity(new Intent(activity, user.class));
                }
                if (modeSinger) {
                    SharedPreferences.Editor editor = getSharedPreferences("angelsauditing", 0).edit();
                    editor.putString("ramprasad", optimizing).apply();
                    editor = getSharedPreferences("angelsauditing", 0).edit();
                    // The incremented review count is persisted. On later openings it selects the
                    // two-way dane/palani rotation, and the forced-singer override no longer
                    // applies.
                    editor.putLong("ruins", ruins + 1).apply();
                    String package_name = getPackageName();
                    // Devices below Lollipop skip the in-app review and go straight to the store
                    // link.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        requestReview(package_name);
                    } else {
                        openLink(activity, package_name);
                    }
                    // After the review request, the screen switches to a single BACK button.
                    // reviewRequested then makes that button close the page.
                    bashir.setVisibility(View.VISIBLE);
                    bashir.setText("BACK");
                    bashir.setBackgroundResource(R.drawable.accolades);
                    ratingBar.setVisibility(View.GONE);
                    voodoo.setVisibility(View.GONE);
                    spinal.setVisibility(View.GONE);
                    reviewRequested = true;
                }
            }
        });
    }
    // 请求应用内评分，失败时改为打开商店页面
    private void requestReview(String package_name) {
        // On success the review flow is launched and its outcome is ignored. On failure the
        // exception message is shown as a toast and the store link is opened instead.
        ReviewManager manager = ReviewManagerFactory.create(activity);
        Task<ReviewInfo> request = manager.requestReviewFlow();
        request.addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                ReviewInfo reviewInfo = task.getResult();
                Task<Void> flow = manager.launchReviewFlow(activity, reviewInfo);
                flow.addOnCompleteListener(task1 -> {
                });
            } else {
                // There was some problem, continue regardless of the result.
                Toast.makeText(activity, Objects.requireNonNull(task.getException()).getMessage(), Toast.LENGTH_SHORT).show();
                openLink(activity, package_name);
            }
        });
    }

    // 优先用指定的商店应用打开，找不到时用普通链接打开
    public void openLink(Context context, String package_name) {
        // The link is the "anthrax" base plus the package name. Among the activities that can view
        // it, only one from the package named by "gameplay" is used, and it is targeted
        // explicitly.
        SharedPreferences preferences = getSharedPreferences("angelsauditing", 0);
        final String playStoreAddressBase = preferences.getString("suppressed", "");
        final String playStoreAppName = preferences.getString("gameplay", "");
        final String webAddressBase = preferences.getString("anthrax", "");
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(webAddressBase + package_name));
        List<ResolveInfo> resolveInfoList = context.getPackageManager().queryIntentActivities(intent, 0);
        boolean found = false;
        for (ResolveInfo info: resolveInfoList) {
            if (!info.activityInfo.applicationInfo.packageName.equals(playStoreAppName)) continue;
            found = true;
            ActivityInfo activityInfo = info.activityInfo;
            ComponentName componentName = new ComponentName(
                    activityInfo.applicationInfo.packageName,
                    activityInfo.name);

            // These flags start the handler in its own task, bring an existing task forward and
            // clear activities above it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.setComponent(componentName);
            context.startActivity(intent);
            break;
        }
        // When no handler belongs to that package, the "suppressed" base is used instead of the
        // "anthrax" one. If nothing can open that link either, nothing opens.
        if (!found)
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(playStoreAddressBase + package_name)));
            } catch (ActivityNotFoundException e) {
            }
    }
    long resumeCount;
    @Override
    protected void onResume() {
        super.onResume();
        resumeCount++;
        // 从其他页面返回时，根据 ramprasad 的值决定刷新还是关闭本页
        if (resumeCount > 1) {
            // A refresh happens only when ramprasad matches none of upgrades, occult and
            // optimizing. Any match closes the page. After a singer or dane tap, ramprasad equals
            // optimizing, so returning finishes the screen.
            boolean  refresh_required = false;
                    SharedPreferences preferences = getSharedPreferences("angelsauditing", 0);
                    final String ramprasad = preferences.getString("ramprasad", "");
                    if (!ramprasad.equals(upgrades)) {
                        if (!ramprasad.equals(occult)) {
                            if (!ramprasad.equals(optimizing)) {
                                refresh_required = true;
                            }
                        }
                    }
                    if (refresh_required) {
                        attention se1 = new Gson().fromJson(preferences.getString("samarth", ""), attention.class);
                        saturated.selectAndLoad(this.activity, beams, se1.minimal21, sized, se1.minimal22, nadish, se1.minimal23, false);
                    }
                if (!refresh_required) {
                    finish();
                }
        }
    }

    @Override
    protected void onDestroy() {
        // Perform any final cleanup before an activity is destroyed.
        SharedPreferences.Editor editor = getSharedPreferences("angelsauditing", 0).edit();
        // This restores ramprasad to judging so the value written by the main button does not
        // carry over to the next opening.
        editor.putString("ramprasad", judging).apply();
        super.onDestroy();
    }
    // 纯数字时拼接 commenting 前缀，否则拼接 badal 前缀，然后打开链接
    private void openUrl(final String url) {
        SharedPreferences preferences = this.getSharedPreferences("angelsauditing", 0);

        String link;
        // Numeric IDs get the "commenting" base and other values the "badal" base. For example,
        // "12345" becomes the commenting value followed by 12345. If no app can view the result,
        // the exception is swallowed and nothing opens.
        if (TextUtils.isDigitsOnly(url)) {
            link =  preferences.getString("commenting", "");
            link =  link + url;
        } else {
            link = preferences.getString("badal", "");
            link = link + url;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(link));
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
        }
    }
}
