/*
 * A road segment that carries its lane sections; the second base argument is fixed at 1500.
 */
package unnamed;

public class RoadLanesActor extends RoadSegment {
    public final LaneSection[] lanes;

    public RoadLanesActor(float f, float f2, float f3, LaneSection[] laneSectionArr) {
        super(f, 1500.0f, f2, f3);
        this.lanes = laneSectionArr;
    }

    public final LaneSection[] getLanes() {
        LaneSection[] laneSectionArr = this.lanes;
        // A null array passed to the constructor makes this throw through throwUninitialized.
        if (laneSectionArr != null) {
            return laneSectionArr;
        }
        AppUtilsKt.throwUninitialized("lanes");
        throw null;
    }
}
