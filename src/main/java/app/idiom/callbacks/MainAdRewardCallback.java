/*
 * Handles the rewarded ad result on the main screen. On success it closes the dialog, logs an
 * event and asks the activity to show its tips overlay. Two seconds later it animates ll_tips back
 * to its resting state and hides the overlay. A failure only shows a toast. onShow logs a separate
 * event when the ad appears.
 */
package app.idiom.callbacks;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ToastUtils;
import com.belnorex.dictionaries.activity.MainActivity;

import app.ad.AdResultCallback;

import common.util.AnimationUtils;
import layer.dialog.core.LayerDialog;
import lib.smash.core.Smasher;

public class MainAdRewardCallback implements AdResultCallback {
	public final MainActivity activity;
	public final LayerDialog layer;

	public MainAdRewardCallback(MainActivity activity, LayerDialog layer) {
		this.activity = activity;
		this.layer = layer;
	}

	@Override
	public void onResult(boolean result) {
		if (result) {
			layer.controller.dismiss();
			AnimationUtils.onEvent(activity, "004_2.0.0_function3");

			// The no-argument Handler binds to the calling thread's Looper, so onResult has to run
			// on a thread that has one, such as the main thread.
			activity.showAdOverTipsDialog();

			// Hide the reward tips again after two seconds
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					// ll_tips is animated only while smasher is set. The animation takes 100 ms
					// and ends at scale 1, zero translation and full alpha.
					if (activity.smasher != null) {
						Smasher smasher = activity.smasher;
						View ll_tips = activity.ll_tips;
						if (smasher == null) {
							throw null;
						}
						ll_tips.animate().setDuration(100L).setStartDelay(0L).scaleX(1.0f).scaleY(1.0f).translationX(0.0f).translationY(0.0f).alpha(1.0f).start();
					}
					ViewGroup cl_show_ad_over_tips = activity.cl_show_ad_over_tips;
					if (cl_show_ad_over_tips != null) {
						// INVISIBLE keeps the overlay's layout space, unlike GONE. Clearing
						// ll_tips' animation drops any view animation still attached to it.
						cl_show_ad_over_tips.setVisibility(View.INVISIBLE);
						activity.ll_tips.clearAnimation();
					}
				}
			}, 2000L);
		} else {
			ToastUtils.showShort("未看完，不能获得奖励！");
		}
	}

	@Override
	public void onShow() {
		AnimationUtils.onEvent(activity, "003_2.0.0_ad1");
	}
}
