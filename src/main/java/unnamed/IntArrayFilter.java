package unnamed;

/**
 * Mode 0 checks arrays with AnalyticsHolder.allGranted; every other mode accepts all arrays.
 */
public final class IntArrayFilter extends AbstractState {
    public final int mode;

    public IntArrayFilter(int mode) {
        this.mode = mode;
    }

    @Override
    public final boolean accepts(int[] it) {
        switch (this.mode) {
            case 0:
                return AnalyticsHolder.allGranted(it);
            default:
                return true;
        }
    }
}
