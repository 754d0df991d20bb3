package app.ui.listener.tab;

import android.animation.Animator;
import android.view.View;

import com.belnorex.dictionaries.fragment.tab.TypeFragment;

import common.util.AnimationUtils;
import layer.dialog.core.anim.LayerAnimator;

/**
 * 类型分类弹窗的入场/退场动画适配器。
 * 分别委托给 AnimationUtils 中定义的静态动画方法。
 */
public class TypeDialogAnimator implements LayerAnimator {
    /**
     * The fragment is unused. Enter and exit use the zoom helpers of AnimationUtils.
     */
    public TypeDialogAnimator(TypeFragment fragment) {
    }

    @Override
    public Animator inAnim(View view) {
        return AnimationUtils.createInAnim(view);
    }

    @Override
    public Animator outAnim(View view) {
        return AnimationUtils.createOutAnim(view);
    }
}
