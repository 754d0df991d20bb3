// Stands in for Leonids' AccelerationInitializer (com.plattysoft.leonids), which no registry serves;
// the name is the one the calling code uses. Gives each piece a random acceleration (pixels per
// millisecond squared) in a random direction between two angles (degrees, 90 = down).
package lib.effect.confetti.modifier;

import java.util.Random;

import lib.effect.confetti.ConfettiEmitter;

public class RotateModifier implements ConfettiEmitter.Initializer {

    private final float minAcceleration;
    private final float maxAcceleration;
    private final int minAngle;
    private final int maxAngle;

    public RotateModifier(float minAcceleration, float maxAcceleration, int minAngle, int maxAngle) {
        this.minAcceleration = minAcceleration;
        this.maxAcceleration = maxAcceleration;
        this.minAngle = minAngle;
        this.maxAngle = maxAngle;
    }

    @Override
    public void apply(ConfettiEmitter.Piece piece, Random random) {
        float acceleration = minAcceleration + random.nextFloat() * (maxAcceleration - minAcceleration);
        double angle = Math.toRadians(minAngle + random.nextInt(maxAngle - minAngle + 1));
        piece.accelerationX = (float) (acceleration * Math.cos(angle));
        piece.accelerationY = (float) (acceleration * Math.sin(angle));
    }
}
