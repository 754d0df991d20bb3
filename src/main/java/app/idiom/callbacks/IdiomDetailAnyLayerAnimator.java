package app.idiom.callbacks;

import android.animation.Animator;
import android.view.View;

import com.belnorex.dictionaries.activity.IdiomDetailActivity;

import h.l.a.j.AnimationUtils;

import o.a.a.v;

/**
 * Layer animator for the idiom detail screen; the activity argument is not kept.
 */
public class IdiomDetailAnyLayerAnimator implements v.a {
	public IdiomDetailAnyLayerAnimator(IdiomDetailActivity activity) {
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
