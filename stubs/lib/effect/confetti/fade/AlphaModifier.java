// Stands in for Leonids' AlphaModifier (com.plattysoft.leonids), which no registry serves: moves a
// piece's alpha from one value to another between two ages (milliseconds), eased by an interpolator.
package lib.effect.confetti.fade;

import android.view.animation.Interpolator;

import lib.effect.confetti.ConfettiEmitter;

public class AlphaModifier implements ConfettiEmitter.TimedModifier {

    private final int fromAlpha;
    private final int toAlpha;
    private final long startMillis;
    private final long endMillis;
    private final Interpolator interpolator;

    public AlphaModifier(int fromAlpha, int toAlpha, long startMillis, long endMillis, Interpolator interpolator) {
        this.fromAlpha = fromAlpha;
        this.toAlpha = toAlpha;
        this.startMillis = startMillis;
        this.endMillis = endMillis;
        this.interpolator = interpolator;
    }

    @Override
    public void apply(ConfettiEmitter.Piece piece, long millis) {
        if (millis < startMillis) {
            piece.alpha = fromAlpha;
        } else if (millis > endMillis) {
            piece.alpha = toAlpha;
        } else {
            float fraction = interpolator.getInterpolation((millis - startMillis) / (float) (endMillis - startMillis));
            piece.alpha = (int) (fromAlpha + (toAlpha - fromAlpha) * fraction);
        }
    }
}
