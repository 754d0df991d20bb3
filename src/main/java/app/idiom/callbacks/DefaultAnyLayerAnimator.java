package app.idiom.callbacks;

import android.animation.Animator;
import android.view.View;

import h.l.a.j.AnimationUtils;

import o.a.a.v;

/**
 * Stateless layer animator using the shared default in and out animations.
 */
public final class DefaultAnyLayerAnimator implements v.a {
	@Override
	public Animator inAnim(View target) {
		return AnimationUtils.createInAnim(target);
	}

	@Override
	public Animator outAnim(View target) {
		return AnimationUtils.createOutAnim(target);
	}
}
