package yo.notification.rain;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Removes the morning rain notification: at noon by the alarm set when it was posted, or when the
 * rain check finds no more rain.
 */
public final class CancelNotificationReceiver extends BroadcastReceiver {
    // The id the rain notification is posted under.
    public static final int NOTIFICATION_ID = 32;

    @Override
    public final void onReceive(Context context, Intent intent) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancel(NOTIFICATION_ID);
    }
}
