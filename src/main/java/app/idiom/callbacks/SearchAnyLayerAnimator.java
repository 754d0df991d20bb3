package app.idiom.callbacks;

import android.animation.Animator;
import android.view.View;

import com.belnorex.dictionaries.activity.SearchActivity;

import common.util.AnimationUtils;
import layer.dialog.core.anim.LayerAnimator;

/**
 * Layer animator for the search screen's camera-permission layer, using the shared in and out
 * animations.
 */
public class SearchAnyLayerAnimator implements LayerAnimator {
	public SearchAnyLayerAnimator(SearchActivity activity) {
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
