// Stands in for the end listener ParticleSmasher's SmashAnimator sets on its animator
// (com.ifadai:particlesmasher), which no registry serves: a finished shatter leaves the Smasher.
package lib.smash.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class ShatterEndListener extends AnimatorListenerAdapter {

    private final ShatterAnimation shatter;

    public ShatterEndListener(ShatterAnimation shatter) {
        this.shatter = shatter;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        shatter.smashView.animators.remove(shatter);
        shatter.smashView.invalidate();
    }
}
