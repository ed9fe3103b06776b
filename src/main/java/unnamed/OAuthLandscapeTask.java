/*
 * A no-argument action whose work is chosen by kind, with first and second cast to different types
 * per kind. Kind 0 forwards the stored OAuth, analytics, flag and label to
 * OAuthListWidgetAnalytics.j. Kind 1 makes a wallpaper controller follow the location in label and
 * the landscape id in second. Any other kind moves the controller's location info to the resolved
 * label location and posts a LandscapeAsyncTask to the active scene. The wallpaper paths return
 * UnitValue.INSTANCE.
 */
package unnamed;

import com.vk.id.OAuth;
import com.vk.id.multibranding.OAuthListWidgetAnalytics;

import yo.lib.mp.model.YoModel;
import yo.lib.mp.model.landscape.LandscapeInfo;

public final class OAuthLandscapeTask implements NoArgAction {
    /**
     * Kind 0 comes only from the OAuth constructor; the other constructor takes the kind from its
     * caller.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final boolean enabled;
    public final String label;

    public OAuthLandscapeTask(OAuth oAuth, OAuthListWidgetAnalytics oAuthListWidgetAnalytics, boolean z, String str) {
        this.kind = 0;
        this.first = oAuth;
        this.second = oAuthListWidgetAnalytics;
        this.enabled = z;
        this.label = str;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        boolean z = this.enabled;
        String str = this.label;
        UnitValue unitValue = UnitValue.INSTANCE;
        Object second = this.second;
        Object first = this.first;
        String resolvedLandscapeId = null;
        switch (i) {
            case 0:
                return OAuthListWidgetAnalytics.j((OAuth) first, (OAuthListWidgetAnalytics) second, z, str);
            case 1:
                WallpaperController wallpaperController = (WallpaperController) first;
                String landscapeId = (String) second;
                // A paused or not-yet-started controller ignores the request.
                if (wallpaperController.paused || !wallpaperController.started) {
                    return unitValue;
                }
                String homeName = ((WeatherModel) wallpaperController.host.getGlModel().locationController).getHomeName();
                // A pending location switch counts as the current location, ahead of the home
                // name.
                SelectLocationTask selectLocationTask = wallpaperController.pendingSwitch;
                if (selectLocationTask != null) {
                    homeName = selectLocationTask.locationId;
                }
                // A different location is handled by selectLocation(label, enabled) alone. The
                // landscape is compared only when the location already matches.
                if (!AppUtilsKt.equalsNullSafe(homeName, str)) {
                    wallpaperController.selectLocation(str, z);
                    return unitValue;
                }
                LandscapePresenter landscapeNest = wallpaperController.host.getView().getContent().landscapeNest;
                if (landscapeNest != null) {
                    LandscapeInfo landscapeInfo = landscapeNest.landscape.landscapeInfo;
                    if (landscapeInfo == null) {
                        ThrowHelpers.throwIllegalState("Required value was null.");
                        return null;
                    }
                    String id = landscapeInfo.getId();
                    // A landscape already being loaded counts as the current one, ahead of the
                    // loaded info's id.
                    OpenLandscapeTask openLandscapeTask = wallpaperController.pendingLoader;
                    if (openLandscapeTask != null) {
                        id = openLandscapeTask.landscapeId;
                    }
                    LandscapeInfo.Companion companion = LandscapeInfo.Companion;
                    // Ids are compared after normalizeId. Nothing happens when they match or a
                    // location switch is still pending; otherwise the landscape in second is
                    // loaded.
                    if (AppUtilsKt.equalsNullSafe(companion.normalizeId(id), companion.normalizeId(landscapeId)) || wallpaperController.pendingSwitch != null) {
                        return unitValue;
                    }
                    wallpaperController.loadLocation(landscapeId);
                    return unitValue;
                }
                // No landscapeNest is reported as the lateinit property "landscapeNest" not being
                // initialized.
                AppUtilsKt.throwUninitialized("landscapeNest");
                throw null;
            default:
                WallpaperController controller = (WallpaperController) first;
                NativeBannerController nativeBannerController = (NativeBannerController) second;
                // A paused controller ignores the request.
                if (controller.paused) {
                    return unitValue;
                }
                LocationInfo locationInfo = controller.sceneHolder;
                if (locationInfo == null) {
                    AppUtilsKt.throwUninitialized("locationInfo");
                    throw null;
                }
                // The callback leaves the old location info before the switch and is added to the
                // new one below, so it listens to exactly one.
                locationInfo.changeBus.removeListener(controller.stateCallback);
                AuthorLandscapeState authorLandscapeState = AuthorLandscapeState.INSTANCE;
                LocationManager2 locationManager2 = (LocationManager2) AuthorLandscapeState.getModel().value;
                String locationId = this.label;
                // The label is resolved through the location manager held by AuthorLandscapeState;
                // an unresolvable label throws before any state changes.
                String resolvedLocationId = locationManager2.resolveLocation(locationId);
                if (resolvedLocationId == null) {
                    ThrowHelpers.throwIllegalState("Required value was null.");
                    return null;
                }
                controller.sceneHolder = LocationInfoCache.getOrCreate(resolvedLocationId);
                controller.sceneHolder.changeBus.add(controller.stateCallback);
                // Only "#home" gets a landscape id resolved here; any other location passes null
                // to LandscapeAsyncTask.
                if ("#home".equals(locationId)) {
                    resolvedLandscapeId = YoModel.INSTANCE.getLandscapeManager().resolveLandscapeIdForLocationId("#home");
                }
                // The remaining work is posted to the active scene rather than run inside invoke.
                controller.host.getActiveScene().post(new LandscapeAsyncTask(controller, nativeBannerController, locationId, resolvedLandscapeId, this.enabled));
                return unitValue;
        }
    }

    /**
     * The arguments come in a different order from the fields: label comes before second.
     */
    public OAuthLandscapeTask(WallpaperController wallpaperController, String str, Object obj, boolean z, int i) {
        this.kind = i;
        this.first = wallpaperController;
        this.label = str;
        this.second = obj;
        this.enabled = z;
    }
}
