package com.belnorex.dictionaries.base;

import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;

import com.blankj.utilcode.util.Utils;

import java.util.ArrayList;

import app.ad.OaidHelper;
import app.base.ActivityLifecycleTracker;
import app.base.AppInitializer;

/**
 * The application. onCreate only prepares the utilities and the foreground tracker; the SDK setup
 * waits for init(), which runs once the privacy notice has been accepted.
 */
public class App extends Application {

    private static App instance;

    public static boolean hasNewVersion;
    // 0 is a normal launch.
    public static int intoType;
    // Anything other than 0 suppresses the splash ad on return from the background.
    public static int adState;
    public static String appTag = "";
    // The app ships no font files, so the system faces are used.
    public static Typeface boldTypeface = Typeface.DEFAULT_BOLD;
    public static Typeface regularTypeface = Typeface.DEFAULT;

    public Context context;
    public String oaid = "";
    // Set by AppInitializer once the SDK config is initialised.
    public boolean isInited;
    // The remote "isApplyInitPermission" flag.
    public boolean checkPermission;
    // Candidate characters of the current idiom game question.
    public ArrayList<String> cachedWords;
    public int activityCount;
    public boolean isBackground;
    public long lastSwitchTime;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        context = this;
        Utils.init(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleTracker(this));
    }

    /**
     * Called after the privacy notice is accepted: looks up the device id, then initialises the
     * SDK config through AppInitializer.
     */
    public void init() {
        OaidHelper.getDeviceIds(new AppInitializer(this));
    }
}
