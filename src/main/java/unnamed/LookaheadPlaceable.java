package unnamed;

/**
 * A placeable with a measure result whose alignment lines can be read (Compose's
 * LookaheadCapablePlaceable, under the name the alignment-line cache reads it by): MeasureCache
 * reads a coordinator's or a lookahead delegate's line positions through it.
 */
public abstract class LookaheadPlaceable extends SizedLayout {
    public abstract boolean hasMeasureResult();

    public abstract MeasuredTarget getMeasureResult();

    /**
     * The position of the alignment line in the measure result (Compose's Placeable.get), or
     * Integer.MIN_VALUE when there is no measure result or it has no such line.
     */
    public int getAlignmentValue(AlignmentKey line) {
        if (!hasMeasureResult()) {
            return Integer.MIN_VALUE;
        }
        Object value = getMeasureResult().getValues().get(line);
        return value != null ? ((Number) value).intValue() : Integer.MIN_VALUE;
    }
}
