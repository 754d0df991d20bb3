package app.idiom.callbacks;

import android.animation.Animator;
import android.view.View;

import com.belnorex.dictionaries.activity.LuckyDrawActivity;

import common.util.AnimationUtils;
import layer.dialog.core.anim.LayerAnimator;

/**
 * Returns the shared in and out animations as the result dialog's enter and exit animators.
 */
public class ResultDialogAnimator implements LayerAnimator {
    public ResultDialogAnimator(LuckyDrawActivity activity) {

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
