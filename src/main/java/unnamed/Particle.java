package unnamed;

/**
 * One twinkling light of a ParticleEffect (the garland lights): its display object, its colour,
 * its own phase on the effect's blink wave and its progress toward the next refresh, which the
 * effect advances by its speed each tick and repaints at 1 (or while NaN, as on the first tick).
 */
public final class Particle {
    public final ParticleEffect owner;
    public final DisplayObject display;
    public final int color;
    /** Offset of this light on the effect's triangle wave, so the lights do not blink together. */
    public final float phase;
    public float progress = Float.NaN;

    public Particle(ParticleEffect owner, DisplayObject display, int color) {
        this.owner = owner;
        this.display = display;
        this.color = color;
        this.phase = RandomGenerator.PROVIDER.nextFloat();
    }
}
