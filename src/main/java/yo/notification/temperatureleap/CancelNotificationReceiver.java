package yo.notification.temperatureleap;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Removes the temperature-leap notification when it is swiped away or its time has passed.
 */
public final class CancelNotificationReceiver extends BroadcastReceiver {
    // The id the temperature-leap notification is posted under.
    public static final int NOTIFICATION_ID = 33;

    @Override
    public final void onReceive(Context context, Intent intent) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancel(NOTIFICATION_ID);
    }
}
