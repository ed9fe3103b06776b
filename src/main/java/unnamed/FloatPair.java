package unnamed;

/**
 * An immutable pair of floats.
 */
public final class FloatPair {
    public final float x;
    public final float y;

    public FloatPair(float f, float f2) {
        this.x = f;
        this.y = f2;
    }

    /** A random value from x up to y (a range such as ArenaActor.computeScreenBounds's). */
    public final float random() {
        return this.x + java.util.concurrent.ThreadLocalRandom.current().nextFloat() * (this.y - this.x);
    }

    public final float randomValue() {
        return random();
    }

    /** Whether value lies from x through y (the range read as ArenaActor.computeScreenPoint's edges). */
    public final boolean contains(float value) {
        return value >= this.x && value <= this.y;
    }
}
