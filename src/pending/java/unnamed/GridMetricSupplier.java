/*
 * Computes one of three floats from the owner's scroll state, chosen by index. Index 0 gives the
 * combined position: owner value × 500 + primary value. Index 1 gives the same, plus 100 when the
 * state is enabled. Any other index gives the viewport's main-axis size minus the two layout
 * offsets.
 */
package unnamed;

public final class GridMetricSupplier implements NoArgAction {
    public final int index;
    public final ScrollableFragment owner;

    public GridMetricSupplier(final ScrollableFragment owner, final int paramIndex) {
        this.index = paramIndex;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        int i = this.index;
        ScrollableFragment scrollableFragmentVarience = this.owner;
        switch (i) {
            case 0: {
                var modifierState = scrollableFragmentVarience.model.model;
                // For example, owner 3 and primary 40 give 3 × 500 + 40 = 1540.0.
                return (float) (((ParcelableMutableIntState) modifierState.scrollPosition.owner).getIntValue() * 500 + ((ParcelableMutableIntState) modifierState.scrollPosition.primary).getIntValue());
            }
            case 1: {
                var modifierState = scrollableFragmentVarience.model.model;
                int cellX = ((ParcelableMutableIntState) modifierState.scrollPosition.owner).getIntValue();
                int cellY = ((ParcelableMutableIntState) modifierState.scrollPosition.primary).getIntValue();
                // With the same values and the state enabled this gives 1640.0; when disabled it
                // gives 1540.0.
                return modifierState.isEnabled() ? cellX * 500 + cellY + 100.0F : (float) (cellX * 500 + cellY);
            }
        }
        var modifierState = scrollableFragmentVarience.model.model;
        int viewportSize;
        // The packed layout size holds two ints. Vertical reads the low 32 bits, and any other
        // orientation reads the high 32 bits.
        if (modifierState.getLayout().orientation == Orientation.Vertical) {
            viewportSize = (int) (modifierState.getLayout().getPacked() & 4294967295L);
        } else {
            viewportSize = (int) (modifierState.getLayout().getPacked() >> 32);
        }

        modifierState = scrollableFragmentVarience.model.model;
        // Equals viewportSize + offsetA − offsetB. For example, 800 with offsetA 20 and offsetB 30
        // gives 790.0.
        return (float) (viewportSize - (-modifierState.getLayout().offsetA + modifierState.getLayout().offsetB));
    }
}
