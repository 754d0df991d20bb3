// Stands in for ParticleSmasher's Particle (com.ifadai:particlesmasher), which no registry serves: one
// coloured circle of a shattered view, moved by advance() as the shatter animator runs.
package lib.smash.core.particle;

public abstract class Particle {

    public int color;
    public float radius;
    /** 0 (hidden) to 1 (opaque). */
    public float alpha = 1f;
    public float cx;
    public float cy;

    /** Moves the particle to the animator value, which runs from 0 to endValue. */
    public abstract void advance(float value, float endValue);
}
