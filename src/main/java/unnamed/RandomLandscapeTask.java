package unnamed;

/**
 * Posted by YoWindowApp.updateRandomLandscape to the GL thread: brings the window's scene in line
 * with the selected location and the landscape resolved for it. When the location itself changed
 * (doBackendWork), the location is selected, which loads its landscape; otherwise (also when the
 * location was already the window's, as "#home" stays when the home changes) the landscape is
 * opened, again when the landscape asked for a reload.
 */
public final class RandomLandscapeTask implements NoArgAction {
    public final YoWindowApp window;
    public final String locationId;
    public final LazyValueHolder landscapeId;
    public final BooleanRef reloadPending;
    public final boolean doBackendWork;

    public RandomLandscapeTask(YoWindowApp window, String locationId, LazyValueHolder landscapeId, BooleanRef reloadPending, boolean doBackendWork) {
        this.window = window;
        this.locationId = locationId;
        this.landscapeId = landscapeId;
        this.reloadPending = reloadPending;
        this.doBackendWork = doBackendWork;
    }

    @Override
    public final Object invoke() {
        YoWindowApp window = this.window;
        // Before preloading ends the preload task picks location and landscape itself.
        if (window.disposed || !window.preloaded) {
            return UnitValue.INSTANCE;
        }
        if (this.doBackendWork) {
            window.atomicSelectLocation(this.locationId, false);
            if (window.selectTask != null) {
                return UnitValue.INSTANCE;
            }
        }
        String id = (String) this.landscapeId.value;
        if (id != null) {
            window.preloadLocation(id, true, this.reloadPending.value);
        }
        return UnitValue.INSTANCE;
    }
}
