package unnamed;

/**
 * Gets the result of a permission request a view model asked its screen to show. pending holds
 * whether all permissions were granted, for the handler that passes the result on. Kind 1: the
 * location search's location permission; once granted, the list goes back to the current
 * location.
 */
public final class PermissionCallback extends IntArrayVisitor {
    public final Object target;
    public final int kind;
    public boolean pending;

    public PermissionCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void apply(int[] grantResults) {
        boolean granted = grantResults.length != 0 && AnalyticsHolder.allGranted(grantResults);
        this.pending = granted;
        if (this.kind == 1 && granted) {
            ((LocationSearchController) this.target).resetToCurrentLocation();
        }
    }
}
