/*
 * Runs a landscape screenshot command or applies a named shot preset against a
 * LandscapeShotController, returning UnitValue. The two constructors differ only in argument
 * order: (state, id) makes kind 1, which looks id up among the built presets, while (id, state)
 * makes kind 0, which treats id as a control command.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class ShotAction implements NoArgAction {
    public final String id;
    public final LandscapeShotController state;
    public final int kind;

    public ShotAction(LandscapeShotController state, String id) {
        this.kind = 1;
        this.state = state;
        this.id = id;
    }

    public ShotAction(String id, LandscapeShotController state) {
        this.kind = 0;
        this.id = id;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        UnitValue unit = UnitValue.INSTANCE;
        String str = this.id;
        LandscapeShotController shotState = this.state;
        switch (i) {
            case 0:
                YoWindowApp app = shotState.context;
                // The hash switch is backed by equals, so only the exact three command names act
                // and any other id does nothing.
                switch (str.hashCode()) {
                    case -943897117:
                        if (str.equals("resetLandscapeContext")) {
                            // Reset returns the scene to live: state restored, the cached clock
                            // cleared, the location set live with its cache dropped, current and
                            // forecast weather data cleared and the host's landscape manager set
                            // to null, then the model updated and applied.
                            shotState.restoreState();
                            Clock2.cachedNowMillis = 0L;
                            Clock2.formatter.reset();
                            LiveMomentModel momentModel = app.getGlView().model.liveModel;
                            LandscapeController2 landscapeController = momentModel.landscape;
                            LocationModel locationModel = momentModel.moment;
                            locationModel.setLive();
                            locationModel.resetCache();
                            landscapeController.sunMoonHandler.current.setMetarData(null);
                            landscapeController.sunMoonHandler.forecast.setJson(null);
                            landscapeController.getHost().landscapeManager = null;
                            momentModel.update();
                            momentModel.apply();
                            break;
                        }
                        break;
                    case 106440182:
                        if (str.equals("pause")) {
                            HudScreenBase hudScreen = (HudScreenBase) app.getGlView().getStage().content;
                            // Each call toggles pause and passes not-paused to the landscape's
                            // play flag.
                            boolean z = !shotState.paused;
                            shotState.paused = z;
                            hudScreen.getLandscapeNest().setPlay(!z);
                            break;
                        }
                        break;
                    case 125640566:
                        if (str.equals("shotsProcess")) {
                            // Automatic shooting starts from the first preset.
                            shotState.autoShot = true;
                            shotState.presetIndex = 0;
                            shotState.startShots();
                            break;
                        }
                        break;
                }
                break;
            default:
                LinkedHashMap allShots = LandscapeShotController.buildPresets();
                // The preset id is stored and state restored before the lookup, so this happens
                // even when the id is unknown.
                shotState.presetId = str;
                shotState.restoreState();
                ShotPreset shot = (ShotPreset) allShots.get(str);
                YoWindowApp app2 = shotState.context;
                if (shot == null) {
                    app2.getLogger().error("Shot not found, id=".concat(str));
                    return unit;
                }
                LiveMomentModel momentModel2 = app2.getGlView().model.liveModel;
                LandscapeController2 landscapeController2 = momentModel2.landscape;
                LocationModel locationModel2 = momentModel2.moment;
                float f = locationModel2.timeZone;
                PreloadConfig preloadConfig = new PreloadConfig();
                // The cached clock is the shot's universal time: the zone in hours is scaled to
                // milliseconds, as in the local-time branch below.
                Clock2.cachedNowMillis = preloadConfig.value = (long) (shot.startTime - (f * 3600000.0f));
                Clock2.formatter.reset();
                long j = shot.live ? 0L : shot.startTime;
                // A live shot (j 0) keeps the location live; a fixed one gets the same universal
                // time as the clock, e.g. startTime 50,000,000 in zone 3 gives 39,200,000.
                if (j != 0) {
                    preloadConfig.value = (long) (j - (f * 3600000.0f));
                    locationModel2.setGmt(preloadConfig.value);
                } else {
                    locationModel2.setLive();
                }
                // The landscape update for the shot is posted to the main engine rather than run
                // here.
                EngineLocator.main().post(new DispatchingTask(3, landscapeController2, shot));
                // The holder is overwritten before the loads start, so the one passed to the
                // current-weather callback carries getCurrentTime's result, not the shot time
                // computed above.
                preloadConfig.value = Clock2.getCurrentTime();
                CompositeTask tasks = new CompositeTask();
                // Current and forecast weather are read from asset scripts named by the shot, and
                // the group gets its own finish callback on the controller.
                JsonDiskLoad currentLoad = new JsonDiskLoad("assets://weather/" + shot.currentWeather + ".js");
                currentLoad.setOnFinishCallbackFun(new SwitchLambda(27, preloadConfig, landscapeController2));
                tasks.add(currentLoad);
                JsonDiskLoad forecastLoad = new JsonDiskLoad("assets://weather/" + shot.forecastWeather + ".js");
                forecastLoad.setOnFinishCallbackFun(new TaskCallback4(f, landscapeController2, 1));
                tasks.add(forecastLoad);
                tasks.setOnFinishCallbackFun(new LandscapeDialogCallback(shotState, 0));
                tasks.start();
                break;
        }
        return unit;
    }
}
