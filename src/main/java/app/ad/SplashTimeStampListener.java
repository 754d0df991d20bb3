/*
 * Handles the timestamp result by fetching remote params, using the returned timestamp or, on
 * failure, the current Unix time in seconds. Both branches then finish the same way. They mark the
 * splash activity as allowed to proceed, post proceed to the UI thread if a start is already
 * pending, and write isAudit false when auditMode is set. The callback must be a SplashCallback,
 * since it is cast to reach its activity.
 */
package app.ad;

import android.util.Log;

import com.raldator.zh.bafenyilib.config.BFYConfig;
import com.raldator.zh.bafenyilib.request.BFYRequest;
import com.raldator.zh.bafenyilib.request.BFYRequestListener;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.belnorex.dictionaries.activity.SplashActivity;
import com.belnorex.dictionaries.activity.SplashActivity.SplashCallback;

/**
 * 开屏页时间戳请求结果监听器。
 * 获取时间戳后（失败时用本地时间）拉取远程参数，参数就绪后通知开屏页继续。
 * auditMode 为 true 时把 isAudit 写为 false。
 */
public final class SplashTimeStampListener implements BFYRequestListener.TimeStampResult {
    public final AdUtils.ParamsCallback callback;
    public final boolean auditMode;

    public SplashTimeStampListener(AdUtils.ParamsCallback callback, boolean auditMode) {
        this.callback = callback;
        this.auditMode = auditMode;
    }

    @Override
    public void onResult(boolean flag, String timestamp) {
        if (flag) {
            // The params result flag is ignored, so the completion steps run whether the fetch
            // succeeded or not.
            BFYRequest.getParams(timestamp, BFYConfig.getLastUpdateTime(), new BFYRequestListener.GetParamsResult() {
                @Override
                public void onResult(boolean result) {
                    Log.e("SplashTimeStampListener", "asd= " + BFYConfig.getOtherParamsForKey("isNeedAmend", ""));

                    AdUtils.ParamsCallback cb = SplashTimeStampListener.this.callback;
                    SplashActivity target = ((SplashCallback) cb).activity;
                    // canProceed is set before pendingStart is read. proceed is posted through
                    // runOnUiThread so it runs on the activity's main thread.
                    target.canProceed = true;
                    if (target.pendingStart) {
                        target.runOnUiThread(()-> ((SplashCallback) cb).proceed());
                    }
                    if (auditMode) {
                        //设置审核状态
                        PreferenceUtil.put("isAudit", false);
                    }
                }
            });
        } else {
            // Falls back to local time: currentTimeMillis()/1000 truncates to whole seconds, for
            // example 12345678 ms becomes 12345.
            BFYRequest.getParams(String.valueOf(System.currentTimeMillis()/1000L), BFYConfig.getLastUpdateTime(), new BFYRequestListener.GetParamsResult() {
                @Override
                public void onResult(boolean result) {
                    AdUtils.ParamsCallback cb = SplashTimeStampListener.this.callback;
                    SplashActivity target = ((SplashCallback) cb).activity;
                    target.canProceed = true;
                    if (target.pendingStart) {
                        target.runOnUiThread(()-> ((SplashCallback) cb).proceed());
                    }
                    if (auditMode) {
                        //设置审核状态
                        PreferenceUtil.put("isAudit", false);
                    }
                }
            });
        }
    }
}
