/*
 * Landscape part whose behavior is chosen by the fixed state value: on attach it places egg views
 * from the egg-hunt model at hard-coded positions, refreshes light tinting, or picks a ground or
 * snow tint. On later landscape updates only states 1 and 3 react, re-running the same light or
 * ground/snow step when the weather flags report a change. Lighting reads colors from the shared
 * landscape context and writes them into stage-owned arrays before applying them to named children
 * of the container.
 */
package unnamed;

import rs.core.MpLogger;

import yo.lib.mp.model.landscape.eggHunt.Egg;
import yo.lib.mp.model.landscape.eggHunt.EggHuntModel;

public final class EggHuntScene extends LandscapePart {

    /**
     * Selects the switch branch in onAttachShallow and onLandscapeUpdate; branches exist for 0, 1,
     * 2, 3, 6 and 8, and any other value does nothing.
     */
    public final int state;

    /**
     * The single-argument form always builds the lights variant (state 1) of kind 2 and sets its
     * distance to 1500, the same distance later passed when filling sky colors.
     */
    public EggHuntScene(String id) {
        super(id, 2);
        this.state = 1;
        setDistance(1500.0f);
    }

    private final void clearHighlights() {
    }

    private final void initEggs() {

    }

    private final void stopWinterEffects() {
    }

    private final void initLights() {
    }

    private final void hideLabels() {
    }

    private final void applyFilter(boolean enabled) {
    }

    /**
     * Tints the dob display object with value 500 using the name "snow" when the season id is
     * "winter" and "ground" for every other season.
     */
    public void showGroundOrSnow() {
        float value = 500;
        String season = getContext().model.season.getSeasonId();
        DisplayObject lo = dob;
        applyTint(value, (ScalableDisplayObject) lo, "winter".equals(season) ? "snow" : "ground");
    }

    /**
     * Refreshes the body, optional snow and lights children from sky colors sampled at distance
     * 1500; the lights are tinted only when the light rig reports darkness.
     */
    public void updateLights() {
        boolean lightsOn = getContext().lightRig.isDark();
        float[] bodyColors = getStage().bodyColors;
        // The color arrays belong to the stage and are overwritten in place on each call rather
        // than allocated.
        LandscapeContext.fillSkyColors$default(getContext(), bodyColors, 1500, null, 12);
        float[] lightColors = getStage().lightColors;
        LandscapeContext.fillSkyColors$default(getContext(), lightColors, 1500, "light", 8);
        // Without a "lights" child the method reports it and returns before tinting the body or
        // snow.
        DisplayObject lightsChild = getContainer().getChildByNameOrNull("lights");
        if (lightsChild != null) {
            DisplayObject bodyChild = getContainer().getChildByNameOrNull("body");
            DisplayUtil.applyLight(bodyChild, bodyColors);
            DisplayObject snowChild = getContainer().getChildByNameOrNull("snow");
            if (snowChild != null) {
                float[] snowColors = getStage().snowColors;
                LandscapeContext.fillSkyColors$default(getContext(), snowColors, 1500, "snow", 8);
                DisplayUtil.applyLight(snowChild, snowColors);
            }
            // Lights are hidden in daylight, and the early return skips tinting a hidden child.
            lightsChild.setVisible(lightsOn);
            if (!lightsOn) {
                return;
            }
        } else {
            DebugLog.report("no lights");
            return;
        }

        // Reached only when the lights child exists and it is dark.
        DisplayUtil.applyLight(lightsChild, lightColors);
    }

