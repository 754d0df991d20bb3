/*
 * Layer animator that hands both the entering and the leaving animation of a dialog view to the
 * shared helpers in AnimationUtils.
 */
package app.idiom.callbacks;

import android.animation.Animator;
import android.view.View;

import common.util.AnimationUtils;
import layer.dialog.core.anim.LayerAnimator;

public final class DefaultAnyLayerAnimator implements LayerAnimator {
	@Override
	public Animator inAnim(View target) {
		return AnimationUtils.createInAnim(target);
	}

	@Override
	public Animator outAnim(View target) {
		return AnimationUtils.createOutAnim(target);
	}
}
