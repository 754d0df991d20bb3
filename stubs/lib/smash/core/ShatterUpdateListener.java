// Stands in for the shake listener of ParticleSmasher's SmashAnimator (com.ifadai:particlesmasher),
// which no registry serves: on each frame it jolts the target view by up to 5% of its size, so the
// view trembles before it shatters.
package lib.smash.core;

import android.animation.ValueAnimator;
import android.view.View;

import java.util.Random;

public class ShatterUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    private final View target;
    private final Random random = new Random();

    /** The shatter is the one the shake belongs to; only its target view moves. */
    public ShatterUpdateListener(ShatterAnimation shatter, View target) {
        this.target = target;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        target.setTranslationX((random.nextFloat() - 0.5f) * target.getWidth() * 0.05f);
        target.setTranslationY((random.nextFloat() - 0.5f) * target.getHeight() * 0.05f);
    }
}
