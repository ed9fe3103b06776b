package unnamed;

public final class MomentListener implements rs.core.event.EventHandler {
    public final int event;
    public final OngoingNotificationController controller;

    public MomentListener(OngoingNotificationController controller, int event) {
        this.event = event;
        this.controller = controller;
    }

    /** The weather controller whose weather this listener marks stale (null for the notification's listeners). */
    public MomentWeatherController weatherController;

    /**
     * A MomentWeatherController's listener (0 error, 1 moment change, 2 nowcast): whatever it hears
     * makes the controller's weather stale, so the next update() rebuilds it from fresh data.
     */
    public MomentListener(MomentWeatherController weatherController, int event) {
        this.event = event;
        this.controller = null;
        this.weatherController = weatherController;
    }

    @Override
    public final void onEvent(Object obj) {
        if (this.weatherController != null) {
            this.weatherController.invalidate();
            return;
        }
        int event = this.event;
        OngoingNotificationController controller = this.controller;
        // Event 0 is a moment-model change; any other value is a reset-to-live tick.
        switch (event) {
            case 0:
                {
                    ShowFlags showFlags = (ShowFlags) ((Event) ((EventWrapper) obj)).data;
                    DebugLog.debug(OngoingNotificationController.TAG, "onMomentModelChange(), delta...\n" + showFlags);
                    // Copies only on an all, weather or day change, or a set data source.
                    // Otherwise the notification is left as is.
                    if (showFlags.all || showFlags.weather || showFlags.day || showFlags.dataSource != null) {
                        BitmapBackupManager momentLink = controller.model;
                        Moment moment = (Moment) momentLink.timeState;
                        Moment source = momentLink.momentModel.moment;
                        // The source moment is copied first, and apply commits it before the
                        // notification is refreshed.
                        moment.assign(source);
                        moment.apply();
                        controller.updateNotification();
                    }
                    return;
                }
            default:
                {
                    RsTimer resetEvent = (RsTimer) obj;
                    DebugLog.debug(OngoingNotificationController.TAG, "onResetToLiveTick()");
                    // The selected forecast day goes back to the first one as the moment goes live.
                    controller.selectedIndex = 0;
                    Moment moment = (Moment) controller.model.timeState;
                    moment.setLive();
                    moment.apply();
                    controller.updateNotification();
                    return;
                }
        }
    }
}
