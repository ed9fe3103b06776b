/*
 * A round HUD button that shows a map icon, styled from the screen's skin. Stage add, stage remove
 * and reset each post a MapButtonAction to the main engine thread. updateLocation must run on that
 * thread: it looks up the selected location, decides whether radar is available and posts that
 * result to the button's own thread controller.
 */
package unnamed;

import yo.lib.mp.model.YoModel;

public final class MapRoundButton extends LabeledButton {

    public final HudScreenBase stage;
    public final String buttonName;
    public boolean active;
    public final ActionDispatcher3 updateRunnable;
    public final MapButtonAction showMapRunnable;
    public final ScalableDisplayObject mapIcon;
    public final ScalableDisplayObject radarIcon;

    public MapRoundButton(HudScreenBase horizonStage) {
        super();
        this.stage = horizonStage;
        // Both the map and radar icons are created up front, and only the map icon is shown at
        // first.
        this.mapIcon = AppContainer.getInstance().getUiAtlas().createSprite("ic_map_white_24dp");
        this.radarIcon = AppContainer.getInstance().getUiAtlas().createSprite("ic_radar_white_24dp");
        setInteractive(true);
        this.buttonMode = true;
        setStyleSource(horizonStage.getScreen().getSkin());
        setIcon(this.mapIcon);
        this.showMapRunnable = new MapButtonAction(this, 3);
        this.updateRunnable = new ActionDispatcher3(this, 0);
        // getStyleName returns this name, so the skin styles the button as "round-button".
        this.buttonName = "round-button";
    }

    @Override
    public final void onReset() {
        EngineLocator.main().post(new MapButtonAction(this, 2));
    }

    @Override
    public final void doStageAdded() {
        super.doStageAdded();
        EngineLocator.main().post(new MapButtonAction(this, 1));
    }

    @Override
    public final void doStageRemoved() {
        super.doStageRemoved();
        EngineLocator.main().post(new MapButtonAction(this, 0));
    }

    public final void updateLocation() {
        EngineLocator.main().checkThread();
        LocationManager2 defaultLm = CommonUtils.requireLocationManager(YoModel.INSTANCE);
        String selectedId = defaultLm.resolveLocationId(defaultLm.selectedId);
        // Without a resolved selected location, an illegal-state error is raised and nothing is
        // posted.
        if (selectedId == null) {
            Errors.illegalState("Required value was null.");
            return;
        }
        LocationInfo locationInfo = LocationInfoCache.get(selectedId);
        // Stays at its default when no cached info exists for the location. Otherwise radar counts
        // as available if the location supports it or its country code is in RadarRegions.
        BooleanRef radarAvailable = new BooleanRef();
        if (locationInfo != null) {
            radarAvailable.value = locationInfo.isRadarSupported() || RadarRegions.contains(locationInfo.getCountryCode());
        }
        // The availability flag is sent inside the BooleanRef to the button's thread controller
        // instead of being applied on the main thread.
        getThreadController().post(new MultiActionLambda2(25, this, radarAvailable));
    }

    @Override
    public final String getStyleName() {
        return this.buttonName;
    }
}
