// Stand-in for the maker's ad SDK (com.bfy.adlibrary.BFYAdMethod), which is not served. It shows
// no ad: a splash reports skipNextPager, a full-screen video reports closed, and a rewarded video
// reports closed without reward, unless a test's own call to setRewardForTest grants the reward.
// Answers arrive later on the main thread, as the SDK's would.
package com.bfy.adlibrary;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.bfy.adlibrary.impl.FullScreenVideoAdCallback;
import com.bfy.adlibrary.impl.RewardVideoAdCallBack;
import com.bfy.adlibrary.impl.SplashAdCallBack;

public final class BFYAdMethod {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static boolean inited = false;
    private static boolean rewardForTest = false;

    /** For tests only: a rewarded video then reports shown and closed with the reward. */
    public static void setRewardForTest(boolean reward) {
        rewardForTest = reward;
    }

    public static void initAd(Activity activity, String appName, boolean isDebug, String adJson, boolean isAudit) {
        inited = true;
    }

    public static boolean isNotInitAd() {
        return !inited;
    }

    public static boolean isTTInit() {
        return inited;
    }

    public static void showSplashAd(Activity activity, ViewGroup container, String adServer, String adJson,
                                    boolean isAuditing, String splashAd, SplashAdCallBack callBack) {
        MAIN.post(callBack::skipNextPager);
    }

    public static void showFullScreenVideoAd(Activity activity, String adServer, String adJson, FullScreenVideoAdCallback callback) {
        MAIN.post(callback::OnClose);
    }

    public static void showRewardVideoAd(Activity activity, boolean isReward, String adServer, String adJson, RewardVideoAdCallBack callBack) {
        boolean reward = rewardForTest;
        MAIN.post(() -> {
            if (reward) {
                callBack.onShowRewardVideo(true);
            }
            callBack.onCloseRewardVideo(reward);
        });
    }
}
