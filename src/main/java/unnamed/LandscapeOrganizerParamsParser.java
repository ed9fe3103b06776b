/*
 * Builds LandscapeOrganizerParams from an argument store, using a default for each boolean key.
 * Outside selection mode it works out whether the selected location is the geo-located home, and
 * in that case compares the current geo city with the last stored one. An optional JSON argument
 * is decoded into reply-to-comment parameters.
 */
package unnamed;

import rs.core.MpLoggerKt;

import yo.lib.mp.model.YoModel;
import yo.lib.mp.model.options.UiOptions;

public abstract class LandscapeOrganizerParamsParser {

    public static LandscapeOrganizerParams fromArguments(PreferenceStore args) {
        LandscapeOrganizerParams params = new LandscapeOrganizerParams();
        params.scrollToLandscapeId = args.getString("extra_scroll_to_landscape");
        params.scrollToMiddle = args.getBoolean("extra_scroll_to_middle", false);
        args.getString("locationId");
        params.resolvedLocationId = args.getString("resolvedLocationId");
        params.selectedLandscapeId = args.getString("selectedLandscapeId");
        params.openEnabled = args.getBoolean("openEnabled", true);
        params.openCameraEnabled = args.getBoolean("extra_open_camera_enabled", true);
        params.galleryAndCameraButtonsDiscovery = args.getBoolean("extra_gallery_and_camera_buttons_discovery", false);
        LocationManager2 locationManager = YoModel.INSTANCE.getLocationManager();
        params.landscapeSelectionMode = args.getBoolean("extra_landscape_selection_mode", false);
        // In selection mode geoLocationHome is never computed and keeps whatever value the new
        // params object holds. checkThread runs before selectedId is read.
        if (!params.landscapeSelectionMode) {
            locationManager.getClass();
            LocationManager2.checkThread();
            // True only when the selected id equals "#home" and geo location is enabled.
            params.geoLocationHome = Checks.equalsNullSafe(locationManager.selectedId, "#home") && locationManager.isGeoLocationEnabled();
        }
        // Becomes true only when a last city id is stored and differs from the resolved one. For
        // example, a stored "A" with a null cityId (no location id) gives true, and no stored id
        // gives false. Here the flag is only logged.
        boolean isNewGeoLocation = false;
        if (params.geoLocationHome) {
            LocationInfo3 geoLocationInfo = locationManager.geoLocationInfo;
            // The info is loaded before locationId is read.
            geoLocationInfo.ensureLoaded();
            String geoLocationId = geoLocationInfo.locationId;
            String cityId = geoLocationId != null ? locationManager.resolveCityId(geoLocationId) : null;
            String lastGeoLocationCityId = UiOptions.Hud.landscapeOrganizer.getLastGeoLocationCityId();
            if (lastGeoLocationCityId != null && !lastGeoLocationCityId.equals(cityId)) {
                isNewGeoLocation = true;
            }
            MpLoggerKt.p(MathUtils.newBuilderFive("LandscapeOrganizerParams.init(), lastCityId=", lastGeoLocationCityId, ", geoLocationId=", geoLocationId, ", myIsNewGeoLocation=").append(isNewGeoLocation).toString());
        }
        String replyParamsJson = args.getString("reply_to_comment_params");
        if (replyParamsJson != null) {
            kotlinx.serialization.json.JsonElement jsonObject = JsonUtils.parseJson(replyParamsJson);
            String viewItemJson = JsonUtils.getJsonString(jsonObject, "landscapeViewItem");
            // A missing landscapeViewItem is still parsed, from an empty string instead of null.
            LandscapeViewItem viewItem = LandscapeViewItem.fromJson(JsonUtils.parseJson(viewItemJson == null ? "" : viewItemJson));
            String commentHex = JsonUtils.getJsonString(jsonObject, "commentHex");
            String domain = JsonUtils.getJsonString(jsonObject, "domain");
            // replyToCommentParams is set only when the reply_to_comment_params argument is
            // present.
            params.replyToCommentParams = new BitmapBackupManager(commentHex, 20, viewItem, domain);
        }
        return params;
    }
}
