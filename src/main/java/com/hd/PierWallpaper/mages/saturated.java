package com.hd.PierWallpaper.mages;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.FirebaseApp;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Locale;
import java.util.Random;

/**
 * All state is static so that SDK callbacks, which fire after the calling method has returned, can
 * read the activity, key and configuration of the current request. Expected order:
 * loadPreferences fills the "angelsauditing" preferences, then start (which runs initialize) sets
 * counters and configuration, then selectAndShow or selectAndLoad select and load ads. Many reads
 * default to an empty string, so running the later steps before loadPreferences makes numeric
 * parses throw NumberFormatException.
 */
public class saturated {

    /**
     * The loaded Google interstitial. It is cleared at every loadAd, on load failure and when the
     * ad starts showing, so non-null means an unshown ad from the latest load.
     */
    public static InterstitialAd googleInterstitial;
    private static AdRequest adRequest;
    private static bruins currentConfig;
    private static Activity currentActivity;
    private static String currentType;
    private static String adUnitId;
    private static String placementId;
    private static Context appContext;
    private static String selectedKey;
    private static com.facebook.ads.InterstitialAd facebookInterstitial;
    private static String unityGameId = "";
    private static String unityPlacement = "";

    private static SharedPreferences prefs;

    /**
     * Gates all selection. initialize sets it to true, and each applyRemoteConfig call redraws it
     * from the configured percentage.
     */
    public static boolean selectionEnabled;

    private static IUnityAdsShowListener unityShowListener;
    private static boolean autoDisplay;
    private static Activity loadActivity;
    private static Long remoteCount;
    private static Long lastCount;
    private static String keyOne;
    private static String configOne;
    private static String keyTwo;
    private static String configTwo;
    private static String keyThree;
    private static bruins selectedConfig;

    private static long findLawValue = 0;
    private static FirebaseDatabase database;
    private static Activity lastActivity;
    private static Context visitContext;
    private static boolean autoDisplayDefault;
    private static String configThree;
    private static Activity hostActivity;

    private static String separateStr;
    private static String dashStr;
    private static String medalsValue;
    private static long baseCount;
    private static boolean unityLoaded;
    private static boolean unusedFlag = false;
    private static boolean admobLoaded = false;
    /**
     * Set just before a show and cleared by the show, click, dismiss or failure callbacks. While
     * it is set, recordAndShow returns without showing or counting.
     */
    private static boolean adBusy = false;
    /**
     * True while a load is outstanding. loadAd returns early while it is set, so at most one load
     * runs at a time, and later requests are dropped, not queued.
     */
    private static boolean loading;
    private static boolean showErrors;
    private static int loadCount;
    private static int loadLimit;
    private static String errorSuffix;
    private static String typeAdmob;
    private static String typeFacebook;
    private static String typeUnity;
    /**
     * Key of the slot passed to the latest loadAd; impression counts and holdBack use it.
     * placementId instead holds the key last passed to recordAndShow, and clicks are counted
     * against it.
     */
    private static String chosenKey;

