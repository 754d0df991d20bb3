// Stand-in for the maker SDK's entry points (com.raldator.zh.bafenyilib.BFYMethod), which are not
// served. Links, sharing, rating and updates start the matching Android intents; the version and
// city answers come from BFYConfig; reports are sent nowhere. Ads stay on and review state off:
// only a test's own call to setStatesForTest changes them.
package com.raldator.zh.bafenyilib;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.raldator.zh.bafenyilib.config.BFYConfig;
import com.raldator.zh.bafenyilib.util.Enum.ShowUpdateType;
import com.raldator.zh.bafenyilib.util.Enum.UrlType;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BFYMethod {

    /** The quoted Gradle coordinate of one of the maker's SDKs; group 1 is its version. */
    private static final Pattern SDK_COORDINATE = Pattern.compile("'com\\.gitee\\.dvoyages:[^:']+:([^:'@]+)");

    private static boolean reviewState = false;
    private static boolean showAdState = true;

    /** For tests only. */
    public static void setStatesForTest(boolean review, boolean showAd) {
        reviewState = review;
        showAdState = showAd;
    }

    public static boolean isReviewState() {
        return reviewState;
    }

    public static boolean isShowAdState() {
        return showAdState;
    }

    /** The versions of the maker's SDKs among the dependency lines, joined by "_", e.g. "2.0.5_3.0.0_3.2.3". */
    public static String getRelyVersion(String[] dependencies) {
        StringBuilder versions = new StringBuilder();
        for (String line : dependencies) {
            Matcher matcher = SDK_COORDINATE.matcher(line);
            if (matcher.find()) {
                versions.append(versions.length() > 0 ? "_" : "").append(matcher.group(1));
            }
        }
        return versions.toString();
    }

    /** Opens the address BFYConfig holds under the type's name; with none set nothing opens. */
    public static void openUrl(Activity activity, UrlType type) {
        String url = BFYConfig.getOtherParamsForKey(type.name(), "");
        if (!url.isEmpty()) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    }

    public static void share(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, activity.getApplicationInfo().loadLabel(activity.getPackageManager())
                + " " + marketUri(activity));
        activity.startActivity(intent);
    }

    public static void score(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, marketUri(activity)));
    }

    /** Updates go through the app store page. */
    public static void updateApk(Activity activity) {
        score(activity);
    }

    public static void getUpdateType(boolean showDialog, boolean manual, BFYMethodListener.IUpdateTypeCallback callback) {
        boolean newer = Integer.parseInt(BFYConfig.getUpdateVersion()) > Integer.parseInt(BFYConfig.getAppVersionCode());
        callback.onResult(newer ? ShowUpdateType.ShowUpdateTypeNormal : ShowUpdateType.ShowUpdateTypeNone);
    }

    /** Answers on the main thread with BFYConfig's "tenseCity" value. */
    public static void getTenseCity(String appId, String appSecret, String channel, BFYMethodListener.ITenseCityCallback callback) {
        boolean tenseCity = BFYConfig.getTenseCity();
        new Handler(Looper.getMainLooper()).post(() -> callback.onShowResult(tenseCity, false, "", ""));
    }

    /** Nothing is reported from here. */
    public static void setPhoneState(boolean state) {
    }

    /** Nothing is reported from here. */
    public static void report(Activity activity, String msg) {
    }

    private static Uri marketUri(Activity activity) {
        return Uri.parse("market://details?id=" + activity.getPackageName());
    }
}
