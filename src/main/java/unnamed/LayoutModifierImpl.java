/*
 * Measures by calling the function stored in measureBlock with the scope, the frames and the boxed
 * constraints, casting its result to MeasuredTarget; reassigning measureBlock changes how later
 * measurements behave.
 */
package unnamed;

import kotlin.jvm.functions.Function3;

public final class LayoutModifierImpl extends ItemKey implements MeasureHost {
    public Function3 measureBlock;

    @Override
    public final MeasuredTarget measure(MeasureContext scope, FrameProvider frames, long constraints) {
        // Pass the constraints to the measure block in their wrapped form
        return (MeasuredTarget) this.measureBlock.invoke(scope, frames, PackedConstraints.box(constraints));
    }

    @Override
    public final String toString() {
        return "LayoutModifierImpl(measureBlock=" + this.measureBlock + ")";
    }
}
