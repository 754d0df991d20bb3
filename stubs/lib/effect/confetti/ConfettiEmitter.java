// Stands in for Leonids' ParticleSystem (com.plattysoft.leonids), which no registry serves. It keeps
// its state in public fields because MainActivity drives a one-shot burst itself: it sets the modifiers
// and the emit area, calls emitParticle, adds a ConfettiView to the container and runs the animator,
// whose ConfettiUpdateListener moves the pieces and ConfettiEndListener clears them away.
package lib.effect.confetti;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

public class ConfettiEmitter {

    /** Sets a new piece's starting values. */
    public interface Initializer {
        void apply(Piece piece, Random random);
    }

    /** Changes a piece as it ages (milliseconds since it was emitted). */
    public interface TimedModifier {
        void apply(Piece piece, long millis);
    }

    /** Pixels per dp. */
    public final float particleSize;
    public final List<Initializer> particleModifiers = new ArrayList<>();
    public final List<TimedModifier> timedModifiers = new ArrayList<>();
    /** How long each piece lives, in milliseconds. */
    public final long duration;
    /** The most pieces alive at once. */
    public final int particleCount;
    public final int[] containerLocation = new int[2];
    public int minX;
    public int maxX;
    public int minY;
    public int maxY;
    /** Pieces emitted so far. */
    public int startTime;
    /** The time the caller gives for emitting to end; pieces are only emitted by emitParticle. */
    public long endTime;
    public final ViewGroup container;
    public final List<Piece> particles = new ArrayList<>();
    public ConfettiView confettiView;
    public ValueAnimator animator;

    private final Drawable drawable;
    private final Random random = new Random();

    public ConfettiEmitter(Activity activity, int maxParticles, int drawableResId, long timeToLive) {
        container = activity.findViewById(android.R.id.content);
        container.getLocationInWindow(containerLocation);
        particleSize = activity.getResources().getDisplayMetrics().density;
        particleCount = maxParticles;
        duration = timeToLive;
        drawable = ContextCompat.getDrawable(activity, drawableResId).mutate();
        int size = Math.round(8 * particleSize);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : size,
                drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : size);
    }

    /** True when gravity holds all the bits of the given gravity constant. */
    public boolean hasGravity(int gravity, int wanted) {
        return (gravity & wanted) == wanted;
    }

    /** Emits one piece at a random point of the emit area, starting at the given animator time. */
    public void emitParticle(long delay) {
        if (particles.size() >= particleCount) {
            return;
        }
        Piece piece = new Piece();
        for (Initializer initializer : particleModifiers) {
            initializer.apply(piece, random);
        }
        piece.startX = minX + random.nextInt(maxX - minX + 1);
        piece.startY = minY + random.nextInt(maxY - minY + 1);
        piece.x = piece.startX;
        piece.y = piece.startY;
        piece.start = delay;
        particles.add(piece);
        startTime++;
    }

    /** Moves every piece to the given animator time and drops the expired ones. */
    void onUpdate(long millis) {
        Iterator<Piece> iterator = particles.iterator();
        while (iterator.hasNext()) {
            if (!iterator.next().update(millis)) {
                iterator.remove();
            }
        }
        if (confettiView != null) {
            confettiView.invalidate();
        }
    }

    void cleanup() {
        if (confettiView != null) {
            container.removeView(confettiView);
            confettiView = null;
        }
        particles.clear();
    }

    /** One piece of confetti: the emitter's drawable moved, turned, scaled and faded. */
    public class Piece {
        public float startX;
        public float startY;
        public float x;
        public float y;
        /** Pixels per millisecond. */
        public float speedX;
        public float speedY;
        /** Pixels per millisecond squared. */
        public float accelerationX;
        public float accelerationY;
        /** Degrees per second. */
        public float rotationSpeed;
        public float rotation;
        public float scale = 1f;
        public int alpha = 255;
        long start;

        boolean update(long millis) {
            long age = millis - start;
            if (age > duration) {
                return false;
            }
            x = startX + speedX * age + accelerationX * age * age;
            y = startY + speedY * age + accelerationY * age * age;
            rotation = rotationSpeed * age / 1000f;
            for (TimedModifier modifier : timedModifiers) {
                modifier.apply(this, age);
            }
            return true;
        }

        void draw(Canvas canvas) {
            float halfWidth = drawable.getBounds().width() / 2f;
            float halfHeight = drawable.getBounds().height() / 2f;
            canvas.save();
            canvas.translate(x - halfWidth, y - halfHeight);
            canvas.rotate(rotation, halfWidth, halfHeight);
            canvas.scale(scale, scale, halfWidth, halfHeight);
            drawable.setAlpha(alpha);
            drawable.draw(canvas);
            canvas.restore();
        }
    }
}
