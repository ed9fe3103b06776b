/*
 * Handles two kinds of events for an ongoing-notification controller, chosen by kind. Kind 0
 * treats the event as a timer tick: it warns when ticks are more than two minutes apart and logs
 * the tick time. Every other kind treats the event as an options change and asks the controller to
 * rebuild its notification.
 */
package unnamed;

public final class NotificationEventHandler implements EventListener2 {
    public final int kind;
    public final OngoingNotificationController owner;

    public NotificationEventHandler(OngoingNotificationController notificationController, int kind) {
        this.kind = kind;
        this.owner = notificationController;
    }

    @Override
    public final void onEvent(Object event) {
        int kind = this.kind;
        OngoingNotificationController owner = this.owner;
        switch (kind) {
            case 0:
                RsTimer tick = (RsTimer) event;
                long now = Clock2.getCurrentTime();
                long lastTime = owner.lastUpdateTime;
                // A lastUpdateTime of 0 means no earlier tick, so no warning is given. Example: a
                // gap of 299,999 ms warns, and integer division reports it as 4 min.
                if (lastTime != 0 && now > lastTime + 120000) {
                    AppLog.warn("tick missed, delay " + (now - owner.lastUpdateTime) / 60000 + " min");
                }
                // Stored on every tick, so each warning measures only the gap since the previous
                // tick.
                owner.lastUpdateTime = now;
                AppLog.info(Clock2.formatTime(now).concat(", notification.testTick()"));
                return;
            default:
                EventWrapper provider = (EventWrapper) event;
                AppLog.debug(OngoingNotificationController.TAG, "onOptionsChange()");
                owner.updateNotification();
                return;
        }
    }
}
