package support.utils;

import android.app.Application;
import android.util.Log;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.Utils;

/**
 * Sizes and facts about the installed app.
 */
public class DensityUtils {

    public static int dp2px(float dp) {
        return SizeUtils.dp2px(dp);
    }

    public static Application getApp() {
        return Utils.getApp();
    }

    public static String getAppName() {
        return AppUtils.getAppName();
    }

    public static String getPackageName() {
        return AppUtils.getAppPackageName();
    }

    public static String getVersionName() {
        return AppUtils.getAppVersionName();
    }

    public static int getVersionCode() {
        return AppUtils.getAppVersionCode();
    }

    /**
     * Statistics event with a value; no statistics service is linked, so it goes to the log.
     */
    public static void recordEvent(String key, String value) {
        Log.i("event", key + "=" + value);
    }
}
