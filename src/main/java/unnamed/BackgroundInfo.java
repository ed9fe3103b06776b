package unnamed;

/**
 * A widget cell's resolved background: its color and alpha (0..1), as BackgroundResolver leaves
 * them in its result.
 */
public final class BackgroundInfo {
    public int color;
    public float alpha;
}
