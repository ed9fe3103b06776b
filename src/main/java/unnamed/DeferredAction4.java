/*
 * Acts on the owning panel according to index, and every path returns UnitValue.INSTANCE.
 */
package unnamed;

public final class DeferredAction4 implements NoArgAction {
    public final int index;
    public final PhoneInspectorPanel owner;

    public DeferredAction4(final PhoneInspectorPanel panel, final int paramIndex) {
        this.index = paramIndex;
        this.owner = panel;
    }

    @Override
    public final Object invoke() {
        int i = this.index;
        UnitValue unit = UnitValue.INSTANCE;
        PhoneInspectorPanel paneInspectorLayout = this.owner;
        switch (i) {
            case 0: {
                // Index 0 does not refresh now. It posts a new action with index 1 to the panel's
                // thread controller, and that action does the refresh.
                paneInspectorLayout.getThreadController().post(new DeferredAction4(paneInspectorLayout, 1));
                return unit;
            }
            case 1: {
                paneInspectorLayout.refreshParts();
                return unit;
            }
        }

        // Any index other than 0 and 1 also refreshes the parts.
        String[] detailKeys = PhoneInspectorPanel.detailKeys;
        paneInspectorLayout.refreshParts();
        return unit;
    }
}
