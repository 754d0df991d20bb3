// Stands in for ParticleSmasher's SmashAnimator (com.ifadai:particlesmasher), which no registry
// serves. It keeps its state in public fields because MainActivity builds the particle grid and starts
// the animators itself; the animator's value (0 to particleScale) drives every particle, which the
// Smasher draws as a circle.
package lib.smash.core;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import lib.smash.core.particle.Particle;

public class ShatterAnimation {

    /** 1 burst, 2 drop, 3 to 6 float left, right, up, down. */
    public int style = 1;
    public float horizontalMultiple = 3f;
    public float verticalMultiple = 4f;
    public long duration = 1500L;
    public long startDelay = 150L;
    /** The animator's end value. */
    public float particleScale = 1.5f;
    /** Particle radius in pixels; the view is sampled on a grid of this radius. */
    public int radius;
    public final View view;
    public final Smasher smashView;
    public Bitmap bitmap;
    /** The view's bounds in the Smasher. */
    public final Rect rect;
    public final ValueAnimator animator = new ValueAnimator();
    public Particle[][] particles;

    public ShatterAnimation(Smasher smashView, View view) {
        this.smashView = smashView;
        this.view = view;
        radius = Math.max(1, Math.round(2 * view.getResources().getDisplayMetrics().density));
        bitmap = smashView.snapshot(view);
        rect = smashView.rectOf(view);
        animator.setFloatValues(0f, particleScale);
        animator.setInterpolator(new DecelerateInterpolator(0.6f));
    }

    /** Draws the particles at the animator's current value; false when there is nothing to draw. */
    boolean draw(Canvas canvas, Paint paint) {
        if (!animator.isStarted() || particles == null) {
            return false;
        }
        // During the start delay the animator has no value yet and the view itself still shows.
        Object value = animator.getAnimatedValue();
        if (value == null) {
            return true;
        }
        for (Particle[] row : particles) {
            for (Particle particle : row) {
                if (particle == null) {
                    continue;
                }
                particle.advance((float) value, particleScale);
                if (particle.alpha > 0) {
                    paint.setColor(particle.color);
                    paint.setAlpha((int) (Color.alpha(particle.color) * particle.alpha));
                    canvas.drawCircle(particle.cx, particle.cy, particle.radius, paint);
                }
            }
        }
        return true;
    }
}
