package unnamed;

public final class MomentListener implements rs.core.event.EventHandler {
    public final int event;
    public final OngoingNotificationController controller;

    public MomentListener(OngoingNotificationController controller, int event) {
        this.event = event;
        this.controller = controller;
    }

    @Override
    public final void onEvent(Object obj) {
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
                        BitmapBackupManager momentLink = controller.momentLink;
                        Moment moment = (Moment) momentLink.target;
                        Moment source = ((LiveMomentModel) momentLink.source).moment;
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
                    ResetToLiveEvent resetEvent = (ResetToLiveEvent) obj;
                    DebugLog.debug(OngoingNotificationController.TAG, "onResetToLiveTick()");
                    // Clears the tick count before switching the moment to live.
                    controller.tickCounter = 0;
                    Moment moment = (Moment) controller.momentLink.target;
                    moment.setLive();
                    moment.apply();
                    controller.updateNotification();
                    return;
                }
        }
    }
}
