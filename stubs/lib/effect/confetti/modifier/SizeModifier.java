// Stands in for Leonids' SpeedModuleAndRangeInitializer (com.plattysoft.leonids), which no registry
// serves; the name is the one the calling code uses. Gives each piece a random speed (pixels per
// millisecond) in a random direction between two angles (degrees, 0 = right, 90 = down).
package lib.effect.confetti.modifier;

import java.util.Random;

import lib.effect.confetti.ConfettiEmitter;

public class SizeModifier implements ConfettiEmitter.Initializer {

    private final float minSpeed;
    private final float maxSpeed;
    private final int minAngle;
    private final int maxAngle;

    public SizeModifier(float minSpeed, float maxSpeed, int minAngle, int maxAngle) {
        this.minSpeed = minSpeed;
        this.maxSpeed = maxSpeed;
        this.minAngle = minAngle;
        this.maxAngle = maxAngle;
    }

    @Override
    public void apply(ConfettiEmitter.Piece piece, Random random) {
        float speed = minSpeed + random.nextFloat() * (maxSpeed - minSpeed);
        double angle = Math.toRadians(minAngle + random.nextInt(maxAngle - minAngle + 1));
        piece.speedX = (float) (speed * Math.cos(angle));
        piece.speedY = (float) (speed * Math.sin(angle));
    }
}
