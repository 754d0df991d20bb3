// Stands in for ParticleSmasher's ExplosionParticle (com.ifadai:particlesmasher), which no registry
// serves: starts near the middle of the view, flies out sideways and upwards (scaled by the
// multiples), falls back under gravity, grows a little and fades.
package lib.smash.core.particle;

import android.graphics.Rect;

import java.util.Random;

public class BurstParticle extends Particle {

    private final float startX;
    private final float startY;
    private final float travelX;
    private final float riseY;
    private final float fallY;
    private final float baseRadius;
    private final float begin;
    private final float end;

    public BurstParticle(int color, int radius, Rect bound, float endValue, Random random, float horizontalMultiple, float verticalMultiple) {
        this.color = color;
        baseRadius = radius * (0.5f + random.nextFloat());
        this.radius = baseRadius;
        startX = bound.centerX() + (random.nextFloat() - 0.5f) * bound.width() / 2f;
        startY = bound.centerY() + (random.nextFloat() - 0.5f) * bound.height() / 2f;
        cx = startX;
        cy = startY;
        travelX = (random.nextFloat() * 2f - 1f) * bound.width() / 2f * horizontalMultiple;
        riseY = -random.nextFloat() * bound.height() / 2f * verticalMultiple;
        // Pulls the particle back down so that it ends one view height below where it started.
        fallY = -riseY + bound.height();
        begin = random.nextFloat() * 0.1f;
        end = 1f - random.nextFloat() * 0.3f;
    }

    @Override
    public void advance(float value, float endValue) {
        float fraction = value / endValue;
        if (fraction < begin || fraction > end) {
            alpha = 0f;
            return;
        }
        float t = (fraction - begin) / (end - begin);
        cx = startX + travelX * t;
        cy = startY + riseY * t + fallY * t * t;
        radius = baseRadius * (1f + t / 2f);
        alpha = 1f - t;
    }
}
