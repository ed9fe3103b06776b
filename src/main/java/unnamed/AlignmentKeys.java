package unnamed;

/**
 * The alignment lines layouts share: primary is the first baseline (Compose's FirstBaseline),
 * whose positions from several children merge to the topmost.
 */
public abstract class AlignmentKeys {
    public static final AlignmentKey primary = new AlignmentKey((first, second) -> Math.min(((Number) first).intValue(), ((Number) second).intValue())) {
    };
}
