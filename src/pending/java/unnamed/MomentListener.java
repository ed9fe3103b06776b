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
                        BitmapBackupManager momentLink = controller.model;
                        Moment moment = (Moment) momentLink.timeState;
                        Moment source = ((LiveMomentModel) momentLink.momentModel).moment;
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
