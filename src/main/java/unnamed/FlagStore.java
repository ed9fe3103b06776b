package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

import yo.host.service.OngoingNotificationService;

/**
 * The state of the ongoing notification's service: enabled follows the notification switch
 * (NotificationSettings.enabled); each update, with its reason ("boot", "options", "permission",
 * "activity"), starts the foreground service while the notification is on, when the caller may
 * start one, or stops it when the notification is off. A change of enabled is sent on delegate.
 */
public class FlagStore {
    public boolean enabled;
    public final Signal delegate = new Signal(false);

    public final void updateServiceState(String reason, boolean canStart) {
        boolean enabled = NotificationSettings.enabled;
        DebugLog.info("OngoingNotifications", "updateServiceState(), reason=" + reason + ", enabled=" + enabled);
        if (this.enabled != enabled) {
            this.enabled = enabled;
            this.delegate.dispatch(new Event(EventWrapper.CHANGE));
        }
        Context context = AppContextHolder.getContext();
        Intent intent = new Intent(context, OngoingNotificationService.class);
        if (!enabled) {
            context.stopService(intent);
        } else if (canStart) {
            ContextCompat.startForegroundService(context, intent);
        }
    }

    public final void set(String reason, boolean canStart) {
        updateServiceState(reason, canStart);
    }

    public final void setSourceState(String reason, boolean canStart) {
        updateServiceState(reason, canStart);
    }

    public final void setFlag(String reason, boolean canStart) {
        updateServiceState(reason, canStart);
    }
}
