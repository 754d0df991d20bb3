// Stand-in for the maker SDK's preference helper (com.raldator.zh.bafenyilib.util.PreferenceUtil),
// which is not served: keeps the values in the app's SharedPreferences file "bfy_preference".
package com.raldator.zh.bafenyilib.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

public final class PreferenceUtil {

    private static SharedPreferences prefs() {
        return Utils.getApp().getSharedPreferences("bfy_preference", Context.MODE_PRIVATE);
    }

    public static void put(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static void put(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public static void put(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean def) {
        return prefs().getBoolean(key, def);
    }

    public static int getInt(String key, int def) {
        return prefs().getInt(key, def);
    }

    public static String getString(String key, String def) {
        return prefs().getString(key, def);
    }
}
