package unnamed;

/**
 * Range arithmetic of annotated text.
 */
public final class AnnotatedTextUtils {
    /**
     * Whether [lStart, lEnd) and [rStart, rEnd) overlap; an empty range touching or inside the
     * other counts too.
     */
    public static boolean intersects(int lStart, int lEnd, int rStart, int rEnd) {
        return Math.max(lStart, rStart) < Math.min(lEnd, rEnd)
                || (lStart <= rStart && rEnd <= lEnd && (lEnd != rEnd || (rStart == rEnd) == (lStart == lEnd)))
                || (rStart <= lStart && lEnd <= rEnd && (rEnd != lEnd || (lStart == lEnd) == (rStart == rEnd)));
    }
}
