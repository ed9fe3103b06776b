/*
 * Calls update on a WeatherDownloadScheduler for every event, ignoring the event object. Kind 0
 * first logs the enabled flag of the shared AuthorLandscapeState config store, or null when no
 * store is present.
 */
package unnamed;

import rs.core.MpLoggerKt;

public final class WeatherWorkEventListener implements EventListener2 {
    public final int kind;
    public final WeatherDownloadScheduler controller;

    public WeatherWorkEventListener(WeatherDownloadScheduler controller, int kind) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final void onEvent(Object event) {
        int kind = this.kind;
        WeatherDownloadScheduler controller = this.controller;
        if (kind != 0) {
            controller.update();
        } else {
            ConfigStore config = AuthorLandscapeState.configStore;
            MpLoggerKt.p("WeatherDownloadWorksController.onOngoingNotificationSwitch(), b="
                    + String.valueOf(config != null ? Boolean.valueOf(config.enabled) : null));
            controller.update();
        }
    }
}