    @Override
    public void onAttachShallow() {
        // States 1 and 3 return instead of break, which has the same effect since nothing follows
        // the switch.
        switch (state) {
            case 0: {
                EggHuntModel eggHunt = getContext().eggHunt;
                float scale = getView().scale;
                GroupActor groupActor = getContainer();
                Egg egg = eggHunt.getEgg(13);
                EggView eggView = new EggView(egg, getView());
                eggView.placeAt(groupActor, 1143.9f, 643.69995f);
                // Egg scale is relative to the view scale, so with a view scale of 2 this egg is
                // drawn at 1.3.
                eggView.setScale(0.65f * scale);
                eggView.setDistanceMeters(169.0f);
                // Pseudo-Z is distance times the overlay focal length; with focal length 2 this
                // gives 169 × 2 = 338.
                eggView.setPseudoZ(eggView.getDistanceMeters() * getView().requireOverlay().focalLength);
                groupActor.addChild(eggView);

                Egg egg14 = eggHunt.getEgg(14);
                EggView eggView14 = new EggView(egg14, getView());
                eggView14.placeAt(groupActor, 850.4f, 604.55005f);
                eggView14.setScale(0.55f * scale);
                eggView14.setDistanceMeters(169.0f);
                eggView14.setPseudoZ(eggView14.getDistanceMeters() * getView().requireOverlay().focalLength);
                groupActor.addChild(eggView14);
                break;
            }
            case 1:
                updateLights();
                return;
            case 2: {
                EggHuntModel eggHunt2 = getContext().eggHunt;
                float scale2 = getView().scale;
                DisplayObject child = getContainer().getChildByName("secondLine");
                // The named child must be a GroupActor, otherwise this cast throws a
                // ClassCastException.
                GroupActor groupActor = (GroupActor) child;
                Egg egg6 = eggHunt2.getEgg(6);
                EggView eggView6 = new EggView(egg6, getView());
                eggView6.placeAt(groupActor, 975.5f, 396.0f);
                eggView6.setScale(scale2 * 0.65f);
                eggView6.setDistanceMeters(310.0f);
                // Inserting at index 0 places egg 6 ahead of the group's existing children instead
                // of after them.
                groupActor.addChildAt(eggView6, 0);
                break;
            }
            case 3:
                showGroundOrSnow();
                return;
            case 6: {
                EggHuntModel eggHunt5 = getContext().eggHunt;
                float scale5 = getView().scale;
                DisplayObject child5 = getContainer().getChildByName("windMill");
                // Egg 5 is appended to the "windMill" group, so its coordinates are in that
                // group's space, not the container's.
                GroupActor groupActor = (GroupActor) child5;
                Egg egg5 = eggHunt5.getEgg(5);
                EggView eggView5 = new EggView(egg5, getView());
                eggView5.placeAt(groupActor, 440.0f, 463.5f);
                eggView5.setScale(scale5 * 0.65f);
                eggView5.setDistanceMeters(200.0f);
                groupActor.addChild(eggView5);
                break;
            }
            case 8: {
                EggHuntModel eggHunt8 = getContext().eggHunt;
                initEggs();
                GroupActor groupActor = getContainer();
                Egg egg16 = eggHunt8.getEgg(16);
                // When this logger flag is set, egg 16 is reset to not found each time the part
                // attaches.
                if (MpLogger.INSTANCE.getRd()) {
                    egg16.setFound(false);
                }
                PhysicsBodyActor physicsBodyActor16 = new EggView(egg16, getView());
                // These eggs are placed by world position rather than by 2D coordinates, and their
                // scale ignores the view scale.
                physicsBodyActor16.setWorldPosition(new Vector3(-288.0f, -350.0f, 1221.0f));
                physicsBodyActor16.setScale(1.0f);
                groupActor.addChild(physicsBodyActor16);

                Egg egg17 = eggHunt8.getEgg(17);
                PhysicsBodyActor physicsBodyActor17 = new EggView(egg17, getView());
                physicsBodyActor17.setWorldPosition(new Vector3(-90.0f, -5.0f, 1219.0f));
                physicsBodyActor17.setScale(1.0f);
                groupActor.addChild(physicsBodyActor17);

                Egg egg18 = eggHunt8.getEgg(18);
                PhysicsBodyActor physicsBodyActor18 = new EggView(egg18, getView());
                // Only X and Z are given for egg 18.
                physicsBodyActor18.setWorldPositionXZ(new Vector2(59.0f, 870.0f));
                physicsBodyActor18.setScale(0.8f);
                groupActor.addChild(physicsBodyActor18);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onLandscapeUpdate(WeatherChangeFlags weatherChangeFlags) {
        // States 1 and 3 react to a full change or a light change; every other state ignores
        // updates.
        switch (state) {
            case 1:
                if (weatherChangeFlags.allChanged || weatherChangeFlags.lightChanged) {
                    updateLights();
                    return;
                }
                return;
            case 3:
                if (weatherChangeFlags.allChanged) {
                    showGroundOrSnow();
                    return;
                } else if (weatherChangeFlags.lightChanged) {
                    showGroundOrSnow();
                    return;
                } else {
                    return;
                }
            default:
                return;
        }
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        int i = state;
    }

    @Override
    public void onDetachHook() {
        int i = state;
    }

    /**
     * Lets the caller choose kind and state; unlike the single-argument constructor it leaves the
     * distance unset.
     */
    public EggHuntScene(String id, int kind, int state) {
        super(id, kind);
        this.state = state;
    }
}
