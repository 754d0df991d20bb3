/*
 * Shows reward video and splash ads through the ad SDK. showRewardAd reports success at once when
 * ads are off or the user is VIP, and stops with a toast when offline. Otherwise it shows a
 * loading dialog that cannot be cancelled, starts a six-second countdown and requests the video.
 * The show callback, the close callback and the countdown share the static loadState,
 * loadingDialog and countDownTimer, so a second call overwrites the dialog and timer of the first.
 */
package app.ad;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldator.zh.bafenyilib.config.BFYConfig;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.bfy.adlibrary.BFYAdMethod;
import com.bfy.adlibrary.impl.RewardVideoAdCallBack;
import com.bfy.adlibrary.impl.SplashAdCallBack;
import com.blankj.utilcode.util.ToastUtils;
import com.os5a.no72m.cl7.R;

import layer.dialog.core.LayerDialog;

/**
 * 激励视频广告与开屏广告展示工具类。
 * 激励视频加载期间显示加载对话框，6 秒倒计时结束后按加载状态处理。
 */
public class AdManager {

    /**
     * Shared across calls. The show and close callbacks reset it to 0, a failed countdown sets it
     * to 1, and the countdown compares it with 1 or 2.
     */
    public static int loadState = 0;
    public static LayerDialog loadingDialog;
    public static CountDownTimer countDownTimer;

    /**
     * Returns silently, with no callback, when the activity is finishing or no network is
     * available.
     */
    public static void showRewardAd(final Activity activity, final String desc, final boolean isStop, final AdResultCallback adResultCallback) {
        if (activity.isFinishing()) {
            return;
        }
        if (AdUtils.allowNavigation()) {
            adResultCallback.onResult(true);
            return;
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (mNetworkInfo == null || !mNetworkInfo.isAvailable()) {
            ToastUtils.showShort("网络未连接，请连接网络！");
            return;
        }
        loadingDialog = new LayerDialog(activity);
        loadingDialog.setContentView(R.layout.dialog_loading_ad);
        loadingDialog.setBackCancelable(false);
        loadingDialog.setOutsideCancelable(false);
        loadingDialog.setBackgroundColor(activity.getResources().getColor(R.color.dialog_bg));
        // desc replaces the layout's default text only when it is not empty, and desc must not be
        // null.
        loadingDialog.setBinder(viewHolder -> {
            TextView textView = viewHolder.getView(R.id.tv_text);
            if (!desc.equals("")) {
                textView.setText(desc);
            }
            ImageView imageView = viewHolder.getView(R.id.ivLoading);
            // One full turn per second about the image's centre, repeated without end.
            RotateAnimation rotateAnimation = new RotateAnimation(0, 360,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setDuration(1000);
            rotateAnimation.setInterpolator(new LinearInterpolator());//不停顿
            rotateAnimation.setRepeatCount(Animation.INFINITE);//无限重复
            rotateAnimation.setRepeatMode(Animation.RESTART);//重新从头执行
            imageView.startAnimation(rotateAnimation);
        });
        loadingDialog.show();
        // The countdown starts before the ad request, so the dialog is dismissed within six
        // seconds even if no show callback arrives. onTick only logs the seconds left.
        countDownTimer = new CountDownTimer(6000, 1000) {
            @Override
            public void onTick(long l) {
                Log.e("AdManager", "l: " + l / 1000);
            }

            @Override
            public void onFinish() {
                if (loadingDialog != null) {
                    loadingDialog.controller.dismiss();
                }
                try {
                    // The target state is 1 when isStop is true, else 2. Example with isStop true:
                    // the first timeout sees 0, shows the toast and sets 1. A second timeout in a
                    // row sees 1, resets to 0 and reports success. This class itself writes only 0
                    // and 1.
                    if (loadState == (isStop ? 1 : 2)) {
                        loadState = 0;
                        adResultCallback.onResult(true);
                    } else {
                        ToastUtils.showShort("加载失败，请重试！");
                        loadState = 1;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
        // Error and reward callbacks do nothing, so a failed load is settled only by the
        // countdown.
        BFYAdMethod.showRewardVideoAd(activity, true, BFYConfig.getAdServer(), BFYConfig.getOtherParamsForKey("adJson", ""), new RewardVideoAdCallBack() {
            @Override
            public void onCloseRewardVideo(boolean isSuccess) {
                // banAd is true while the video shows and false after it closes. The result is
                // delivered 100 ms later on the handler's thread, after loadState is reset.
                PreferenceUtil.put("banAd", false);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadState = 0;
                        adResultCallback.onResult(isSuccess);
                    }
                }, 100);
            }

            @Override
            public void onErrorRewardVideo(boolean isSuccess, String errorMsg, int state, boolean skip) {

            }

            @Override
            public void onGetReward(boolean isSuccess, int customResult, String custom, int rewardId, String url) {

            }

            @Override
            public void onShowRewardVideo(boolean isSuccess) {
                PreferenceUtil.put("banAd", true);
                adResultCallback.onShow();
                // Cleanup runs on the UI thread. Cancelling the timer removes the timeout path,
                // which leaves the close callback to report the result.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadState = 0;
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                        }
                        if (loadingDialog != null) {
                            loadingDialog.controller.dismiss();
                        }
                    }
                });
            }
        });
    }


    // 开屏广告
    public static void showSplashAd(Activity activity, ViewGroup consView, boolean isAuditing, SplashSkipListener listener) {
        // A finishing activity gets no splash, and the listener is not called.
        if (activity.isFinishing()) {
            return;
        }
        // Only skipNextPager is forwarded; errors, clicks and show events do nothing. The splash
        // style defaults to "one" when the splashAd param is absent.
        BFYAdMethod.showSplashAd(activity, consView, BFYConfig.getAdServer(), BFYConfig.getOtherParamsForKey("adJson", ""), isAuditing, BFYConfig.getOtherParamsForKey("splashAd", "one"), new SplashAdCallBack() {
            @Override
            public void OnError(boolean success, String message, int errType) {

            }

            @Override
            public void OnClick() {

            }

            @Override
            public void OnShow(boolean success) {

            }

            @Override
            public void skipNextPager() {
                listener.skipNextPager();
            }
        });
    }
}
