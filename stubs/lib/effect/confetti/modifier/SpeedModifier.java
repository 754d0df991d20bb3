// Stands in for Leonids' ScaleInitializer (com.plattysoft.leonids), which no registry serves; the name
// is the one the calling code uses. Gives each piece a random scale between two values.
package lib.effect.confetti.modifier;

import java.util.Random;

import lib.effect.confetti.ConfettiEmitter;

public class SpeedModifier implements ConfettiEmitter.Initializer {

    private final float minScale;
    private final float maxScale;

    public SpeedModifier(float minScale, float maxScale) {
        this.minScale = minScale;
        this.maxScale = maxScale;
    }

    @Override
    public void apply(ConfettiEmitter.Piece piece, Random random) {
        piece.scale = minScale + random.nextFloat() * (maxScale - minScale);
    }
}
