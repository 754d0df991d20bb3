package app.idiom.callbacks;

import android.animation.Animator;
import android.view.View;

import com.belnorex.dictionaries.activity.LuckyDrawActivity;

import common.util.AnimationUtils;
import layer.dialog.core.anim.LayerAnimator;

/**
 * Returns the shared in and out animations as the description dialog's enter and exit animators.
 */
public class DescDialogAnimator implements LayerAnimator {
    public DescDialogAnimator(LuckyDrawActivity activity) {

    }

    @Override
    public Animator inAnim(View root) {
        return AnimationUtils.createInAnim(root);
    }

    @Override
    public Animator outAnim(View root) {
        return AnimationUtils.createOutAnim(root);
    }
}
