// Stands in for the end listener of Leonids' ParticleSystem animator (com.plattysoft.leonids), which
// no registry serves: when the burst ends (or is cancelled) its view and pieces are removed.
package lib.effect.confetti;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class ConfettiEndListener extends AnimatorListenerAdapter {

    private final ConfettiEmitter emitter;

    public ConfettiEndListener(ConfettiEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        emitter.cleanup();
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        emitter.cleanup();
    }
}
