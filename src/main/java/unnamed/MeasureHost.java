/*
 * Modifier capability that measures a target from scope, frame provider and constraints.
 */
package unnamed;

public interface MeasureHost extends ModifierNodeCapability {
   MeasuredTarget measure(MeasureContext scope, FrameProvider frameProvider, long constraints);
}
