/*
 * Measure policy that sizes a layout to its largest child, clamped to the packed constraints j;
 * only kind 0 is defined, and INSTANCE is of that kind. With no children the layout takes the
 * minimums of j. With one child its frame is used directly. With several children, each frame is
 * measured, the largest width and height are kept, and all frames are placed by a
 * LayoutItemsApplier.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class MaxSizeMeasurePolicy extends BaseWrapper {
    public static final MaxSizeMeasurePolicy INSTANCE;
    public final int kind;

    static {
        MaxSizeMeasurePolicy obj = new MaxSizeMeasurePolicy(0);
        INSTANCE = obj;
    }

    public MaxSizeMeasurePolicy(int i) {
        super();
        this.kind = i;
    }

    @Override
    public final MeasuredTarget measure(LayoutRenderer LayoutRenderer, List list, long j) {
        // Any other kind throws.
        switch (this.kind) {
            case 0:

                int size = list.size();
                EmptyMap emptyMap = EmptyMap.INSTANCE;
                if (size != 0) {
                    if (size == 1) {
                        SizedLayout frameAt = ((FrameProvider) list.get(0)).getFrameAt(j);
                        return LayoutRenderer.measureLayout(PackedConstraints.constrainWidth(frameAt.width, j), PackedConstraints.constrainHeight(frameAt.height, j), emptyMap, new PlacementAction(frameAt, 7));
                    }
                    ArrayList frames = new ArrayList(list.size());
                    int itemCount = ((Collection) list).size();
                    int maxWidth = 0;
                    int maxHeight = 0;
                    // For example, frames of 40×10 and 20×30 give 40×30 before clamping to j.
                    for (int i = 0; i < itemCount; i++) {
                        SizedLayout frameAt = ((FrameProvider) list.get(i)).getFrameAt(j);
                        maxWidth = Math.max(frameAt.width, maxWidth);
                        maxHeight = Math.max(frameAt.height, maxHeight);
                        frames.add(frameAt);
                    }
                    return LayoutRenderer.measureLayout(PackedConstraints.constrainWidth(maxWidth, j), PackedConstraints.constrainHeight(maxHeight, j), emptyMap, new LayoutItemsApplier(1, frames));
                }
                return LayoutRenderer.measureLayout(PackedConstraints.minWidth(j), PackedConstraints.minHeight(j), emptyMap, FunctionDispatcher.IGNORE_ALIGNMENT);
            default:
                throw new IllegalStateException("Undefined measure and it is required");
        }
    }
}
