package unnamed;

/**
 * Shared scratch table of an arc's cumulative lengths, one entry per degree of a quarter turn
 * (entries 0 to 90); the easing setup fills it and scales it so that entry 90 equals 1.
 */
public final class ArcLengthTable {
    public static final float[] values = new float[91];
}