    /**
     * read raw resource and load preferences from it
     *
     * @param activity the activity to obtain context and resources
     */
    public static void loadPreferences(Activity activity) {

        // After decoding, each line shaped like "name": "value" becomes a string preference.
        // Splitting on the double quote gives ["", name, ": ", value, ...], so only lines with
        // more than three parts are stored. Shorter lines are skipped, and a later line with the
        // same name overwrites an earlier one.
        BufferedReader reader = null;
        SharedPreferences prefs = activity.getSharedPreferences("angelsauditing", Context.MODE_PRIVATE);

        try {

            InputStream raw = activity.getResources().openRawResource(R.raw.mandeep);
            reader = new BufferedReader(new InputStreamReader(raw));
            int size = raw.available();
            char[] buffer = new char[size];
            reader.read(buffer);
            reader.close();

            String str = new String(buffer);

            // The decode key is the hex text that encodeHexXor makes from the two literals, not
            // either literal itself. Changing either literal changes the key for the stored
            // resource.
            str = decodeHexXor(str, encodeHexXor("com.hd.PierWallpaper.magesgoogle", "segam.repapllaWreiP.dh.moc"));

            SharedPreferences.Editor editor = prefs.edit();

            String[] lines = str.split("\n");

            for (int i = 0; i < lines.length; i++) {

                String[] ls = lines[i].split("\"");
                if (ls.length > 3) {
                    editor.putString(ls[1], ls[3]);
                }

            }

            // apply() writes to disk later but updates the in-memory preferences at once, so
            // initialize can read these values right after.
            editor.apply();

        } catch (IOException ex) {

            // Only IOException is caught here. Malformed hex makes decodeHexXor throw an unchecked
            // exception that reaches the caller.
            Log.e("ContentValues", ex.getMessage());

        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ex) {
                    Log.e("ContentValues", ex.getMessage());
                }
            }

        }

    }

    /**
     * get today's number of clicks
     *
     * @param activity the activity to obtain shared preferences
     * @param key      a further specifier for clicks
     * @return the number of clicks
     */
    private static long getClicks(Activity activity, String key) {

        // Clicks are stored per day under "mythology" + yyyymmdd + key, so every local calendar
        // day starts at 0 with no reset step. A missing entry reads as 0, and java.sql.Date
        // formats the day in the default time zone.
        long tmp = 0;
        SharedPreferences prefs = activity.getSharedPreferences("angelsauditing", Context.MODE_PRIVATE);

        String myDate = (new Date(System.currentTimeMillis())).toString();

        if (myDate == null) {
            String DATE_FORMAT_NOW = "yyyy-MM-dd";
            SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT_NOW, Locale.getDefault());

            myDate = sdf.format(new java.util.Date());
        }

        myDate = myDate.replace("-", "");

        // The key is the prefix, the eight-digit date with dashes removed, then the slot key, e.g.
        // "mythology" + date + "k1".
        String strKey = "mythology" + myDate + key;

        tmp = prefs.getLong(strKey, 0);

        return tmp;

    }

    /**
     * Each pair of hex digits is one byte, XORed with the key character at index pos / 2. Example:
     * "03" with key "b" (0x62) gives 0x61, "a". The input must have an even length and contain
     * only hex digits, or substring or parseInt throws.
     */
    private static String decodeHexXor(String input_hex, String password) {
        String ret = "";
        int pos = 0;
        int tmp;

        // Doubles the key until it is at least as long as the decoded output. For example, a
        // 3-char key for 8 hex digits (4 output chars) becomes 6 chars. A non-empty input with an
        // empty key never ends here, because doubling "" stays "".
        for (; password.length() < input_hex.length() / 2; password += password) ;

        while (pos < input_hex.length()) {
            String hex = input_hex.substring(pos, pos + 2);
            tmp = Integer.parseInt(hex, 16);
            tmp = tmp ^ password.charAt(pos / 2);
            ret += Character.toString((char) tmp);
            pos += 2;
        }

        return ret;
    }

    /**
     * selects an ad to load according to the supplied parameters (how often to show the ad, how much to show the ad)
     *
     * @param activity  the current activity from which the function is invoked
     * @param key1      a key pointing to the ad unit id for the first ad
     * @param config1   the configuration of the first ad
     * @param key2      a key pointing to the ad unit id for the second ad
     * @param config2   the configuration of the second ad
     * @param key3      a key pointing to the ad unit id for the third ad
     * @param config3   the configuration of the third ad
     * @param shoutMode the shoutMode: show immediately or only preload the ad
     * @return true, if an ad was selected, false otherwise
     */
    public static boolean selectAndLoad(Activity activity, String key1, String config1, String key2, String config2, String key3, String config3, boolean shoutMode) {

        // Keys and configurations are stored in statics first so that load-failure callbacks can
        // rerun this same waterfall. A null configuration is treated as an empty string.
        configThree = config3;

        keyThree = key3;

        keyTwo = key2;

        configTwo = config2;

        keyOne = key1;

        configOne = config1;

        bruins b13 = null;
        bruins b14 = null;
        bruins b15 = null;

        boolean hok;

        if (configOne == null) {
            configOne = "";
        }
        b13 = new bruins(configOne);

        if (configTwo == null) {
            configTwo = "";
        }
        b14 = new bruins(configTwo);

        if (configThree == null) {
            configThree = "";
        }
        b15 = new bruins(configThree);

        // A slot qualifies if its unit id is non-empty, today's impressions are below
        // impressionLimit and today's clicks are below clickLimit. The first qualifying slot, in
        // order 1, 2, 3, wins; e.g. slot 1 with impressionLimit 5 and 5 impressions today is
        // skipped.
        if (selectionEnabled) {
            long la12, ca12;
            bruins b12 = null;

            la12 = getImpressions(activity, keyOne);
            ca12 = getClicks(activity, keyOne);

            b12 = null;
            String mKey = " ";

            if (!(b13.adUnitId.equals("")) && la12 < b13.impressionLimit && ca12 < b13.clickLimit) {

                b12 = b13;
                mKey = keyOne;


            } else {

                la12 = getImpressions(activity, keyTwo);
                ca12 = getClicks(activity, keyTwo);

                if (!(b14.adUnitId.equals("")) && la12 < b14.impressionLimit && ca12 < b14.clickLimit) {
                    b12 = b14;
                    mKey = keyTwo;
                } else {

                    la12 = getImpressions(activity, keyThree);
                    ca12 = getClicks(activity, keyThree);

                    if (!(b15.adUnitId.equals("")) && la12 < b15.impressionLimit && ca12 < b15.clickLimit) {
                        b12 = b15;
                        mKey = keyThree;
                    }
                }

            }

            // Clearing type and unit id makes isAdReady report false until the next selection.
            if (b12 == null) {
                currentType = null;
                adUnitId = null;
                hok = false;
            } else {
                selectedConfig = b12;

                // If a load is already in flight, loadAd returns without loading, yet true is
                // still returned here.
                loadAd(b12, activity, mKey, shoutMode);

                hok = true;
            }

        } else {
            hok = false;
        }
        return hok;
    }

    /**
     * check whether network is available
     *
     * @param activity the activity from which network info is extracted
     * @return true if network is available, false otherwise
     */
    private static boolean isNetworkAvailable(Activity activity) {
        ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * get today's number of impressions
     *
     * @param activity  the activity to obtain shared preferences
     * @param key       a further specifier for impressions
     * @return the number of impressions
     */
    public static long getImpressions(Activity activity, String key) {

        // Impressions use the same per-day scheme under "shikha". The load-failure handlers in
        // loadAd write 9999 here to drop a key for the day.
        long tmpImp = 0;
        SharedPreferences prefs = activity.getSharedPreferences("angelsauditing", Context.MODE_PRIVATE);

        String myDate = (new Date(System.currentTimeMillis())).toString();

        if (myDate == null) {
            String DATE_FORMAT_NOW = "yyyy-MM-dd";
            SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT_NOW, Locale.getDefault());

            myDate = sdf.format(new java.util.Date());
        }
        myDate = myDate.replace("-", "");

        String strKey = "shikha" + myDate + key;

        tmpImp = prefs.getLong(strKey, 0);

        return tmpImp;
    }

    /**
     * show an ad
     *
     * @param contxt  the activity from which the function is invoked
     * @param typeStr the type of ad (one of the ad type strings stored in shared preferences)
     * @param keyStr  the key than identifies the ad (shared pref record)
     */
    private static void recordAndShow(Activity contxt, String typeStr, String keyStr) {

        SharedPreferences prefs = contxt.getSharedPreferences("angelsauditing", Context.MODE_PRIVATE);

        String strKey, myDate, sr;
        SharedPreferences.Editor editor;

        // Click callbacks and getShownKey() attribute to this key.
        placementId = keyStr;

        try {

            sr = prefs.getString("occult", separateStr);
            if (typeStr.equals(typeAdmob)) {

                if (googleInterstitial != null) {


                    // "ramprasad" is written even when a show is in progress and the method
                    // returns just below.
                    prefs.edit().putString("ramprasad", sr).apply();

                    // Stops a second show, and a second impression count, while one is on screen.
                    if (adBusy) {
                        return;
                    }
                    adBusy = true;

                    editor = prefs.edit();

                    myDate = (new java.sql.Date(System.currentTimeMillis())).toString();

                    if (myDate == null) {
                        String DATE_FORMAT_NOW = "yyyy-MM-dd";
                        SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT_NOW, Locale.getDefault());

                        myDate = sdf.format(new java.util.Date());
                    }
                    myDate = myDate.replace("-", "");

                    // The impression is counted under the selected key (chosenKey from the last
                    // loadAd, not keyStr) and again under the "jones" key, which totals all slots.
                    // Counting happens before show(), so a show that then fails still counts
                    // toward the daily cap.
                    strKey = "shikha" + myDate + chosenKey;
                    editor.putLong(strKey, prefs.getLong(strKey, 0) + 1);

                    strKey = "shikha" + myDate + prefs.getString("jones", separateStr);
                    editor.putLong(strKey, prefs.getLong(strKey, 0) + 1);

                    editor.apply();

                    googleInterstitial.show(contxt);

                }

            } else if (typeStr.equals(typeFacebook)) {

                if (facebookInterstitial != null) {

                    prefs.edit().putString("ramprasad", sr).apply();

                    if (adBusy) {
                        return;
                    }

                    adBusy = true;

                    editor = prefs.edit();

                    myDate = (new java.sql.Date(System.currentTimeMillis())).toString();

                    if (myDate == null) {
                        String DATE_FORMAT_NOW = "yyyy-MM-dd";
                        SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT_NOW, Locale.getDefault());

                        myDate = sdf.format(new java.util.Date());
                    }
                    myDate = myDate.replace("-", "");

                    strKey = "shikha" + myDate + chosenKey;
                    editor.putLong(strKey, prefs.getLong(strKey, 0) + 1);

                    strKey = "shikha" + myDate + prefs.getString("jones", separateStr);
                    editor.putLong(strKey, prefs.getLong(strKey, 0) + 1);

                    editor.apply();

                    facebookInterstitial.show();

                }

            } else if (typeStr.equals(typeUnity)) {

                // Unlike the other branches, no loaded-ad check is made here; the placement is
                // passed straight to the Unity SDK.
                prefs.edit().putString("ramprasad", sr).apply();

                if (adBusy) {
                    return;
                }
                adBusy = true;

                editor = prefs.edit();

                myDate = (new java.sql.Date(System.currentTimeMillis())).toString();

                if (myDate == null) {
                    String DATE_FORMAT_NOW = "yyyy-MM-dd";
                    SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT_NOW, Locale.getDefault());

                    myDate = sdf.format(new java.util.Date());
                }
                myDate = myDate.replace("-", "");

                strKey = "shikha" + myDate + chosenKey;
                editor.putLong(strKey, prefs.getLong(strKey, 0) + 1);

                strKey = "shikha" + myDate + prefs.getString("jones", separateStr);
                editor.putLong(strKey, prefs.getLong(strKey, 0) + 1);

                editor.apply();

                UnityAds.show(contxt, unityPlacement, new UnityAdsShowOptions(), unityShowListener);

            } else {
                if (showErrors) {
                    Toast.makeText(appContext, prefs.getString("astra", separateStr), Toast.LENGTH_LONG).show();
                }
            }

        } catch (Exception exx) {
            // Exceptions are logged, and toasted only when showErrors is on; none reach the
            // caller.
            Log.e("inward", exx.getMessage());
            if (showErrors) {
                Toast.makeText(appContext, exx.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }


    /**
     * get the key of the last ad handed to the show routine
     *
     * @return the key identifying the ad (shared pref record)
     */
    public static String getShownKey() {
        return placementId;
    }

    /**
     * apply the stored configuration and select an ad
     *
     * @param activity the activity from which the method is invoked
     */
    private static void applyRemoteConfig(Activity activity) {

        SharedPreferences prefs = activity.getSharedPreferences("angelsauditing", Context.MODE_PRIVATE);
        // "samarth" must hold configuration JSON, since Gson returns null for an empty string and
        // the next lines would fail. initialize and start store a default through saveConfig
        // beforehand whenever no count is recorded.
        attention config = new Gson().fromJson(prefs.getString("samarth", separateStr), attention.class);

        // rnd1 is uniform in 1..100, so vaults works as a percentage. With vaults 30, selection is
        // enabled on about 30% of calls; 0 or less never enables it and 100 or more always does.
        int rnd1 = new Random().nextInt(100) + 1;

        if (rnd1 > config.vaults) {
            selectionEnabled = false;
        } else {
            selectionEnabled = true;
        }

        String rns = prefs.getString("briggs", separateStr);


        // Error toasts are enabled only when the configured value equals the locally stored
        // "briggs" value.
        if (config.evening.equals(rns)) {
            showErrors = true;
        } else {
            showErrors = false;
        }

        String key1 = prefs.getString("bland", separateStr);
        String key2 = prefs.getString("malibu", separateStr);
        String key3 = prefs.getString("diverse", separateStr);

        // Preloads from the first three slots. Loaded ads show at once only if start was
        // called with autonomousDisplay true.
        selectAndLoad(activity, key1, config.minimal11, key2, config.minimal12, key3, config.minimal13, autoDisplayDefault);

    }


    /**
     * initialize stuff needed for setting up ads and show mechanism
     *
     * @param activity the activity from which the function is invoked
     */
    public static void initialize(Activity activity) {

        // Both ad SDKs are started without waiting for their completion callbacks.
        MobileAds.initialize(activity, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        AudienceNetworkAds.initialize(activity);

        // separateStr is the default for most reads below, so it must be set first.
        separateStr = "";

        dashStr = "-";

        SharedPreferences prefs = activity.getSharedPreferences("angelsauditing", Context.MODE_PRIVATE);

        // factor comes from "smes", or from "medals" if that is absent; medalsValue is cached as a
        // side effect of evaluating the default. If both are absent, "" reaches parseInt and it
        // throws. nextInt below also requires factor > 0.
        int factor = Integer.parseInt(prefs.getString("smes", medalsValue = prefs.getString("medals", separateStr)));

        // baseCount is the local configuration version. saveConfig and pushConfig stamp it, and
        // the remote count is compared against it.
        baseCount = Long.parseLong(prefs.getString("smes", medalsValue));

        String tag1 = prefs.getString("dusty", separateStr);
        String tag2 = prefs.getString("malibu", separateStr);
        String tag3 = prefs.getString("mapped", separateStr);
        String tag4 = prefs.getString("utilized", separateStr);
        String tag5 = prefs.getString("nadish", separateStr);
        String tag6 = prefs.getString("browning", separateStr);
        String tag7 = prefs.getString("composite", separateStr);
        String tag8 = prefs.getString("diverse", separateStr);
        String tag9 = prefs.getString("salvation", separateStr);
        String tag10 = prefs.getString("bland", separateStr);
        String tag11 = prefs.getString("beams", separateStr);
        String tag12 = prefs.getString("lalitmohan", separateStr);
        String tag13 = prefs.getString("reeves", separateStr);
        String tag14 = prefs.getString("bishanpal", separateStr);
        String tag15 = prefs.getString("youths", separateStr);
        String tag16 = prefs.getString("sized", separateStr);
        String tag17 = prefs.getString("raises", separateStr);
        String tag18 = prefs.getString("disorders", separateStr);

        // Resets per-session flags so that a load or show left pending earlier does not block new
        // ones.
        adBusy = false;
        loading = false;
        selectionEnabled = true;
        showErrors = false;


        SharedPreferences.Editor editor = prefs.edit();

        editor.putLong("vikramajit", 0);

        editor.putLong("artists", 0);

        editor.putLong("freshwater", 0);

        editor.putLong("diploma" + tag12, new Random().nextInt(factor) + 1);

        editor.putLong("diploma" + tag5, new Random().nextInt(factor) + 1);

        editor.putLong("diploma" + tag13, new Random().nextInt(factor) + 1);

        editor.putLong("diploma" + tag14, new Random().nextInt(factor) + 1);

        editor.putLong("diploma" + tag2, new Random().nextInt(factor) + 1);

        editor.putLong("diploma" + tag9, new Random().nextInt(factor) + 1);

        editor.putLong("diploma" + tag7, new Random().nextInt(factor) + 1);

        editor.putLong("diploma" + tag3, new Random().nextInt(factor) + 1);

        editor.putLong("diploma" + tag11, new Random().nextInt(factor) + 1);

        editor.putLong("diploma" + tag17, new Random().nextInt(factor) + 1);

        editor.putLong("diploma" + tag10, new Random().nextInt(factor) + 1);

        editor.putLong("diploma" + tag8, new Random().nextInt(factor) + 1);

        editor.putLong("diploma" + tag6, new Random().nextInt(factor) + 1);

        editor.putLong("diploma" + tag15, new Random().nextInt(factor) + 1);

        editor.putLong("diploma" + tag18, new Random().nextInt(factor) + 1);

        editor.putLong("diploma" + tag16, new Random().nextInt(factor) + 1);

        editor.putLong("diploma" + tag4, new Random().nextInt(factor) + 1);

        editor.putLong("diploma" + tag1, new Random().nextInt(factor) + 1);

        // 0 makes isAdReady report false until loadAd runs in this session.
        loadCount = 0;

        errorSuffix = prefs.getString("care", separateStr);

        loadLimit = Integer.parseInt(prefs.getString("documented", medalsValue = prefs.getString("medals", separateStr)));

        // A configuration's adType field must equal one of these three strings. Otherwise loadAd
        // and recordAndShow take the unknown-type branch.
        typeAdmob = prefs.getString("paragraphs", separateStr);

        typeUnity = prefs.getString("sensation", separateStr);

        typeFacebook = prefs.getString("navigate", separateStr);

        lastCount = 0L;

        String tmp = prefs.getString("samarth", separateStr);
        // A stored configuration with a missing or 0 count is replaced by the local default, which
        // becomes version baseCount.
        if (!(tmp.equals(separateStr))) lastCount = prefs.getLong("birbal", 0);

        if (lastCount == 0) {
            saveConfig(activity);
            lastCount = baseCount;
        }
    }

    /**
     * get remote configuration
     *
     * @param activity the activity from which the function is invoked
     */
    private static void fetchRemoteSettings(Activity activity) {

        SharedPreferences prefs = activity.getSharedPreferences("angelsauditing", Context.MODE_PRIVATE);

        String str1 = prefs.getString("affinity", separateStr);
        String str2 = prefs.getString("cheats", separateStr);

        // Reads the whole node once. A missing node gives null, and nothing changes.
        database.getReference(str1 + str2).addListenerForSingleValueEvent(
                new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {

                        teresa curv = snapshot.getValue(teresa.class);

                        if (curv != null) {
                            SharedPreferences prefs = hostActivity.getSharedPreferences("angelsauditing",
                                    Context.MODE_PRIVATE);

                            SharedPreferences.Editor editor = prefs.edit();

                            // Storing the count together with the configuration makes the next
                            // launch see lastCount equal to the remote count and skip this fetch.
                            editor.putString("samarth", new Gson().toJson(curv.curve));
                            editor.putLong("birbal", curv.physicians);
                            editor.apply();
                            // Applied at once so the new slots take effect in this session.
                            applyRemoteConfig(hostActivity);
                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError error) {
                        // This toast shows regardless of showErrors.
                        Toast.makeText(hostActivity, error.getMessage(), Toast.LENGTH_LONG).show();
                    }
                });
    }

    /**
     * check whether an ad has been loaded already
     *
     * @param activity  the activity from which the function is invoked
     * @param typestr   the type of the ad
     * @param unitIdstr the ad unit id or application id (for facebook)
     * @return true if the matching ad is loaded and ready to be shown, false otherwise
     */
    private static boolean isAdReady(Activity activity, String typestr, String unitIdstr) {

        boolean result = false;
        // The activity is recorded even when false is returned.
        currentActivity = activity;

        // Ready only if type and unit id match the latest load. A different slot counts as not
        // loaded, so the caller loads it fresh.
        if (currentType == null) {
            return false;
        }

        if (!currentType.equals(typestr)) {
            return false;
        }

        if (!adUnitId.equals(unitIdstr)) {
            return false;
        }

        if (loadActivity == null) {
            return false;
        }

        if (activity == null) {
            return false;
        }

        try {

            if (loadCount == 0) {
                return false;
            }

            // For Google and Unity the SDK is not asked; readiness is the flag set in the load
            // callback. The Google reference is cleared when shown, so a shown ad reads as not
            // ready.
            if (typestr.equals(typeAdmob)) {
                if (googleInterstitial != null) {
                    result = admobLoaded;
                } else {
                    result = false;
                }
            } else if (typestr.equals(typeFacebook)) {
                if (facebookInterstitial == null) {
                    result = false;
                } else {
                    result = facebookInterstitial.isAdLoaded();
                }

            } else if (typestr.equals(typeUnity)) {
                if (unityShowListener == null) {
                    result = false;
                } else {
                    result = unityLoaded;
                }
            } else {
                result = false;
            }


        } catch (Exception exx) {

            Log.e("inward", exx.getMessage() + errorSuffix);
            if (showErrors) {
                Toast.makeText(appContext, exx.getMessage(), Toast.LENGTH_LONG).show();
            }
            result = false;
        }
        return result;
    }

    /**
     * start show mechanism
     *
     * @param activity          the activity from which the method is invoked
     * @param autonomousDisplay whether loaded ads are shown right away
     */
    public static void start(Activity activity, boolean autonomousDisplay) {

        // initialize already makes the stored-count check below; it is repeated here after
        // lastCount is reset to 0.
        initialize(activity);

        SharedPreferences prefs = activity.getSharedPreferences("angelsauditing", Context.MODE_PRIVATE);
        String tmp = prefs.getString("samarth", separateStr);
        lastCount = 0L;

        autoDisplayDefault = autonomousDisplay;

        // Database callbacks use hostActivity, so it must be set before any listener is
        // registered.
        hostActivity = activity;

        if (!(tmp.equals(separateStr))) lastCount = prefs.getLong("birbal", 0);
        if (lastCount == 0) {
            saveConfig(activity);
            lastCount = baseCount;
        }

        // The local configuration is applied before the network check, so ads are selected even
        // offline.
        applyRemoteConfig(activity);

        if (!isNetworkAvailable(activity)) {
            return;
        }

        try {
            remoteCount = null;
            FirebaseApp.initializeApp(activity);
            database = FirebaseDatabase.getInstance();

            String str1 = prefs.getString("affinity", separateStr);
            String str2 = prefs.getString("cheats", separateStr);

            // Only the "physicians" count is read first; the full node is fetched only when it is
            // newer.
            database.getReference(str1 + str2).child("physicians").addListenerForSingleValueEvent(
                    new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot snapshot) {

                            remoteCount = snapshot.getValue(Long.class);

                            // An empty remote node is seeded with the local configuration and then
                            // treated as version baseCount. This check must come before the
                            // comparison, which would fail unboxing null.
                            if (remoteCount == null) {
                                pushConfig(hostActivity);
                                remoteCount = baseCount;
                            }

                            // Example: with lastCount 3 and a remote count of 5 the full
                            // configuration is fetched. An equal or lower count keeps the local
                            // one.
                            if (remoteCount > lastCount) {

                                fetchRemoteSettings(hostActivity);
                            }
                        }

                        @Override
                        public void onCancelled(DatabaseError error) {
                            if (showErrors) {
                                Toast.makeText(hostActivity, error.getMessage(), Toast.LENGTH_LONG).show();
                            }
                        }
                    });

        } catch (Exception exx) {
            if (showErrors) {
                Toast.makeText(activity, exx.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * count a show request and decide whether to hold back the ad, depending on parameters specifying restraint rules
     *
     * @param activity   the activity from which the function is invoked
     * @param keyStr     the key than identifies the ad (shared pref record)
     * @param keepAway   the number of requests after which the ad may be shown
     * @param hold       show only every hold-th request after that
     * @param drawLimit the limit the stored per-key value must stay below for the ad to be shown
     * @return true if the ad is to be held back, false if it may be shown
     */
    private static Boolean holdBack(Activity activity, String keyStr, Long keepAway, Long hold, Long drawLimit) {

        Boolean result = false;
        SharedPreferences prefs = activity.getSharedPreferences("angelsauditing", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        // The counter grows on every call, including held-back ones. It is not date-keyed, so it
        // keeps growing across days and sessions.
        Long tmp = prefs.getLong("bittorrent" + keyStr, 0);
        tmp += 1;
        editor.putLong("bittorrent" + keyStr, tmp);
        editor.apply();

        prefs = activity.getSharedPreferences("angelsauditing", Context.MODE_PRIVATE);

        Long ks = prefs.getLong("diploma" + keyStr, 0);
        // Example with keepAway 2 and hold 3: requests 1 and 2 are held, 3 is shown (test 0), 4
        // and 5 are held, then 6 and 9 are shown. hold must be non-zero or the modulo throws
        // ArithmeticException. The stored "diploma" value for the key, 0 if absent, must also be
        // below drawLimit.
        Long test = tmp - keepAway - 1;

        if (tmp > keepAway && test % hold == 0 && ks < drawLimit) {
            result = false;
        } else {
            result = true;
        }

        return result;
    }

    /**
     * load an ad
     *
     * @param b13        the ad configuration (ad unit id, etc.)
     * @param contxt     the activity from which the function is invoked
     * @param keyStr     the key than identifies the ad (shared pref record)
     * @param shoutAlert the shoutAlert: show immediately or only preload the ad
     */
    private static void loadAd(bruins b13, Activity contxt, String keyStr, boolean shoutAlert) {

        InterstitialAdLoadCallback probloadCallback;

        // A second call while loading is dropped.
        if (loading) {
            return;
        }

        loading = true;

        prefs = contxt.getSharedPreferences("angelsauditing", Context.MODE_PRIVATE);

        // The callbacks read these statics, not the parameters, so they always see the values of
        // the latest loadAd.
        adUnitId = b13.adUnitId;

        currentActivity = contxt;

        findLawValue = b13.findlaw;

        chosenKey = keyStr;

        autoDisplay = shoutAlert;

        visitContext = contxt.getApplicationContext();

        // Counts loads since initialize; isAdReady treats 0 as nothing loaded.
        loadCount += 1;
        loadActivity = contxt;

        currentConfig = b13;

        String str = b13.adType;

        currentType = str;

        try {

            // Every network's earlier ad is cleared so isAdReady can only report the ad requested
            // now.
            admobLoaded = false;
            unityShowListener = null;
            unityLoaded = false;
            googleInterstitial = null;
            unusedFlag = false;
            facebookInterstitial = null;


            if (str.equals(typeAdmob)) {

                RequestConfiguration configuration =
                        new RequestConfiguration.Builder().setTestDeviceIds(Arrays.asList("your device id should go here")).build();

                MobileAds.setRequestConfiguration(configuration);

                adRequest = new AdRequest.Builder().build();

                FullScreenContentCallback fullScreenContentCallback =
                        new FullScreenContentCallback() {
                            @Override
                            public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                                // Called when fullscreen content failed to show.
                                loading = false;
                                // Clearing both flags lets the next selectAndShow call select and
                                // load again.
                                adBusy = false;

                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {

                                // Called when fullscreen content is dismissed.
                                loading = false;
                                adBusy = false;

                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when fullscreen content is shown.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
                                googleInterstitial = null;

                            }

                            @Override
                            public void onAdClicked() {


                                SharedPreferences prefs = currentActivity.getSharedPreferences("angelsauditing", Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor = prefs.edit();

                                String myDate = (new Date(System.currentTimeMillis())).toString();

                                if (myDate == null) {
                                    String DATE_FORMAT_NOW = "yyyy-MM-dd";
                                    SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT_NOW, java.util.Locale.getDefault());

                                    myDate = sdf.format(new java.util.Date());
                                }

                                myDate = myDate.replace("-", "");

                                String mKey = "mythology" + myDate + placementId;
                                editor.putLong(mKey, prefs.getLong(mKey, 0) + 1);

                                String key = "mythology" + myDate + prefs.getString("jones", separateStr);
                                editor.putLong(key, prefs.getLong(key, 0) + 1);

                                editor.apply();


                                adBusy = false;
                                // Called when a click is recorded for an ad.
                            }
                        };


                probloadCallback = new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {

                        Log.i("brad", loadAdError.getMessage());

                        // loading must be cleared before selectAndLoad runs below. Otherwise loadAd
                        // returns early and the next slot is never loaded.
                        loading = false;
                        googleInterstitial = null;

                        // Only these two codes take the key out of today's rotation. Any other
                        // failure leaves it eligible and starts no retry.
                        if (loadAdError.getCode() == 3 || loadAdError.getCode() == 1) {
                            SharedPreferences prefs = currentActivity.getSharedPreferences("angelsauditing", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = prefs.edit();

                            String myDate = (new Date(System.currentTimeMillis())).toString();

                            if (myDate == null) {
                                String DATE_FORMAT_NOW = "yyyy-MM-dd";
                                SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT_NOW, java.util.Locale.getDefault());

                                myDate = sdf.format(new java.util.Date());
                            }

                            myDate = myDate.replace("-", "");
                            // mark this key as exhausted for today and try the next candidate
                            String strKey = "shikha" + myDate + chosenKey;
                            // 9999 makes the waterfall's "impressions < impressionLimit" test fail
                            // for this key for the rest of the day whenever impressionLimit is at
                            // most 9999, so selectAndLoad moves on to the next slot. Once all three
                            // slots are marked this way, none is selected and the retries stop.
                            editor.putLong(strKey, 9999l);
                            editor.apply();

                            // The retry uses the slots stored by the last selectAndLoad call, not
                            // the ones a selectAndShow call was given.
                            selectAndLoad(currentActivity, keyOne, configOne, keyTwo, configTwo, keyThree, configThree, autoDisplay);

                        }
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        loading = false;
                        googleInterstitial = interstitialAd;
                        admobLoaded = true;

                        // Attached before any show so the busy flag is cleared afterwards.
                        googleInterstitial.setFullScreenContentCallback(fullScreenContentCallback);


                        // holdBack counts the request even when it holds the ad back, so
                        // auto-shown loads also advance the per-key counter.
                        if (autoDisplay) {

                            if (!holdBack(currentActivity, chosenKey, currentConfig.keepAway, currentConfig.hold, currentConfig.drawLimit)) {
                                recordAndShow(currentActivity, currentConfig.adType, chosenKey);
                            }
                        }
                    }
                };


                InterstitialAd.load(loadActivity, adUnitId, adRequest, probloadCallback);

            } else if (str.equals(typeFacebook)) {

                facebookInterstitial = new com.facebook.ads.InterstitialAd(loadActivity, adUnitId);

// Create a listener for the interstitial ad
                InterstitialAdListener listener = new InterstitialAdListener() {
                    @Override
                    public void onError(Ad ad, AdError adError) {

                        facebookInterstitial = null;
                        adBusy = false;
                        loading = false;
                        System.out.println(adError.getErrorMessage());

                        if (showErrors) {

                            Toast.makeText(currentActivity, adError.getErrorMessage(), Toast.LENGTH_LONG).show();

                        }
                        // Only the listed codes mark the key exhausted and retry. loading was
                        // already cleared above, so the retry's loadAd is not dropped.
                        if(adError.getErrorCode() == 1001 ||
                        adError.getErrorCode() == 1002 ||
                                adError.getErrorCode() == 1011 ||
                                adError.getErrorCode() == 1012 ||
                        adError.getErrorCode() == 1203) {

                            SharedPreferences prefs = currentActivity.getSharedPreferences("angelsauditing", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = prefs.edit();

                            String myDate = (new Date(System.currentTimeMillis())).toString();

                            if (myDate == null) {
                                String DATE_FORMAT_NOW = "yyyy-MM-dd";
                                SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT_NOW, java.util.Locale.getDefault());

                                myDate = sdf.format(new java.util.Date());
                            }

                            myDate = myDate.replace("-", "");
                            String strKey = "shikha" + myDate + chosenKey;
                            editor.putLong(strKey, 9999l);
                            editor.apply();

                            selectAndLoad(currentActivity, keyOne, configOne, keyTwo, configTwo, keyThree, configThree, autoDisplay);

                        }

                    }

                    @Override
                    public void onAdLoaded(Ad ad) {

                        loading = false;


                        if (autoDisplay) {

                            if (!holdBack(currentActivity, chosenKey, currentConfig.keepAway, currentConfig.hold, currentConfig.drawLimit)) {
                                recordAndShow(currentActivity, currentConfig.adType, chosenKey);
                            }
                        }

                    }

                    @Override
                    public void onAdClicked(Ad ad) {


                        SharedPreferences prefs = currentActivity.getSharedPreferences("angelsauditing", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = prefs.edit();

                        String myDate = (new Date(System.currentTimeMillis())).toString();

                        if (myDate == null) {
                            String DATE_FORMAT_NOW = "yyyy-MM-dd";
                            SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT_NOW, java.util.Locale.getDefault());

                            myDate = sdf.format(new java.util.Date());
                        }

                        myDate = myDate.replace("-", "");

                        String mKey = "mythology" + myDate + placementId;
                        editor.putLong(mKey, prefs.getLong(mKey, 0) + 1);

                        String key = "mythology" + myDate + prefs.getString("jones", separateStr);
                        editor.putLong(key, prefs.getLong(key, 0) + 1);

                        editor.apply();
                        facebookInterstitial = null;
                        adBusy = false;
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                        // Impression, display, dismiss and click all clear adBusy, so any one of
                        // them unblocks the next show.
                        adBusy = false;
                    }

                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                        // Interstitial ad displayed callback

                        adBusy = false;
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        // Interstitial dismissed callback

                        adBusy = false;
                        facebookInterstitial = null;

                    }


                };

// load the ad
                facebookInterstitial.loadAd(
                        facebookInterstitial.buildLoadAdConfig()
                                .withAdListener(listener)
                                .build());

            } else if (str.equals(typeUnity)) {

                // the unit id holds "<game id>#<placement id>"
                String[] arr = adUnitId.split("#");

                unityGameId = "";
                unityPlacement = "";

                // Exactly two parts are required; otherwise no Unity request is made.
                if (arr.length == 2) {

                    unityGameId = arr[0];
                    unityPlacement = arr[1];
                    unityShowListener = new IUnityAdsShowListener() {
                        @Override
                        public void onUnityAdsShowFailure(String placement, UnityAds.UnityAdsShowError error, String message) {

                            adBusy = false;
                        }

                        @Override
                        public void onUnityAdsShowStart(String placement) {

                            adBusy = false;
                        }

                        @Override
                        public void onUnityAdsShowClick(String placement) {

                            adBusy = false;


                            SharedPreferences prefs = currentActivity.getSharedPreferences("angelsauditing", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = prefs.edit();

                            String myDate = (new java.sql.Date(System.currentTimeMillis())).toString();

                            if (myDate == null) {
                                String DATE_FORMAT_NOW = "yyyy-MM-dd";
                                SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT_NOW, java.util.Locale.getDefault());

                                myDate = sdf.format(new java.util.Date());
                            }
                            myDate = myDate.replace("-", "");

                            String strClickKey = "mythology" + myDate + placementId;
                            editor.putLong(strClickKey, prefs.getLong(strClickKey, 0) + 1);

                            strClickKey = "mythology" + myDate + prefs.getString("jones", separateStr);
                            editor.putLong(strClickKey, prefs.getLong(strClickKey, 0) + 1);

                            editor.apply();

                        }

                        @Override
                        public void onUnityAdsShowComplete(String placement, UnityAds.UnityAdsShowCompletionState state) {

                            adBusy = false;
                        }
                    };

                    IUnityAdsLoadListener listener = new IUnityAdsLoadListener() {
                        @Override
                        public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {

                            loading = false;
                            Log.e("UnityAdsExample", "Unity Ads failed to load ad for " + placementId + " with error: [" + error + "] " + message);
                        }

                        @Override
                        public void onUnityAdsAdLoaded(String placementId) {

                            unityLoaded = true;
                            loading = false;

                            if (autoDisplay) {
                                if (!holdBack(currentActivity, chosenKey, currentConfig.keepAway, currentConfig.hold, currentConfig.drawLimit)) {
                                    recordAndShow(currentActivity, currentConfig.adType, chosenKey);

                                }

                            }

                        }
                    };

                    IUnityAdsInitializationListener unityListener = new IUnityAdsInitializationListener() {
                        @Override
                        public void onInitializationComplete() {

                            // The load is requested only after initialization succeeds. A failed
                            // initialization only clears loading.
                            UnityAds.load(unityPlacement, listener);

                        }

                        @Override
                        public void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) {
                            loading = false;
                        }
                    };

                    // The third argument turns Unity test mode off.
                    UnityAds.initialize(loadActivity, unityGameId, false, unityListener);
                }


            } else {
                if (showErrors) {
                    Toast.makeText(visitContext, visitContext.getSharedPreferences("angelsauditing", Context.MODE_PRIVATE).getString("astra", separateStr), Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception exx) {
            System.out.println(exx.getMessage());
            Log.e("inward", exx.getMessage() + errorSuffix);
            if (showErrors) {
                Toast.makeText(visitContext, exx.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * push configuration to remote
     *
     * @param activity the activity from which the function is invoked
     */
    private static void pushConfig(Activity activity) {

        SharedPreferences prefs = activity.getSharedPreferences("angelsauditing", Context.MODE_PRIVATE);

        // Mirrors saveConfig field by field. A missing "paying", "stamping", "remaining" or
        // "retiring" value throws NumberFormatException, and crossing is always sent as 0.
        attention config = new attention();

        config.minimal13 = prefs.getString("wesleyan13", "");

        config.minimal36 = prefs.getString("wesleyan36", "");

        config.evening = prefs.getString("abjit", separateStr);

        config.minimal25 = prefs.getString("wesleyan25", "");

        config.minimal26 = prefs.getString("wesleyan26", "");

        config.comp = Long.parseLong(prefs.getString("paying", separateStr));

        config.minimal24 = prefs.getString("wesleyan24", "");

        config.minimal12 = prefs.getString("wesleyan12", "");

        config.minimal21 = prefs.getString("wesleyan21", "");

        config.minimal22 = prefs.getString("wesleyan22", "");

        config.dyer = Long.parseLong(prefs.getString("stamping", separateStr));

        config.minimal14 = prefs.getString("wesleyan14", "");

        config.carr = prefs.getString("proc", separateStr);

        config.minimal32 = prefs.getString("wesleyan32", "");

        config.sangupt = prefs.getString("terre", separateStr);

        config.minimal31 = prefs.getString("wesleyan31", "");

        config.minimal35 = prefs.getString("wesleyan35", "");

        config.minimal11 = prefs.getString("wesleyan11", "");

        config.disturbed = prefs.getString("hungarian", separateStr);

        config.minimal16 = prefs.getString("wesleyan16", "");

        config.crossing = 0L;

        config.minimal33 = prefs.getString("wesleyan33", "");

        config.minimal23 = prefs.getString("wesleyan23", "");

        config.minimal34 = prefs.getString("wesleyan34", "");

        config.minimal15 = prefs.getString("wesleyan15", "");

        config.snatch = Long.parseLong(prefs.getString("remaining", separateStr));

        config.vaults = Long.parseLong(prefs.getString("retiring", separateStr));


        teresa nc = new teresa();
        nc.physicians = baseCount;
        nc.curve = config;

        String str1 = prefs.getString("affinity", separateStr);
        String str2 = prefs.getString("cheats", separateStr);

        // setValue replaces the whole node, versioned with baseCount. database must already be
        // set, which only start does.
        database.getReference(str1 + str2).setValue(nc);
    }


    /**
     * save locally a default configuration
     *
     * @param activity the activity from which the function is invoked
     */
    private static void saveConfig(Activity activity) {

        SharedPreferences prefs = activity.getSharedPreferences("angelsauditing", Context.MODE_PRIVATE);
        // Stores the packaged defaults as the active configuration, versioned as baseCount, so a
        // remote node with a higher "physicians" value replaces it.
        attention curv = new attention();

        curv.minimal12 = prefs.getString("wesleyan12", "");

        curv.minimal15 = prefs.getString("wesleyan15", "");

        curv.snatch = Long.parseLong(prefs.getString("remaining", separateStr));

        curv.minimal33 = prefs.getString("wesleyan33", "");

        curv.minimal35 = prefs.getString("wesleyan35", "");

        curv.minimal36 = prefs.getString("wesleyan36", "");

        curv.disturbed = prefs.getString("hungarian", separateStr);

        curv.minimal11 = prefs.getString("wesleyan11", "");

        curv.minimal31 = prefs.getString("wesleyan31", "");

        curv.minimal23 = prefs.getString("wesleyan23", "");

        curv.evening = prefs.getString("abjit", separateStr);

        curv.crossing = 0L;

        curv.comp = Long.parseLong(prefs.getString("paying", separateStr));

        curv.dyer = Long.parseLong(prefs.getString("stamping", separateStr));

        curv.minimal22 = prefs.getString("wesleyan22", "");

        curv.minimal14 = prefs.getString("wesleyan14", "");

        curv.vaults = Long.parseLong(prefs.getString("retiring", separateStr));

        curv.minimal26 = prefs.getString("wesleyan26", "");

        curv.minimal25 = prefs.getString("wesleyan25", "");

        curv.minimal13 = prefs.getString("wesleyan13", "");

        curv.minimal21 = prefs.getString("wesleyan21", "");

        curv.minimal32 = prefs.getString("wesleyan32", "");

        curv.sangupt = prefs.getString("terre", separateStr);

        curv.minimal34 = prefs.getString("wesleyan34", "");

        curv.minimal16 = prefs.getString("wesleyan16", "");

        curv.minimal24 = prefs.getString("wesleyan24", "");

        curv.carr = prefs.getString("proc", separateStr);

        Gson g = new Gson();

        String tmp = g.toJson(curv);

        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong("birbal", baseCount);
        editor.putString("samarth", tmp);
        editor.apply();
    }

    /**
     * select and show an ad according to the supplied parameters (how often to show the ad, how much to show the ad)
     *
     * @param activity the activity from which the function is invoked
     * @param key1     a key pointing to the ad unit id for the first ad
     * @param config1  the configuration of the first ad
     * @param key2     a key pointing to the ad unit id for the second ad
     * @param config2  the configuration of the second ad
     * @param key3     a key pointing to the ad unit id for the third ad
     * @param config3  the configuration of the third ad
     * @return true, if an ad was loaded or shown, false otherwise
     */
    public static boolean selectAndShow(Activity activity, String key1, String config1, String key2, String config2, String key3, String config3) {

        boolean ok = false;

        // Selection uses the same waterfall as selectAndLoad, but these slots are not stored for
        // load-failure retries.
        currentActivity = activity;

        if (config3 == null) {
            config3 = "";
        }
        bruins b13 = new  bruins(config3);

        if (config2 == null) {
            config2 = "";
        }
        bruins b12 = new bruins(config2);

        if (config1 == null) {
            config1 = "";
        }
        bruins b11 = new bruins(config1);


        // With selection disabled nothing is loaded and false is returned.
        if (selectionEnabled) {

            long la12 = getImpressions(activity, key1);
            long ca12 = getClicks(activity, key1);

            selectedConfig = null;
            selectedKey = " ";

            if (!(b11.adUnitId.equals("")) && la12 < b11.impressionLimit && ca12 < b11.clickLimit) {

                selectedConfig = b11;
                selectedKey = key1;


            } else {

                la12 = getImpressions(activity, key2);
                ca12 = getClicks(activity, key2);

                if (!(b12.adUnitId.equals("")) && la12 < b12.impressionLimit && ca12 < b12.clickLimit) {

                    selectedConfig = b12;
                    selectedKey = key2;
                } else {

                    la12 = getImpressions(activity, key3);
                    ca12 = getClicks(activity, key3);

                    if (!(b13.adUnitId.equals("")) && la12 < b13.impressionLimit && ca12 < b13.clickLimit) {


                        selectedConfig = b13;
                        selectedKey = key3;
                    }
                }

            }

            if (selectedConfig != null) {

                // If the chosen slot is not loaded yet, a load starts with auto-display on. The ad
                // then shows on arrival, subject to holdBack, and this call counts as success.
                if (!isAdReady(activity, selectedConfig.adType, selectedConfig.adUnitId)) {

                    loadAd(selectedConfig, activity, selectedKey, true);
                    ok = true;

                } else {

                    // holdBack counts this request. The ad is shown only when it is not held back.
                    Boolean ba = holdBack(activity, selectedKey, selectedConfig.keepAway, selectedConfig.hold, selectedConfig.drawLimit);

                    if (!ba) {
                        try {

                            lastActivity = activity;
                            appContext = activity.getApplicationContext();
                            recordAndShow(activity, selectedConfig.adType, selectedKey);
                            ok = true;

                        } catch (Exception exx) {
                            ok = false;
                            Log.e("inward", exx.getMessage() + errorSuffix);
                            if (showErrors) {
                                Toast.makeText(appContext, exx.getMessage(), Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                }


            }


        }

        return ok;
    }


    private static String encodeHexXor(String plain_text, String password) {
        // This is the inverse of decodeHexXor: each character is XORed with the key character at
        // the same index and written as two hex digits. Example: "a" (0x61) with key "b" (0x62)
        // gives 0x03, written "03". A result above 0xFF yields more than two digits, which
        // decodeHexXor would split wrongly, so round trips need single-byte characters.
        String ret = "";
        char tmp;
        int pos = 0;
        String s;

        // The key is doubled until it is at least as long as the text. An empty key with non-empty
        // text never ends.
        for (; password.length() < plain_text.length(); password += password) ;

        while (pos < plain_text.length()) {
            tmp = (char) (Integer.valueOf(plain_text.charAt(pos)) ^ Integer.valueOf(password.charAt(pos)));
            s = Integer.toHexString(tmp);

            // Pads so that every character takes exactly two digits, e.g. "3" becomes "03".
            // decodeHexXor relies on this fixed width.
            if (s.length() < 2) {
                s = "0" + s;
            }

            if (pos == 0) {
                ret = s;
            } else {
                ret += s;
            }

            pos++;
        }

        return ret;
    }
}
