package unnamed;

/**
 * The geo location that the location manager follows: the last coordinates, the location id they
 * resolved to and when, and the settings kept for it (landscape, weather providers, season).
 * Setters mark it changed; dispatchPendingUpdate sends one change for all of them. While ready is
 * set (a restore in progress) changes are gathered silently.
 */
public final class LocationInfo3 {
    public double latitude = Double.NaN;
    public double longitude = Double.NaN;
    public double altitude = Double.NaN;
    public float accuracy = Float.NaN;
    public String locationId;
    public String name;
    // When the current location id was first and last seen.
    public long timeMillis;
    public long updateTime;
    public String landscape;
    // The landscape of the geo location overrides that of the location it resolves to.
    public boolean enabled;
    public String currentProviderId;
    public String forecastProviderId;
    public String seasonId;
    public boolean ready;
    public final Signal onChange = new Signal(false);
    private boolean changed;

    public final void ensureReady() {
        LocationManager2.checkThread();
    }

    public final void ensureLoaded() {
        LocationManager2.checkThread();
    }

    public final void checkSync() {
        LocationManager2.checkThread();
    }

    public final void checkThread() {
        LocationManager2.checkThread();
    }

    public final void markChanged() {
        changed = true;
    }

    public final void dispatchPendingUpdate() {
        ensureReady();
        if (!changed || ready) return;
        changed = false;
        Event event = new Event("change");
        event.data = this;
        onChange.dispatch(event);
    }

    public final void refresh() {
        markChanged();
        dispatchPendingUpdate();
    }

    public final void setCoordinates(double latitude, double longitude) {
        ensureReady();
        if (this.latitude == latitude && this.longitude == longitude) return;
        this.latitude = latitude;
        this.longitude = longitude;
        markChanged();
    }

    public final void setLocationId(String value) {
        ensureReady();
        if (Checks.equalsNullSafe(locationId, value)) return;
        locationId = value;
        markChanged();
    }

    public final void setName(String value) {
        ensureReady();
        if (Checks.equalsNullSafe(name, value)) return;
        name = value;
        markChanged();
    }

    public final void setLandscape(String value) {
        ensureReady();
        if (Checks.equalsNullSafe(landscape, value)) return;
        landscape = value;
        markChanged();
    }

    public final void setEnabled(boolean value) {
        ensureReady();
        if (enabled == value) return;
        enabled = value;
        markChanged();
    }

    /**
     * requestId is "current" or "forecast".
     */
    public final String getProviderId(String requestId) {
        if ("current".equals(requestId)) return currentProviderId;
        if ("forecast".equals(requestId)) return forecastProviderId;
        throw new IllegalArgumentException("requestId=" + requestId);
    }

    public final void clearProviderId(String requestId) {
        ensureReady();
        if (getProviderId(requestId) == null) return;
        if ("current".equals(requestId)) {
            currentProviderId = null;
        } else {
            forecastProviderId = null;
        }
        markChanged();
    }
}
