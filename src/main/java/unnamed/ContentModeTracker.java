/*
 * Works out a display mode for the landscape's current location and notifies listeners when it
 * changes. updateMode does nothing while there is no location, and it prefers pendingMode when
 * that is set. Otherwise it derives NONE, DAY, NIGHT or DUSK from the location. modeListeners
 * receive the tracker itself, and only when the result differs from currentMode.
 */
package unnamed;

public final class ContentModeTracker {
    public final LandscapeContext host;
    public final Signal modeListeners;
    public FeatureFlags pendingMode;
    public FeatureFlags currentMode;

    public ContentModeTracker(LandscapeContext landscapeContext) {
        this.host = landscapeContext;
        this.modeListeners = new Signal(false);
        // Because currentMode starts at NONE, a first result of NONE sends no signal.
        this.currentMode = FeatureFlags.NONE;
    }

    public final void updateMode() {
        LandscapeContext scope = this.host;
        LandscapeInfoHolder model = scope.model;
        Resolver locationObject = model.locationSource.getValue();
        if (locationObject == null) {
            return;
        }
        FeatureFlags targetMode;
        FeatureFlags mode = this.pendingMode;
        if (mode != null) {
            targetMode = mode;
        } else {
            if (locationObject.isHidden() || AppUtilsKt.equalsNullSafe(locationObject.getId(), "630336")) {
                targetMode = FeatureFlags.NONE;
            } else {
                boolean debugLogged = AnalyticsAsserts.debugLogged;
                // DAY needs day and not night; NIGHT is chosen whenever the location is night;
                // when it is neither, the mode is DUSK.
                if (locationObject.isDay() && !locationObject.isNight()) {
                    targetMode = FeatureFlags.DAY;
                } else if (locationObject.isNight()) {
                    targetMode = FeatureFlags.NIGHT;
                } else {
                    targetMode = FeatureFlags.DUSK;
                }
            }
        }
        if (currentMode != targetMode) {

            this.currentMode = targetMode;
            Signal signal = this.modeListeners;
            Object entry = this;
            signal.dispatch(entry);
        }
    }
}
