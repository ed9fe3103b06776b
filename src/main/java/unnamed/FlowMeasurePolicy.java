/*
 * Measures every child with the same constraints and sizes the layout to the largest child width
 * and height. It publishes that size into the shared state holder, then places the measured
 * children through LayoutItemsApplier.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class FlowMeasurePolicy implements MeasurePolicy {
    /**
     * Set by the first layout-ready pass; after that, passes that are not layout-ready leave the
     * published size unchanged.
     */
    public boolean dirty;
    public final StateHolder3 state;

    public FlowMeasurePolicy(StateHolder3 outState) {
        this.state = outState;
    }

    @Override
    public final MeasuredTarget measure(LayoutRenderer measure, List placeables, long constraints) {
        int width = 0;
        int height = 0;
        SizedLayout frameAt;

        final Collection list = placeables;
        ArrayList duration = new ArrayList(placeables.size());
        int i2 = 0;
        int i3 = list.size();
        while (i2 < i3) {
            frameAt = ((FrameProvider) placeables.get(i2)).getFrameAt(constraints);
            width = Math.max(width, frameAt.width);
            height = Math.max(height, frameAt.height);
            duration.add(frameAt);
            i2++;
        }
        if (measure.isLayoutReady()) {
            this.dirty = true;
            // Width goes in the high 32 bits and height in the low 32 bits; width 3 and height 5
            // pack to 0x0000000300000005.
            this.state.state.setValue(new PackedSize2(0xffffffffL & height | ((long) width) << 32));
        } else if (!this.dirty) {
            this.state.state.setValue(new PackedSize2(0xffffffffL & height | ((long) width) << 32));
        }
        final LayoutItemsApplier placeAction = new LayoutItemsApplier(0, duration);
        return measure.measureLayout(width, height, EmptyMapHolder.EMPTY, placeAction);
    }
}
