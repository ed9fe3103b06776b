/*
 * Builds the intent that fires an alarm, removes an alarm instance's notification, and registers
 * the notification channel that alarm notifications use. alarmReceiverClass must be assigned
 * before createAlarmIntent runs, because every alarm intent targets that class. The channel is
 * high importance and has no sound.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

public abstract class AlarmNotifications {
    public static Class alarmReceiverClass;

    /**
     * The receiver finds the instance from the "_id" extra. NEW_TASK together with CLEAR_TASK
     * starts it in a fresh task and clears any task already there.
     */
    public static Intent createAlarmIntent(Context context, AlarmInstance instance) {
        Intent intent = new Intent(context, alarmReceiverClass);
        intent.setAction("com.trigg.alarmclock.ACTION_ALARM_TRIGGERED");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("_id", instance.id);
        return intent;
    }

    public static void cancelNotification(Context context, AlarmInstance instance) {
        AlarmClockLog.logAlarmClock("Clearing notifications for alarm instance: " + instance.id);
        ((NotificationManager) context.getSystemService("notification")).cancel(instance.hashCode());
    }

    public static void createChannel(Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService("notification");
        // The channel is created only when it is missing, so repeated calls leave the settings of
        // an existing channel unchanged.
        if (notificationManager.getNotificationChannel("alarms") == null) {
            String string = LocaleManager.translate("Alarm Clock");
            // Importance 4 is NotificationManager.IMPORTANCE_HIGH.
            NotificationChannel notificationChannel = new NotificationChannel("alarms", string, 4);
            notificationChannel.setSound(null, null);
            notificationManager.createNotificationChannel(notificationChannel);
        }
    }
}
