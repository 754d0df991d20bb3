// Stand-in for the maker SDK's remote configuration (com.raldator.zh.bafenyilib.config.BFYConfig),
// which is not served. Values come from the SharedPreferences file "bfy_config" (string values,
// which a run or a test may write); a missing value gives the caller's default.
package com.raldator.zh.bafenyilib.config;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

public final class BFYConfig {

    public static final String PREFS = "bfy_config";

    private static String appId = "";
    private static String appSecret = "";
    private static String appVersionCode = "0";

    /** Keeps what the app identifies itself with; only the values read back are kept. */
    public static void init(String appName, String packageName, String appId, String appSecret, String versionName,
                            String versionCode, String channel, String oaid, String appTag) {
        BFYConfig.appId = appId;
        BFYConfig.appSecret = appSecret;
        BFYConfig.appVersionCode = versionCode;
    }

    public static String getOtherParamsForKey(String key, String def) {
        return Utils.getApp().getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(key, def);
    }

    public static String getAdServer() {
        return getOtherParamsForKey("adServer", "");
    }

    public static String getLastUpdateTime() {
        return getOtherParamsForKey("lastUpdateTime", "");
    }

    /** Unset, it equals the running version, so no update is offered. */
    public static String getUpdateVersion() {
        return getOtherParamsForKey("updateVersion", getAppVersionCode());
    }

    public static String getAppVersionCode() {
        return appVersionCode;
    }

    public static boolean getTenseCity() {
        return "true".equals(getOtherParamsForKey("tenseCity", "false"));
    }

    public static String getStaticticalAppid() {
        return appId;
    }

    public static String getStatisticalAppSecret() {
        return appSecret;
    }
}
