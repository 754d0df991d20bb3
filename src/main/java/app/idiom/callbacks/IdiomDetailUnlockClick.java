/*
 * Clicking the unlock dialog plays a rewarded ad. The idiom detail for the stored word opens only
 * if the ad was watched to the end; otherwise a toast says the reward was not earned.
 */
package app.idiom.callbacks;

import android.view.View;

import com.raldator.zh.bafenyilib.base.BFYBaseActivity;
import com.blankj.utilcode.util.ToastUtils;
import com.belnorex.dictionaries.activity.IdiomDetailActivity;

import app.ad.AdManager;
import app.ad.AdResultCallback;

import layer.dialog.core.LayerDialog;

public final class IdiomDetailUnlockClick implements LayerDialog.ClickListener {
    public final BFYBaseActivity activity;
    public final String word;

    public IdiomDetailUnlockClick(BFYBaseActivity activity, String word) {
        this.activity = activity;
        this.word = word;
    }

    @Override
    public void onClick(LayerDialog layer, View view) {
        AdManager.showRewardAd(activity, "", false, new AdResultCallback() {
            @Override
            public void onResult(boolean result) {
                if (result) {
                    // The layer used here is the onClick parameter captured by the anonymous
                    // callback, so the dialog that was clicked is dismissed only after the ad
                    // reports its result.
                    layer.controller.dismiss();
                    IdiomDetailActivity.start(activity, word);
                } else {
                    ToastUtils.showShort("未看完，不能获得奖励！");
                }
            }

            @Override
            public void onShow() {
            }
        });
    }
}
