/*
 * One checked-change listener class serves two switches of a location fragment, and kind picks
 * which one. Kind 0 publishes a location label when checked and resets the season selection when
 * unchecked. Any other kind turns geolocation on or off through the fragment's view model and the
 * app-wide location manager. Both paths need the fragment's viewModel to be set and throw
 * otherwise.
 */
package unnamed;

import android.widget.CompoundButton;

import rs.core.MpLoggerKt;

import yo.lib.mp.model.YoModel;

public final class LocationSwitchListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * 0 selects the label/season branch; every other value selects the geolocation branch.
     */
    public final int kind;
    public final LocationFragment owner;

    public LocationSwitchListener(LocationFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int kind = this.kind;
        LocationFragment owner = this.owner;
        switch (kind) {
            case 0: {
                // getClass() serves as a null check: a null button fails at once with
                // NullPointerException.
                compoundButton.getClass();
                LocationPropertiesViewModel locationPropertiesViewModel = owner.viewModel;
                if (locationPropertiesViewModel == null) {
                    // throwUninitialized is expected to throw; the throw null that follows keeps
                    // the branch from continuing if it ever returned.
                    AppUtilsKt.throwUninitialized("viewModel");
                    throw null;
                }
                if (isChecked) {
                    // While geolocation is active the label is the translated current-location
                    // text, not the stored location's name.
                    String label = locationPropertiesViewModel.isGeoLocationActive()
                            ? LocaleManager.translate("Current Location")
                            : locationPropertiesViewModel.getLocationInfo().getName();
                    locationPropertiesViewModel.locationChanges.dispatch(label);
                    return;
                }
                // -1 clears the chosen season before the label is refreshed.
                locationPropertiesViewModel.seasonIndex = -1;
                locationPropertiesViewModel.updateSeasonLabel();
                return;
            }
            default: {
                compoundButton.getClass();
                LocationPropertiesViewModel locationPropertiesViewModel = owner.viewModel;
                if (locationPropertiesViewModel == null) {
                    AppUtilsKt.throwUninitialized("viewModel");
                    throw null;
                }
                ObservableValue2 geoLocationState = locationPropertiesViewModel.geoState;
                DebugLog.log("onUseCurrentLocation: ", "LocationPropertiesViewModel", isChecked);
                // With restricted store features the switch is undone: GeoState is marked
                // inactive, the same value object is set again so observers see the change, and a
                // layout signal goes out.
                if (isChecked && locationPropertiesViewModel.storeFeatures.isRestricted()) {
                    ((GeoState) geoLocationState.value).active = false;
                    geoLocationState.setValue(geoLocationState.value);
                    locationPropertiesViewModel.layoutSignal.dispatch(new LayoutOptions(true));
                    return;
                }
                // A device without location support gets an error signal and the same reset of
                // GeoState.
                if (isChecked && !DeviceQuirks.isLocationSupported()) {
                    locationPropertiesViewModel.errorSignal.dispatch(new TypeDescriptor2(11, 2));
                    ((GeoState) geoLocationState.value).active = false;
                    geoLocationState.setValue(geoLocationState.value);
                    return;
                }
                if (isChecked) {
                    locationPropertiesViewModel.onGeoLocationEnable();
                    return;
                }
                MpLoggerKt.log("LocationPropertiesViewModel", "onGeoLocationDisable");
                // The current home id is the default, but a fixed home id, if one exists, replaces
                // it and becomes the home location before geolocation is turned off.
                String str = CommonUtils.requireLocationManager(YoModel.INSTANCE).getHomeId();
                String fixedHomeId = YoModel.INSTANCE.getLocationManager().getFixedHomeId();
                if (fixedHomeId != null) {
                    YoModel.INSTANCE.getLocationManager().setHomeLocationId(fixedHomeId);
                    str = fixedHomeId;
                }
                YoModel.INSTANCE.getLocationManager().setGeoLocationEnabled(false);
                // With a home id, the view model is pointed at it and its title, permission and
                // weather stations are refreshed in that order before it is marked initialized; a
                // null id goes to throwIllegalState.
                if (str != null) {
                    locationPropertiesViewModel._locationId = str;
                    locationPropertiesViewModel.resolveLocationId();
                    locationPropertiesViewModel.updateTitle();
                    locationPropertiesViewModel.updateLocationPermission();
                    locationPropertiesViewModel.updateWeatherStations();
                    locationPropertiesViewModel.initialized = true;
                    return;
                }
                ThrowHelpers.throwIllegalState("Required value was null.");
                return;
            }
        }
    }
}
