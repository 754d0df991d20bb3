package app.ui.listener.tab;

import android.animation.Animator;
import android.view.View;

import com.belnorex.dictionaries.fragment.tab.HomeFragment;

import common.util.AnimationUtils;
import layer.dialog.core.anim.LayerAnimator;

/**
 * 首页弹窗的入场/退场动画适配器。
 * 使用 AnimationUtils 中定义的动画。
 */
public class HomeDialogAnimator implements LayerAnimator {
    /**
     * The fragment is unused. Both animations come from the zoom helpers in AnimationUtils.
     */
    public HomeDialogAnimator(HomeFragment fragment) {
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
