// Stands in for the update listener of Leonids' ParticleSystem animator (com.plattysoft.leonids),
// which no registry serves: each frame moves the emitter's pieces to the animator's time.
package lib.effect.confetti;

import android.animation.ValueAnimator;

public class ConfettiUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    private final ConfettiEmitter emitter;

    public ConfettiUpdateListener(ConfettiEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        emitter.onUpdate((int) animation.getAnimatedValue());
    }
}
