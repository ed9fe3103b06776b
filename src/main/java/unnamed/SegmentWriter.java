/*
 * A layout callback that places up to three layouts inside the LayoutAlignment scope it receives,
 * each through placeRtlAware with its own offset and length. The source always goes at offset 0;
 * secondary and tertiary are optional and are placed next, in that order, only when non-null.
 * Invoking returns UnitValue.INSTANCE.
 */
package unnamed;

public final class SegmentWriter extends FunctionBase2 implements ScopeInitializer {
    public final SizedLayout source;
    public final int sourceLength;
    public final SizedLayout secondary;
    public final int secondaryOffset;
    public final int secondaryLength;
    public final SizedLayout tertiary;
    public final int tertiaryOffset;
    public final int tertiaryLength;

    public SegmentWriter(
            SizedLayout source, int sourceLength,
            SizedLayout secondary, int secondaryOffset, int secondaryLength,
            SizedLayout tertiary, int tertiaryOffset, int tertiaryLength) {
        super(1);
        this.source = source;
        this.sourceLength = sourceLength;
        this.secondary = secondary;
        this.secondaryOffset = secondaryOffset;
        this.secondaryLength = secondaryLength;
        this.tertiary = tertiary;
        this.tertiaryOffset = tertiaryOffset;
        this.tertiaryLength = tertiaryLength;
    }

    @Override
    public final Object invoke(Object object) {
        // The argument must be a LayoutAlignment; anything else throws ClassCastException.
        LayoutAlignment parentScope = (LayoutAlignment) object;
        LayoutAlignment.placeRtlAware(parentScope, source, 0, sourceLength);
        if (secondary != null) {
            LayoutAlignment.placeRtlAware(parentScope, secondary,
                    secondaryOffset, secondaryLength);
        }
        if (tertiary != null) {
            LayoutAlignment.placeRtlAware(parentScope, tertiary,
                    tertiaryOffset, tertiaryLength);
        }
        return UnitValue.INSTANCE;
    }
}
