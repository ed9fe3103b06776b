/*
 * Backs a location's properties screen. It exposes observable values for the title, the geo
 * switch, the landscape name, the season label and the weather source rows, plus signals the
 * fragment listens to for errors, permission requests and titles. _locationId must be set first,
 * since most methods throw while it is null. resolveLocationId then fixes resolvedLocationId,
 * using the current geo location when geo tracking is on. onGeoLocationEnable shows the refresh
 * order the reads depend on. A remote landscape's manifest is fetched by at most one task at a
 * time, and that task is cancelled on dispose.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import java.util.ArrayList;

import rs.core.MpLoggerKt;

import yo.lib.mp.model.LandscapeManager;
import yo.lib.mp.model.YoModel;
import yo.lib.mp.model.landscape.LandscapeInfo;
import yo.lib.mp.model.landscape.LandscapeInfoCollection;
import yo.lib.mp.model.landscape.LandscapeManifestLoadTask;
import yo.lib.mp.model.ui.StationsInfoSummaryUtil;

public final class LocationPropertiesViewModel extends ViewModelBase {
    public String _locationId;
    /**
     * Its value is the screen's own geo flag, combined with the manager's global geo setting in
     * isGeoLocationActive.
     */
    public ConstantBoolean params;
    public boolean initialized;
    public boolean isHome;
    /**
     * The manifest fetch in flight, or null when none is running.
     */
    public LandscapeManifestLoadTask manifestLoadTask;
    public boolean paramsLoaded;
    public String resolvedLocationId;
    public final ObservableValue2 weatherStations = new ObservableValue2(EmptyListHolder.VALUE);
    /**
     * Index into SeasonMap.seasonIds; -1 means no season is set for the location.
     */
    public int seasonIndex = -1;
    public final Signal busy = new Signal(false);
    /**
     * Consulted by onGeoLocationEnable for skipped or granted location permission; starts as a
     * RecentsList.
     */
    public AnalyticsHolder permissionHelper = new RecentsList();
    public final ObservableValue2 titleState = new ObservableValue2("");
    public final ObservableValue2 geoState = new ObservableValue2(new GeoState());
    public final ObservableValue2 forecastState = new ObservableValue2(new ForecastState());
    public final ObservableValue2 landscapeName = new ObservableValue2("");
    public final ObservableValue2 seasonLabel = new ObservableValue2(new SeasonLabelState());
    public final Signal errorSignal = new Signal(false);
    public final Signal permissionSignal = new Signal(false);
    /** Toast messages; the fragment shows them on its activity. */
    public final Signal pendingSignal = new Signal(false);
    public final Signal titleSignal = new Signal(false);
    public final Signal seasonSignal = new Signal(false);
    // The landscape row's click (TypeDescriptor2 12) goes out with the screen's other requests.
    public final Signal landscapeSignal = errorSignal;
    public final Signal weatherSignal = new Signal(false);
    public final Signal stationSignal = new Signal(false);
    public final Signal signal = new Signal(false);
    public Object defaultEvent;
    public final ObservableValue2 configEntry = new ObservableValue2(new ConfigEntry());
    /** The options menu state (StateFlags2: visible shows Rename, enabled shows Set as Home); the fragment sets it and rebuilds its menu on change. */
    public final ObservableValue2 settingsSignal = new ObservableValue2(new StateFlags2());
    /** Fired by the fragment's Rename menu item with the current name, to open the rename dialog. */
    public final Signal renameSignal = new Signal(false);
    /** Fired by the fragment when the screen closes, with the change event handed back as the result. */
    public final Signal resolvedSignal = new Signal(false);
    /** Set once the location's name was changed on this screen; reported in the change event. */
    public boolean renamed;
    /**
     * Fired when the season switch is turned on, with the label of the location whose season is
     * overridden ("Current Location" or its name); the fragment asks the user to confirm
     * (LocationFragmentCallback kind 9).
     */
    public final Signal locationChanges = new Signal(false);
    /**
     * Fired when the current-location switch cannot be turned on because location access is
     * restricted; the fragment explains it and offers the settings (LocationFragmentCallback kind 1).
     */
    public final Signal layoutSignal = new Signal(false);
    /** The store and device facts the current-location switch asks (StoreFeatures.isRestricted). */
    public final StoreFeatures storeFeatures = new StoreFeatures();

    public final String getLocationId() {
        String str = this._locationId;
        if (str != null) {
            return str;
        }
        AppUtilsKt.throwUninitialized("_locationId");
        throw null;
    }

    /**
     * resolvedLocationId is set by resolveLocationId, so calling this earlier throws.
     */
    public final LocationInfo getLocationInfo() {
        String str = this.resolvedLocationId;
        if (str != null) {
            return LocationInfoCache.get(str);
        }
        AppUtilsKt.throwUninitialized("resolvedLocationId");
        throw null;
    }

    public final LocationInfo getBaseLocationInfo() {
        // Passes the resolved info's id through the location manager's resolveId again and fails
        // when that yields null.
        String locationInfoId = YoModel.INSTANCE.getLocationManager().resolveId(getLocationInfo().getId());
        if (locationInfoId != null) {
            return LocationInfoCache.get(locationInfoId);
        }
        Checks.throwFailed("Required value was null.");
        return null;
    }

    @Override
    public final void onDispose() {
        // The field is cleared before cancel, so if the cancelled task still reports finishing,
        // onManifestLoadFinish sees a different current task and ignores it.
        LandscapeManifestLoadTask task = this.manifestLoadTask;
        if (task != null) {
            this.manifestLoadTask = null;
            task.cancel();
        }
    }

    public final void loadLandscapeManifest() {
        // The name is first filled from cached info; a fetch starts only when that name is empty,
        // the landscape id is remote and no task is running.
        updateLandscapeName();
        LandscapeManager landscapeManager = YoModel.INSTANCE.getLandscapeManager();
        String str = this._locationId;
        if (str != null) {
            String resolvedId = landscapeManager.resolveLandscapeIdForLocationId(str);
            if (((CharSequence) this.landscapeName.value).length() == 0 && LandscapeInfo.Companion.isRemote(resolvedId) && this.manifestLoadTask == null) {
                MpLoggerKt.p("LocationPropertiesViewModel", "loadLandscapeManifest: ".concat(resolvedId));
                if (LandscapeInfo.Companion.isRemote(resolvedId) && this.manifestLoadTask == null) {
                    LandscapeManifestLoadTask landscapeManifestLoadTask = new LandscapeManifestLoadTask(resolvedId);
                    Signal onFinishSignal = landscapeManifestLoadTask.onFinishSignal;
                    // The finish listener wraps a TaskCallback that holds both the task and this
                    // view model.
                    TaskCallback callback = new TaskCallback(4, landscapeManifestLoadTask, this);
                    onFinishSignal.addListener(new ListenerWrapper(callback, 20));
                    // Stored before start so that a second call made while loading finds a task
                    // and starts no other.
                    this.manifestLoadTask = landscapeManifestLoadTask;
                    landscapeManifestLoadTask.start();
                }
            }
        } else {
            AppUtilsKt.throwUninitialized("_locationId");
            throw null;
        }
    }

    /** The landscape's manifest has loaded (or failed to): the landscape row shows its name. */
    public final void onManifestLoadFinish(LandscapeManifestLoadTask task) {
        // Results from a task that was cancelled or replaced are dropped.
        if (this.manifestLoadTask != task) {
            return;
        }
        this.manifestLoadTask = null;
        updateLandscapeName();
    }

    public final boolean isGeoLocationActive() {
        ConstantBoolean constantBoolean = this.params;
        if (constantBoolean != null) {
            // Needs both the screen's params flag and the manager's global geo setting.
            return constantBoolean.value && YoModel.INSTANCE.getLocationManager().isGeoLocationEnabled();
        } else {
            AppUtilsKt.throwUninitialized("params");
            throw null;
        }
    }

    public final void updateLandscapeName() {
        LandscapeManager landscapeManager = YoModel.INSTANCE.getLandscapeManager();
        String str = this._locationId;
        if (str != null) {
            LandscapeInfo orNull = LandscapeInfoCollection.getOrNull(landscapeManager.resolveLandscapeIdForLocationId(str));
            String name = "";
            // Without info or a manifest the name stays empty; with a manifest whose name is null,
            // the translation of "" is stored.
            if (orNull != null && orNull.hasManifest) {
                String manifestName = orNull.getManifest().getName();
                if (manifestName != null) {
                    name = manifestName;
                }
                name = LocaleManager.translate(name);
            }
            this.landscapeName.setValue(name);
        } else {
            AppUtilsKt.throwUninitialized("_locationId");
            throw null;
        }
    }

    public final void onGeoLocationEnable() {
        MpLoggerKt.p("LocationPropertiesViewModel", "onGeoLocationEnable");
        // On a device without location support, the current GeoState is switched off in place,
        // stored back and an error event is fired instead.
        if (!DeviceQuirks.isLocationSupported()) {
            ObservableValue2 geoState = this.geoState;
            Object value = geoState.value;
            ((GeoState) value).active = false;
            geoState.setValue(value);
            TypeDescriptor2 error = new TypeDescriptor2(11, 2);
            this.errorSignal.fire(error);
            return;
        }
        // When the check is not skipped and permission is missing, a request carrying a
        // PermissionResultHandler bound to this view model is fired and geo is not enabled here.
        if (!this.permissionHelper.isPermissionCheckSkipped()) {
            AnalyticsHolder helper = this.permissionHelper;
            PermissionType permissionType = PermissionType.LOCATION;
            if (!helper.isGranted(permissionType)) {
                PermissionType[] required = {permissionType};
                PermissionRequest request = new PermissionRequest();
                request.permissions = required;
                request.callback = new PermissionResultHandler(this, 5);
                this.permissionSignal.fire(request);
                return;
            }
        }
        YoModel.INSTANCE.getLocationManager().setGeoEnabled(true);
        this.initialized = true;
        // The id is resolved first because the title, geo state and weather rows read it; the
        // season index must be set before the label that reads it.
        resolveLocationId();
        updateTitle();
        updateLocationPermission();
        loadLandscapeManifest();
        updateSeasonIndex();
        updateSeasonLabel();
        updateWeatherStations();
        String text = StringConcat.concat(LocaleManager.translate("Current Location"), ": ", getLocationInfo().getFullName());
        TitleState titleState = new TitleState();
        titleState.text = text;
        // The combined "Current Location: full name" text goes out with visible set to false.
        titleState.visible = false;
        this.titleSignal.fire(titleState);
    }

    public final void resolveLocationId() {
        YoModel model = YoModel.INSTANCE;
        AppLocationManager locationManager = model.getLocationManager();
        String str = this._locationId;
        if (str == null) {
            AppUtilsKt.throwUninitialized("_locationId");
            throw null;
        }
        String locationInfoId = locationManager.resolveId(str);
        if (locationInfoId != null) {
            this.resolvedLocationId = locationInfoId;
            // With geo active, the manager's current location id replaces the stored id; if it is
            // null, the stored id stays.
            if (isGeoLocationActive()) {
                String currentLocationId = model.getLocationManager().getCurrentLocationId();
                if (currentLocationId != null) {
                    this.resolvedLocationId = currentLocationId;
                }
            }
            return;
        }
        Checks.throwFailed("Required value was null.");
    }

    public final void updateLocationPermission() {
        boolean isHome = this.isHome;
        ObservableValue2 geoState = this.geoState;
        boolean z = false;
        // A non-home location only reports that geo was not requested; the other GeoState fields
        // keep their defaults.
        if (!isHome) {
            GeoState ny = new GeoState();
            ny.requested = false;
            geoState.setValue(ny);
            return;
        }
        GeoState ny = new GeoState();
        ny.requested = true;
        Context context = AppContextHolder.getContext();
        // On API 31 and up either fine or coarse location counts as granted; below that only fine
        // does. A result of 0 is PERMISSION_GRANTED.
        int checkSelfPermission = (Build.VERSION.SDK_INT >= 31
                ? context.checkSelfPermission("android.permission.ACCESS_FINE_LOCATION") == 0
                || context.checkSelfPermission("android.permission.ACCESS_COARSE_LOCATION") == 0
                : context.checkSelfPermission("android.permission.ACCESS_FINE_LOCATION") == 0) ? 1 : 0;
        // The switch shows on only when geo is active, permission is granted and the device
        // supports location.
        ny.active = isGeoLocationActive() && checkSelfPermission != 0 && DeviceQuirks.isLocationSupported() ? true : z;
        ny.locationName = getLocationInfo().getFullName();
        geoState.setValue(ny);
    }

    public final void updateSeasonIndex() {
        String seasonId;
        // The season comes from the geo location's info while geo is active, otherwise from the
        // base location's info.
        if (isGeoLocationActive()) {
            LocationInfo3 locationFilter = YoModel.INSTANCE.getLocationManager().geoLocationInfo;
            locationFilter.ensureReady();
            seasonId = locationFilter.seasonId;
        } else {
            LocationInfo locationInfo = getBaseLocationInfo();
            locationInfo.assertThread();
            seasonId = locationInfo.seasonId;
        }
        // -1 both when no season id is set and when the id is not in the list.
        int indexOf = seasonId == null ? -1 : SeasonMap.seasonIds.indexOf(seasonId);
        this.seasonIndex = indexOf;
    }

    public final void updateSeasonLabel() {
        SeasonLabelState labelState = new SeasonLabelState();
        int index = this.seasonIndex;
        String seasonId;
        if (index < 0) {
            seasonId = null;
        } else {
            seasonId = (String) SeasonMap.seasonIds.get(index);
        }
        // Example: with seasonIndex -1 the label shows the name stored for "winter", but
        // seasonSelected is false.
        String key = seasonId == null ? "winter" : seasonId;
        String seasonName = (String) SeasonMap.seasonNames.get(key);
        labelState.label = LocaleManager.translate(seasonName == null ? "" : seasonName);
        labelState.seasonSelected = seasonId != null;
        this.seasonLabel.setValue(labelState);
    }

    public final void updateTitle() {
        // Precedence: geo active gives "Current Location", else a home location gives "Home", else
        // the location's own name.
        this.titleState.setValue(isGeoLocationActive() ? LocaleManager.translate("Current Location") : this.isHome ? LocaleManager.translate("Home") : getLocationInfo().getName());
    }

    public final ObservationStation getStation() {
        // Resolved from _locationId rather than resolvedLocationId, so the geo swap does not
        // affect it; returns null when the id cannot be resolved.
        String locationInfoId = YoModel.INSTANCE.getLocationManager().resolveId(getLocationId());
        if (locationInfoId == null) {
            return null;
        }
        LocationInfo locationInfo = LocationInfoCache.get(locationInfoId);
        locationInfo.assertThread();
        return locationInfo.station;
    }

    public final void updateWeatherStations() {
        boolean geoActive = isGeoLocationActive();
        ObservableValue2 weatherStations = this.weatherStations;
        // While geo is active, no weather source rows are shown.
        if (geoActive) {
            weatherStations.setValue(EmptyListHolder.VALUE);
        } else {
            ArrayList<LocationEntry> weatherItems = new ArrayList<>();
            String defaultId = WeatherRequestCache.defaultId;
            // The current-weather row shows the mapped provider name, or "" when there is none; a
            // location with a station shows the station summary instead.
            String currentSource = WeatherRequestCache.getMappedSource(WeatherRequestCache.resolveSourceFor(getLocationId(), "current"));
            String str2 = "";
            if (currentSource == null) {
                currentSource = "";
            }
            if (getStation() != null) {
                StationsInfoSummaryUtil stationsInfoSummaryUtil = StationsInfoSummaryUtil.INSTANCE;
                ObservationStation station = getStation();
                if (station == null) {
                    Checks.throwFailed("Required value was null.");
                    return;
                }
                currentSource = stationsInfoSummaryUtil.buildStationSummary(station);
            }
            weatherItems.add(new LocationEntry("current", LocaleManager.translate("Current weather"), currentSource, getStation()));
            String forecastSource = WeatherRequestCache.getMappedSource(WeatherRequestCache.resolveSourceFor(getLocationId(), "forecast"));
            String forecastText = forecastSource != null ? forecastSource : str2;
            // Only the current-weather row carries a station; the forecast row passes null.
            weatherItems.add(new LocationEntry("forecast", LocaleManager.translate("Weather forecast"), forecastText, null));
            weatherStations.setValue(weatherItems);
        }
        weatherStations.emit(weatherStations.value);
    }
}
