// Stands in for ParticleSmasher's FloatParticle (com.ifadai:particlesmasher), which no registry serves:
// after a short random wait it floats from its own point towards one side (1 left, 2 right, 3 up,
// 4 down), wavering across that way, and fades.
package lib.smash.core.particle;

import android.graphics.Point;
import android.graphics.Rect;

import java.util.Random;

public class DirectionalParticle extends Particle {

    private final float startX;
    private final float startY;
    private final float moveX;
    private final float moveY;
    private final float waver;
    private final float begin;

    public DirectionalParticle(int orientation, Point point, int color, int radius, Rect bound, float endValue, Random random, float horizontalMultiple, float verticalMultiple) {
        this.color = color;
        this.radius = radius;
        startX = point.x;
        startY = point.y;
        cx = startX;
        cy = startY;
        float across = (0.5f + random.nextFloat()) * bound.width() * horizontalMultiple;
        float along = (0.5f + random.nextFloat()) * bound.height() * verticalMultiple;
        moveX = orientation == 1 ? -across : orientation == 2 ? across : 0f;
        moveY = orientation == 3 ? -along : orientation == 4 ? along : 0f;
        waver = (random.nextFloat() - 0.5f) * radius * 8f;
        begin = random.nextFloat() * 0.4f;
    }

    @Override
    public void advance(float value, float endValue) {
        float fraction = value / endValue;
        if (fraction < begin) {
            return;
        }
        float t = (fraction - begin) / (1f - begin);
        float sway = waver * (float) Math.sin(t * Math.PI * 2);
        cx = startX + moveX * t + (moveX == 0f ? sway : 0f);
        cy = startY + moveY * t + (moveY == 0f ? sway : 0f);
        alpha = 1f - t;
    }
}
