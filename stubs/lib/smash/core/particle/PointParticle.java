// Stands in for ParticleSmasher's DropParticle (com.ifadai:particlesmasher), which no registry serves:
// after a short random wait it drops from its own point, speeding up, drifting a little sideways and
// fading.
package lib.smash.core.particle;

import android.graphics.Point;
import android.graphics.Rect;

import java.util.Random;

public class PointParticle extends Particle {

    private final float startX;
    private final float startY;
    private final float driftX;
    private final float dropY;
    private final float begin;

    public PointParticle(Point point, int color, int radius, Rect bound, float endValue, Random random, float horizontalMultiple, float verticalMultiple) {
        this.color = color;
        this.radius = radius;
        startX = point.x;
        startY = point.y;
        cx = startX;
        cy = startY;
        driftX = (random.nextFloat() - 0.5f) * radius * 4f * horizontalMultiple;
        dropY = bound.height() / 2f * verticalMultiple * (0.5f + random.nextFloat());
        begin = random.nextFloat() * 0.4f;
    }

    @Override
    public void advance(float value, float endValue) {
        float fraction = value / endValue;
        if (fraction < begin) {
            return;
        }
        float t = (fraction - begin) / (1f - begin);
        cx = startX + driftX * t;
        cy = startY + dropY * t * t;
        alpha = 1f - t;
    }
}
