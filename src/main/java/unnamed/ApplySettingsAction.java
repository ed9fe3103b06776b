/*
 * A deferred action that copies a captured snapshot of landscape state into a LandscapeController2
 * and then runs its callback. The copy is skipped when the controller has already started or
 * already holds the same pending name, but the callback still runs in either case. After copying,
 * it makes sure the controller's onReady listener is registered on the sun/moon suggestion signal.
 * It then marks the pending change as dirty and forced before calling clearPendingChange.
 */
package unnamed;

public final class ApplySettingsAction implements NoArgAction {
    public final LandscapeController2 model;
    public final NoArgAction callback;
    public final String currentName;
    public final boolean changed;
    public final String pendingName;
    public final boolean paused;
    public final float timeOffset;
    public final LocationInfo location;
    public final boolean loading;
    public final boolean ready;
    public final String selectedName;

    public ApplySettingsAction(LandscapeController2 model, NoArgAction callback, String pendingName, boolean changed, String currentName, boolean paused, float timeOffset, LocationInfo location, boolean loading, boolean ready, String selectedName) {
        this.model = model;
        this.callback = callback;
        this.currentName = currentName;
        this.changed = changed;
        this.pendingName = pendingName;
        this.paused = paused;
        this.timeOffset = timeOffset;
        this.location = location;
        this.loading = loading;
        this.ready = ready;
        this.selectedName = selectedName;
    }

    @Override
    public final Object invoke() {
        LandscapeController2 landscape2 = this.model;
        // This guards against reapplying. A started controller, or one whose pending name already
        // equals this snapshot's, keeps its current state.
        if (landscape2.started || AppUtilsKt.equalsNullSafe(landscape2.pendingName, this.pendingName)) {
            this.callback.invoke();
            return UnitValue.INSTANCE;
        }
        landscape2.currentName = this.currentName;
        landscape2.changed = this.changed;
        landscape2.pendingName = this.pendingName;
        landscape2.paused = this.paused;
        landscape2.timeOffset = this.timeOffset;
        // Checking first keeps onReady from being added twice when several such actions run.
        if (!landscape2.sunMoonHandler.suggestionSignal.hasListener(landscape2.onReady)) {
            landscape2.sunMoonHandler.suggestionSignal.addListener(landscape2.onReady);
        }
        LocationInfo location = this.location;
        // A null location leaves the controller's current landscape untouched. Otherwise a new
        // LocationInfo receives the copied values, so the controller holds its own object rather
        // than the captured one.
        if (location != null) {
            LocationInfo location2 = new LocationInfo(new Location4((kotlinx.serialization.json.JsonObject) null));
            location2.copyFrom(location);
            landscape2.currentLandscape = location2;
        }
        landscape2.loading = this.loading;
        landscape2.ready = this.ready;
        landscape2.selectedName = this.selectedName;
        // Both flags are set on the same pending change object before clearPendingChange runs, so
        // that call sees a dirty, forced change.
        landscape2.getOrCreatePendingChange().dirty = true;
        landscape2.getOrCreatePendingChange().forceUpdate = true;
        landscape2.clearPendingChange();
        this.callback.invoke();
        return UnitValue.INSTANCE;
    }
}
