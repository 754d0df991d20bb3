/*
 * Handles the outcome of the ad watched to claim a draw prize, where rewardCount -1 means the VIP
 * prize.
 */
package app.idiom.callbacks;

import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.blankj.utilcode.util.ToastUtils;
import com.belnorex.dictionaries.activity.LuckyDrawActivity;

import com.blankj.utilcode.util.SPUtils;

import app.ad.AdResultCallback;
import app.ad.MessageEvent;
import app.ad.VipManager;

import layer.dialog.core.LayerDialog;

import org.greenrobot.eventbus.EventBus;

public class LuckyDrawRewardCallback implements AdResultCallback {
    public final LuckyDrawActivity activity;
    public final int rewardCount;
    public final LayerDialog dialog;

    public LuckyDrawRewardCallback(LuckyDrawActivity activity, int rewardCount, LayerDialog dialog) {
        this.activity = activity;
        this.rewardCount = rewardCount;
        this.dialog = dialog;
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onResult(boolean isWatched) {
        if (isWatched) {
            // The -1 stored first is overwritten below, with -2 for VIP or with the reward count
            // otherwise.
            SPUtils.getInstance().put("isShowSignInSuccessAnyLayer", -1);
            // A VIP prize posts MessageEvent(1) and finishes the activity; any other prize shows
            // the success dialog.
            if (rewardCount == -1) {
                EventBus.getDefault().post(new MessageEvent(1));
                activity.finish();
            } else {
                LuckyDrawActivity.showSuccessDialog(activity, rewardCount);
            }

            if (rewardCount == -1) {
                VipManager.getInstance().setVip(true);
                SPUtils.getInstance().put("isShowSignInSuccessAnyLayer", -2);
            } else {
                // Adds the reward to the stored lookCount, e.g. 2 stored plus a reward of 3 gives
                // 5.
                PreferenceUtil.put("lookCount", PreferenceUtil.getInt("lookCount", 0) + rewardCount);
                SPUtils.getInstance().put("isShowSignInSuccessAnyLayer", rewardCount);
            }
            // The claim dialog is dismissed only after a watched ad; otherwise it stays open and a
            // toast says the ad was not finished.
            dialog.controller.dismiss();
        } else {
            ToastUtils.showShort("未看完，不能获得奖励！");
        }
    }
}
