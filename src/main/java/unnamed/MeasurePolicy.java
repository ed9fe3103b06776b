/*
 * Measures a list of children with a layout renderer and a long argument, giving a MeasuredTarget.
 */
package unnamed;

import java.util.List;

public interface MeasurePolicy {
    MeasuredTarget measure(LayoutRenderer layoutRenderer, List list, long j);
}
