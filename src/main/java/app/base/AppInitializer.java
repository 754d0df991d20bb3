/*
 * Initializes the BFYConfig library with the app's identity values and the oaid held on App, then
 * sets app.isInited, which ActivityLifecycleTracker checks before showing any splash ad. As the
 * oaid callback, onError stores "error" as the oaid, records an event and runs the same init
 * posted to the main looper. initConfig runs it directly on the calling thread.
 */
package app.base;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.raldator.zh.bafenyilib.config.BFYConfig;
import com.belnorex.dictionaries.base.App;

import app.ad.OaidHelper;
import support.utils.DensityUtils;

public class AppInitializer implements OaidHelper.OaidCallback {

    public final App app;

    public AppInitializer(App app) {
        this.app = app;
    }

    public void onError(@NonNull String msg) {
        // The oaid is stored before init because init reads app.oaid.
        app.oaid = "error";
        DensityUtils.recordEvent("oaid_", "error");
        new Handler(Looper.getMainLooper()).post(() -> {
            BFYConfig.init(DensityUtils.getAppName(), DensityUtils.getPackageName(), "YOUR_BFY_APP_ID", "YOUR_BFY_APP_SECRET", DensityUtils.getVersionName(), String.valueOf(DensityUtils.getVersionCode()), "yingyongbao", app.oaid, App.appTag);
            app.isInited = true;
        });
    }

    public void initConfig() {
        BFYConfig.init(DensityUtils.getAppName(), DensityUtils.getPackageName(), "YOUR_BFY_APP_ID", "YOUR_BFY_APP_SECRET", DensityUtils.getVersionName(), String.valueOf(DensityUtils.getVersionCode()), "yingyongbao", app.oaid, App.appTag);
        app.isInited = true;
    }
}
