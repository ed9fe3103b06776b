/*
 * Mutable point (x, y) with optional from and to time values. toString renders it as "[x, y,
 * fromLabel, toLabel]".
 */
package unnamed;

public final class TrackSegment {
    public float x;
    public float y;
    public TimeValue from;
    public TimeValue to;

    @Override // java.lang.Object
    public final String toString() {
        float x = this.x;
        float y = this.y;
        TimeValue radarMoment = this.from;
        // A missing time value gives a null label instead of failing.
        String fromLabel = radarMoment != null ? radarMoment.label : null;
        TimeValue radarMoment2 = this.to;
        String toLabel = radarMoment2 != null ? radarMoment2.label : null;
        StringBuilder builder = CommonHelpers.buildMixedString("[", x, ", ", y, ", ");
        return Diagnostics.appendAllReturn(builder, fromLabel, ", ", toLabel, "]");
    }
}
