// Stands in for Leonids' RotationSpeedInitializer (com.plattysoft.leonids), which no registry serves;
// the name is the one the calling code uses. Gives each piece a random spin (degrees per second).
package lib.effect.confetti.modifier;

import java.util.Random;

import lib.effect.confetti.ConfettiEmitter;

public class ColorModifier implements ConfettiEmitter.Initializer {

    private final float minRotationSpeed;
    private final float maxRotationSpeed;

    public ColorModifier(float minRotationSpeed, float maxRotationSpeed) {
        this.minRotationSpeed = minRotationSpeed;
        this.maxRotationSpeed = maxRotationSpeed;
    }

    @Override
    public void apply(ConfettiEmitter.Piece piece, Random random) {
        piece.rotationSpeed = minRotationSpeed + random.nextFloat() * (maxRotationSpeed - minRotationSpeed);
    }
}
