/*
 * Carries out one of four actions for a ReportWeatherButton, chosen by actionType, and always
 * returns UnitValue.INSTANCE. Cases 0 and 1 skip a disposed button; cases 2 and 3 do not check.
 */
package unnamed;

import yo.lib.mp.model.YoModel;

public final class WeatherAction implements NoArgAction {
    public final int actionType;
    public final ReportWeatherButton outerCtx;

    public WeatherAction(ReportWeatherButton outerCtx, int actionType) {
        this.actionType = actionType;
        this.outerCtx = outerCtx;
    }

    @Override
    public final Object invoke() {
        int type = this.actionType;
        UnitValue unit = UnitValue.INSTANCE;
        ReportWeatherButton button = this.outerCtx;
        switch (type) {
            // Requests visibility exactly when the button is in home mode.
            case 0:
                if (!button.isDisposed()) {
                    button.visibleRequested = button.homeMode;
                    button.updateVisibility();
                }
                return unit;
            // Refreshes home mode and subscribes clickTask to location-manager changes and
            // updateTask to option changes.
            case 1:
                if (!button.isDisposed()) {
                    button.updateHomeMode();
                    YoModel model = YoModel.INSTANCE;
                    model.getLocationManager().onChange.addListener(button.clickTask);
                    model.getOptions().onChange.addListener(button.updateTask);
                }
                return unit;
            // Logs the analytics event when analytics exist, marks the feature as seen and opens
            // the send-weather dialog through the app's main fragment.
            case 2:
                {
                    RsFirebaseAnalytics firebase = AnalyticsHolder.analytics;
                    if (firebase != null) {
                        firebase.logEvent("ugc_weather_button_action", null);
                    }
                    AppSettings.markFeatureSeen("reportWeatherButton");
                    ((MainFragment) ((yo.app.YoApp) button.host.host.getApp()).mainHolder.getMainFragment()).openSendWeatherDialog();
                    return unit;
                }
            // Detaches the two listeners that case 1 adds.
            default:
                {
                    YoModel model = YoModel.INSTANCE;
                    model.getLocationManager().onChange.detachListener(button.clickTask);
                    model.getOptions().onChange.detachListener(button.updateTask);
                    return unit;
                }
        }
    }

}
