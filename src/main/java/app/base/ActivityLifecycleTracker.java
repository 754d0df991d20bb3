/*
 * Counts started activities on the shared App object to tell when the whole app moves between
 * foreground and background. On a return to the foreground, it decides whether to open the
 * splash-ad screen. onActivityStarted raises app.activityCount and onActivityStopped lowers it.
 * The foreground branch runs only when the count reaches 1 while isBackground is set, and the
 * background branch only when the count falls to zero or below while it is clear, so each move
 * fires once. The background branch stamps lastSwitchTime, which the foreground branch reads to
 * ignore quick returns. Event codes 6 and 7 go out through a BaseActivity.
 */
package app.base;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raldator.zh.bafenyilib.base.BFYBaseActivity;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.belnorex.dictionaries.activity.SplashActivity;
import com.belnorex.dictionaries.activity.SplashAdActivity;
import com.belnorex.dictionaries.base.App;

import app.ad.AdUtils;

public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    public final App app;

    public ActivityLifecycleTracker(App app) {this.app = app;}

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // 应用从后台进入前台
        app.activityCount++;

        // A second activity starting while one is already visible pushes the count above 1, so
        // only the first start after going to background counts as a return.
        if (app.activityCount == 1 && app.isBackground) {
            Log.e("MyApplication", "onActivityStarted: 应用进入前台");
            app.isBackground = false;

            if (activity instanceof BaseActivity) {
                ((BaseActivity) activity).postEventBus(6);
            }

            // 仅在初始化完成后继续
            if (!app.isInited) {
                return;
            }

            // 检查切换时间间隔（防抖处理）
            long currentTime = System.currentTimeMillis();
            // Example: stopped at 10000 ms and started at 10500 ms gives 500 < 700, so the return
            // is a fast switch, lastSwitchTime stays 10000 and no ad opens. Started at 10800 ms
            // gives 800, so the stamp moves and the checks go on. isBackground is already cleared
            // in both cases.
            final boolean isFastSwitch = (currentTime - app.lastSwitchTime < 700);
            if (!isFastSwitch) {
                app.lastSwitchTime = currentTime;
            }

            if (isFastSwitch) {
                return;
            }

            // 检查广告状态
            if (App.adState != 0) {
                return;
            }

            // 检查是否需要屏蔽广告
            boolean isBanAd = PreferenceUtil.getBoolean("banAd", false);
            // banAd is cleared as soon as it is read, so it suppresses only the next return to the
            // foreground.
            if (isBanAd) {
                PreferenceUtil.put("banAd", false);
                return;
            }

            // 排除启动相关的Activity
            if (activity instanceof SplashActivity || activity instanceof SplashAdActivity) {
                return;
            }

            if (AdUtils.allowNavigation()) {
                return;
            }

            // Only activities of the library base type get the ad screen. It opens 100 ms later
            // and is skipped if the activity has started finishing by then.
            if (activity instanceof BFYBaseActivity) {
                // 延迟100ms打开开屏广告页
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!activity.isFinishing()) {
                            activity.startActivity(new Intent(activity, SplashAdActivity.class));
                        }
                    }
                }, 100);
            }
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
    }


    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        // 应用进入后台
        app.activityCount--;
        // The "<= 0" test also fires if the count has dropped below zero.
        if (app.activityCount <= 0 && !app.isBackground) {
            Log.e("MyApplication", "onActivityStarted: 应用进入后台");
            if (activity instanceof BaseActivity) {
                ((BaseActivity) activity).postEventBus(7);
            }
            app.isBackground = true;
            app.lastSwitchTime = System.currentTimeMillis();
            // banService is reset each time the app moves to the background.
            PreferenceUtil.put("banService", false);
        }
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
    }
}
