/*
 * Layer animator for the lucky draw screen that reuses the shared in and out animations from
 * AnimationUtils.
 */
package app.idiom.callbacks;

import android.animation.Animator;
import android.view.View;

import com.belnorex.dictionaries.activity.LuckyDrawActivity;

import common.util.AnimationUtils;
import layer.dialog.core.anim.LayerAnimator;

public class LuckyDrawAnyLayerAnimator implements LayerAnimator {
	public LuckyDrawAnyLayerAnimator(LuckyDrawActivity activity) {
	}

	@Override
	public Animator inAnim(View target) {
		return AnimationUtils.createInAnim(target);
	}

	@Override
	public Animator outAnim(View target) {
		return AnimationUtils.createOutAnim(target);
	}
}
