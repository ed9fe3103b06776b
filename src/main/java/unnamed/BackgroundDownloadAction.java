/*
 * Runs one of four weather-sync steps, chosen by caseId at construction, against a
 * WidgetController and returns the unit value. Cases 0–2 reach the current weather repository
 * through the controller's presenter target, cast to LandscapeController2, and read switches from
 * the YoModel remote config. Any other caseId only finishes the controller's load.
 */
package unnamed;

import yo.lib.mp.model.YoModel;

public final class BackgroundDownloadAction implements NoArgAction {
    public final int caseId;
    public final WidgetController controller;

    public BackgroundDownloadAction(WidgetController widgetController, int i) {
        this.caseId = i;
        this.controller = widgetController;
    }

    @Override // unnamed.NoArgAction
    public final Object invoke() {
        UnitValue unitValue = UnitValue.INSTANCE;
        WidgetController widgetController = this.controller;
        switch (this.caseId) {
            case 0: {
                boolean isAggressiveBackgroundDownloadAllowed = YoModel.INSTANCE.getRemoteConfig().isAggressiveBackgroundDownloadAllowed();
                ((LandscapeController2) widgetController.presenterHolder.target).sunMoonHandler.current.setEnabled(isAggressiveBackgroundDownloadAllowed);
                return unitValue;
            }
            case 1: {
                CurrentWeatherRepository currentWeatherRepository2 = ((LandscapeController2) widgetController.presenterHolder.target).sunMoonHandler.current;
                // The last sync is cleared before the provider check, so it is cleared even when
                // no record list is started.
                currentWeatherRepository2.setLastSync(0L);
                if (YoModel.INSTANCE.getRemoteConfig().isProviderLimitedInBackground(currentWeatherRepository2.provider)) {
                    currentWeatherRepository2.buildRecordList(300000L, true, false).start();
                }
                // Remote views are refreshed in every case-1 run, whether or not a record list was
                // started.
                widgetController.updateRemoteViews();
                return unitValue;
            }
            case 2: {
                CurrentWeatherRepository currentWeatherRepository3 = ((LandscapeController2) widgetController.presenterHolder.target).sunMoonHandler.current;
                YoModel yoModel = YoModel.INSTANCE;
                if (yoModel.getRemoteConfig().isProviderLimitedInBackground(currentWeatherRepository3.provider)) {
                    // For a limited provider, the last sync takes the remote
                    // "limit_background_weather_delay_ms" value before onResume runs, so the
                    // controller resumes with it in place.
                    currentWeatherRepository3.setLastSync(yoModel.getRemoteConfig().getLongParameter("limit_background_weather_delay_ms"));
                }
                widgetController.onResume();
                return unitValue;
            }
            default:
                // Any caseId other than 0, 1 or 2 lands here.
                widgetController.onLoadFinish(true);
                return unitValue;
        }
    }
}
