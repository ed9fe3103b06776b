/*
 * Describes one weather download: the location, request type and provider, plus flags and
 * parameters set after construction. The constructor must run on the main engine thread. It
 * resolves the location id through the scene store into a prefixed location name and rejects an id
 * whose part after the colon is empty. getRequestPath falls back to a cache lookup when no
 * provider is set, and toString builds a one-block summary for logs.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class WeatherRequest {
    /**
     * The known request types, held in a mutable ArrayList.
     */
    public static final ArrayList requestTypes = new ArrayList<>((Collection) CollectionUtils2.asList(new String[]{"current", "forecast"}));
    public boolean forceRefresh;
    public long timestamp;
    public String clientItem;
    public boolean forceUpdate;
    public boolean ignoreServerCache;
    public final String locationId;
    public final String language;
    public final String units;
    public long expiry;
    public final String locationName;
    public String stationId;
    public HashMap params;

    public WeatherRequest(String locationId, String language, String units) {
        // A null location id throws NullPointerException here.
        locationId.getClass();
        this.locationId = locationId;
        this.language = language;
        this.units = units;
        // Stays -1 until a caller sets an interval.
        this.expiry = -1L;
        // The thread check runs before any shared store state is read.
        EngineLocator.main().checkThread();
        Signal flagState = StoreFeatures.flagState;
        String resolvedId = StoreFeatures.sceneStore.resolveId(locationId);
        // An id the store cannot resolve is a precondition failure, and the constructor does not
        // finish.
        if (resolvedId == null) {
            Preconditions2.fail("Required value was null.");
            throw null;
        }
        this.locationName = ViewBridge.ensureGnPrefix(resolvedId);
        // The id is checked after resolution, so an id ending in a colon is rejected as an illegal
        // argument.
        if (ViewBridge.substringAfterColon(locationId).equals("")) {
            Checks.failIllegalArgument("locationId is an empty string");
            throw null;
        }
        this.stationId = null;
        this.params = new HashMap<>();
    }

    // The request's fields under the names that its Kotlin users read: the request type
    // ("current"/"forecast") is language, the provider id is units, the client item is clientItem,
    // the resolved location key is locationName, the update interval is expiry, the download delay
    // is timestamp, a manual (user) request ignores the server cache, a background one is
    // forceRefresh.
    public final String getRequestType() {
        return this.language;
    }

    public final String getRequestId() {
        return this.language;
    }

    public final String getProviderId() {
        return this.units;
    }

    public final String getCitem() {
        return this.clientItem;
    }

    public final String getLocationKey() {
        return this.locationName;
    }

    public final long getUpdateInterval() {
        return this.expiry;
    }

    public final long getDownloadDelay() {
        return this.timestamp;
    }

    public final boolean isManual() {
        return this.ignoreServerCache;
    }

    public final boolean getManual() {
        return this.ignoreServerCache;
    }

    public final boolean getBackground() {
        return this.forceRefresh;
    }

    public final String getRequestPath() {
        String units = this.units;
        // An explicit provider takes priority; otherwise the cache picks a source for this
        // location and request type.
        if (units != null) {
            return units;
        }
        String debugId = WeatherRequestCache.debugRequestId;
        return WeatherRequestCache.resolveSourceFor(this.locationId, this.language);
    }

    // The provider the request is made for (its path in the cache).
    public final String effectiveProviderId() {
        return getRequestPath();
    }

    @Override
    public final String toString() {
        String locationId = this.locationId;
        String locationName = this.locationName;
        // The location part shows the resolved name as well when it differs from the id. The
        // request type and provider follow, joined with slashes.
        String result = StringUtils.join(DebugLog.concatPath(!Checks.equalsNullSafe(locationId, locationName) ? DebugLog.formatLocation(locationId, "(", locationName, ")") : locationId, "/", this.language), "/", this.units);
        String stationId = this.stationId;
        if (stationId != null) {
            result = StringUtils.join(result, ", stationId=", stationId);
        }
        boolean ignoreServerCache = this.ignoreServerCache;
        // Optional parts are appended only when set: the station, the cache flag when true, and
        // the client item.
        if (ignoreServerCache) {
            result = result + ", ignoreServerCache=" + ignoreServerCache;
        }
        String clientItem = this.clientItem;
        if (clientItem != null) {
            result = StringUtils.join(result, ", clientItem=", clientItem);
        }
        String paramsText = "";
        // Each parameter becomes a key: value line, and the block is appended only when at least
        // one exists. Non-String keys or values would fail the casts.
        for (Map.Entry entry : (Set<Map.Entry>) this.params.entrySet()) {
            paramsText = CommonHelpers.concat5(paramsText, (String) entry.getKey(), ": ", (String) entry.getValue(), "\n");
        }
        if (!"".equals(paramsText)) {
            return StringUtils.join(result, "\nparams...\n", paramsText);
        }
        return result;
    }
}
