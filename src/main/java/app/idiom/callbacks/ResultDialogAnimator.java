package app.idiom.callbacks;

import android.animation.Animator;
import android.view.View;

import com.belnorex.dictionaries.activity.LuckyDrawActivity;

import h.l.a.j.g_2;

import o.a.a.v;

/**
 * Returns g_2.a and g_2.b as the result dialog's enter and exit animators.
 */
public class ResultDialogAnimator implements v.a {
    public ResultDialogAnimator(LuckyDrawActivity activity) {

    }

    @Override
    public Animator inAnim(View root) {
        return g_2.a(root);
    }

    @Override
    public Animator outAnim(View root) {
        return g_2.b(root);
    }
}
