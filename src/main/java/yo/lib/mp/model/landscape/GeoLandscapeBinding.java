/*
 * Translates between a location's landscape assignment and one of three binding modes, using the
 * shared geo-location record as the switch for "everywhere". read derives the mode from the
 * location's landscape id and that record's enabled flag. write turns a mode back into those
 * fields, then applies the location info and commits and refreshes the location manager. Both must
 * run on the main engine thread.
 */
package yo.lib.mp.model.landscape;

import unnamed.AppUtilsKt;
import unnamed.LocationInfo;
import unnamed.LocationInfo3;
import unnamed.LocationInfoCache;
import unnamed.LocationManager2;
import unnamed.NumberFormats;
import unnamed.EngineLocator;
import unnamed.ThreadBoundObject;

import yo.lib.mp.model.LandscapeManager;
import yo.lib.mp.model.YoModel;

public final class GeoLandscapeBinding {
    public static final String ID_EVERYWHERE = "everywhere";
    public static final String ID_EVERYWHERE_BUT_ASSIGNED = "everywhereButAssigned";
    public static final String ID_LOCATION = "location";
    public static final GeoLandscapeBinding INSTANCE = new GeoLandscapeBinding();

    private GeoLandscapeBinding() {
    }

    public final String read(String infoId) {
        infoId.getClass();
        EngineLocator.main().checkThread();
        LocationManager2 locationManager = YoModel.INSTANCE.getLocationManager();
        LocationInfo info = LocationInfoCache.getOrCreate(locationManager.getInfo(infoId));
        String landscapeId = LandscapeManager.Companion.findLandscapeId(info);
        // A missing id or the "#global" marker means the location has no landscape of its own.
        String bindingId = (landscapeId == null || landscapeId.equals("#global")) ? ID_EVERYWHERE_BUT_ASSIGNED : ID_LOCATION;
        // An enabled geo record overrides the per-location result, so "everywhere" is reported
        // whatever the location's own id is.
        return locationManager.geoLocationInfo.enabled ? ID_EVERYWHERE : bindingId;
    }

    public final void write(String infoId, String landscapeId, String mode) {
        infoId.getClass();
        landscapeId.getClass();
        EngineLocator.main().checkThread();
        LocationManager2 locationManager = YoModel.INSTANCE.getLocationManager();
        LocationInfo info = LocationInfoCache.getOrCreate(locationManager.getInfo(infoId));
        LocationInfo3 info3 = locationManager.geoLocationInfo;
        if (AppUtilsKt.equalsNullSafe(mode, ID_EVERYWHERE_BUT_ASSIGNED)) {
            info.setLandscapeId("#global");
            info3.setLandscape(landscapeId);
            info3.setEnabled(false);
        } else if (AppUtilsKt.equalsNullSafe(mode, ID_EVERYWHERE)) {
            info.setLandscapeId("#global");
            info3.setLandscape(landscapeId);
            info3.setEnabled(true);
        } else {
            info.setLandscapeId(landscapeId);
            info3.setEnabled(false);
        }
        // The location info is applied first so that commit persists it and refresh then sees the
        // new binding.
        info.apply();
        locationManager.commit();
        locationManager.refresh();
    }
}
