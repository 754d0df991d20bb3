package app.ui.listener.tab;

import android.animation.Animator;
import android.view.View;

import com.belnorex.dictionaries.fragment.tab.TypeFragment;

import common.util.AnimationUtils;
import o.a.a.v;

/**
 * 类型分类弹窗的入场/退场动画适配器。
 * 分别委托给 AnimationUtils 中定义的静态动画方法。
 */
public class TypeDialogAnimator implements v.a {
    /**
     * The fragment is unused. Enter and exit use the non-scale helpers of AnimationUtils.
     */
    public TypeDialogAnimator(TypeFragment fragment) {
    }

    @Override
    public Animator inAnim(View view) {
        return AnimationUtils.createEnterAnimation(view);
    }

    @Override
    public Animator outAnim(View view) {
        return AnimationUtils.createExitAnimation(view);
    }
}
