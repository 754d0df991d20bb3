/*
 * Handles the outcome of a rewarded ad that unlocks a word detail. When the viewing finished, it
 * closes the unlock dialog, raises a stored view counter and opens the detail for the saved id and
 * list position. Otherwise it only shows a toast saying the reward was not earned. onShow logs an
 * analytics event when the ad appears.
 */
package app.idiom.callbacks;

import com.raldator.zh.bafenyilib.base.BFYBaseActivity;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.blankj.utilcode.util.ToastUtils;
import com.belnorex.dictionaries.activity.DetailsActivity;

import app.ad.AdResultCallback;

import common.util.AnimationUtils;
import layer.dialog.core.LayerDialog;

public final class DetailsUnlockCallback implements AdResultCallback {
	public final BFYBaseActivity activity;
	public final LayerDialog layer;
	public final String detailId;
	public final int position;

	public DetailsUnlockCallback(BFYBaseActivity activity, LayerDialog layer, String detailId, int position) {
		this.activity = activity;
		this.layer = layer;
		this.detailId = detailId;
		this.position = position;
	}

	@Override
	public void onResult(boolean result) {
		if (result) {
			// The layer may be null or already hidden, so dismiss is called only on a dialog that
			// is still showing.
			if (layer != null && layer.isShowing()) {
				layer.controller.dismiss();
			}
			// The counter defaults to 0, so the first successful viewing stores 1.
			int lookCount = PreferenceUtil.getInt("lookCount", 0);
			lookCount++;
			PreferenceUtil.put("lookCount", lookCount);
			DetailsActivity.openWordDetail(activity, detailId, position);
		} else {
			ToastUtils.showShort("未看完，不能获得奖励！");
		}
	}

	@Override
	public void onShow() {
		AnimationUtils.onEvent(activity, "007_2.0.0_function5");
	}
}
