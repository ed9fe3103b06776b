/*
 * Holds one location's coordinates, landscape, provider ids and related values, and turns changes
 * into a single deferred change event. Each setter compares the new value with the stored one and,
 * only when it differs, stores it and calls markChanged, which lazily creates a PendingUpdate.
 * dispatchPendingUpdate later wraps that pending object in a CHANGE event and sends it through
 * dispatcher, so any number of changes between two dispatches produce one event. Every public
 * method first calls ensureReady, which does nothing once ready is true.
 */
package unnamed;

public final class LocationFilter {
    public boolean enabled;
    public double latitude;
    public double longitude;
    public double altitude;
    public long timeMillis;
    public float accuracy;
    public long updateTime;
    /**
     * Non-null exactly when something changed since the last dispatch; created by markChanged and
     * consumed by dispatchPendingUpdate.
     */
    public PendingUpdate pendingUpdate;
    /**
     * Receives the CHANGE events; it is dereferenced without a check whenever a pending update is
     * dispatched.
     */
    public Signal dispatcher;
    public String locationId;
    public String landscape;
    public String currentProviderId;
    public String forecastProviderId;
    /**
     * Once true, ensureReady returns at once and the validation call is skipped for every later
     * access.
     */
    public boolean ready;
    public String seasonId;

    // Until the filter is ready, every access goes through session validation.
    public final void ensureReady() {
        if (this.ready) {
            return;
        }
        EngineLocator.main().checkThread();
    }

    /**
     * Only the ids "current" and "forecast" map to a stored provider; any other id, null included,
     * yields null.
     */
    public final String getProviderId(String requestId) {
        this.ensureReady();
        if ("current".equals(requestId)) {
            return this.currentProviderId;
        }
        if ("forecast".equals(requestId)) {
            return this.forecastProviderId;
        }
        return null;
    }

    /**
     * Repeated calls reuse the existing PendingUpdate, so a burst of setter calls still leads to
     * one event.
     */
    public final void markChanged() {
        this.ensureReady();
        if (this.pendingUpdate == null) {
            this.pendingUpdate = new PendingUpdate();
        }
    }

    public final void setCoordinates(double latitude, double longitude) {
        this.ensureReady();
        this.ensureReady();
        // The call is skipped only when both coordinates match; e.g. same latitude with a new
        // longitude stores both and marks a change. The == test treats 0.0 and -0.0 as equal and
        // never treats NaN as equal, so a NaN coordinate always counts as a change.
        if (this.latitude == latitude) {
            this.ensureReady();
            if (this.longitude == longitude) return;
        }
        this.latitude = latitude;
        this.longitude = longitude;
        this.markChanged();
    }

    public final void setLandscape(String landscape) {
        this.ensureReady();
        // An unchanged value, including null replaced by null, returns without marking a change.
        if (Intrinsics.areEqual(this.landscape, landscape)) {
            return;
        }
        this.landscape = landscape;
        this.markChanged();
    }

    public final void setEnabled(boolean enabled) {
        this.ensureReady();
        if (this.enabled == enabled) {
            return;
        }
        this.enabled = enabled;
        this.markChanged();
    }

    public final void setLocationId(String locationId) {
        this.ensureReady();
        if (Intrinsics.areEqual(this.locationId, locationId)) {
            return;
        }
        this.locationId = locationId;
        this.markChanged();
    }

    public final void clearProviderId(String requestId) {
        this.ensureReady();
        if ("".equals(null)) {
            AppLog logTarget = AppLog.current;
            StringHelper.reportInvalidArgument("requestId", requestId, "LocationInfo.setProviderId(), providerId is empty string");
        }
        // A null result covers both an unknown id and a slot that is already empty, so either case
        // returns without a change event.
        if (Intrinsics.areEqual(this.getProviderId(requestId), null)) return;
        // Reaching here means getProviderId returned a value, which only "current" or "forecast"
        // produce, so requestId is non-null.
        if (requestId.equals("current")) {
            this.currentProviderId = null;
        } else if (requestId.equals("forecast")) {
            this.forecastProviderId = null;
        } else {
            Checks.fail(StringConcat.concat2("Unexpected providerId=", null));
            return;
        }
        this.markChanged();
    }

    /**
     * Reads each field into a local and builds a multi-line description; enabled, timeMillis and
     * updateTime are left out.
     */
    @Override
    public final String toString() {
        this.ensureReady();
        this.ensureReady();
        String locationId = this.locationId;
        this.ensureReady();
        double latitude = this.latitude;
        this.ensureReady();
        double longitude = this.longitude;
        this.ensureReady();
        double altitude = this.altitude;
        this.ensureReady();
        float accuracy = this.accuracy;
        this.ensureReady();
        String landscape = this.landscape;
        String currentProviderId = this.currentProviderId;
        String forecastProviderId = this.forecastProviderId;
        this.ensureReady();
        String seasonId = this.seasonId;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("locatoinId=");
        stringBuilder.append(locationId);
        stringBuilder.append(" latitude=");
        stringBuilder.append(latitude);
        stringBuilder.append("\nlongitude=");
        stringBuilder.append(longitude);
        stringBuilder.append("\naltitude=");
        stringBuilder.append(altitude);
        stringBuilder.append("\naccuracy=");
        stringBuilder.append(accuracy);
        StringHelper.appendPairs(stringBuilder, "\nlandscape=", landscape, "\ncurrentProviderId=", currentProviderId);
        return StringHelper.appendPairsAndBuild(stringBuilder, "\nforecastProviderId=", forecastProviderId, "\nseasonId=", seasonId);
    }

    public final void dispatchPendingUpdate() {
        this.ensureReady();
        PendingUpdate pendingUpdate = this.pendingUpdate;
        if (pendingUpdate == null) {
            return;
        }
        Event changeEvent = new Event(EventWrapper.CHANGE);
        changeEvent.data = pendingUpdate;
        // Clearing before dispatch means a listener that changes the filter during dispatch starts
        // a fresh PendingUpdate for the next round instead of altering the one being delivered.
        this.pendingUpdate = null;
        this.dispatcher.dispatch(changeEvent);
    }
}
