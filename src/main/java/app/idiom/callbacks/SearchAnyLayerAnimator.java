package app.idiom.callbacks;

import android.animation.Animator;
import android.view.View;

import com.belnorex.dictionaries.activity.SearchActivity;

import h.l.a.j.AnimationUtils;

import o.a.a.v;

/**
 * Layer animator for the search screen, using the search-specific in and out animations.
 */
public class SearchAnyLayerAnimator implements v.a {
	public SearchAnyLayerAnimator(SearchActivity activity) {
	}

	@Override
	public Animator inAnim(View target) {
		return AnimationUtils.createSearchInAnim(target);
	}

	@Override
	public Animator outAnim(View target) {
		return AnimationUtils.createSearchOutAnim(target);
	}
}
