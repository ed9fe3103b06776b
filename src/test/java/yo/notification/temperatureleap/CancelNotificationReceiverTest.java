/*
 * Posts a notification under the receiver's NOTIFICATION_ID and under a second id, broadcasts to
 * CancelNotificationReceiver, and checks that only the first is removed.
 */
package yo.notification.temperatureleap;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The manifest's receiver takes the temperature-leap notification away. */
// The app class does not compile yet (README), so the plain Application hosts the receiver.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CancelNotificationReceiverTest {
    @Test
    public void theBroadcastCancelsTheLeapNotificationOnly() {
        Context context = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = new Notification.Builder(context, "leap").setSmallIcon(android.R.drawable.stat_notify_sync).build();
        manager.notify(CancelNotificationReceiver.NOTIFICATION_ID, notification);
        // A second id, which must survive the broadcast.
        manager.notify(34, notification);
        context.sendBroadcast(new Intent(context, CancelNotificationReceiver.class));
        // The broadcast is delivered through the main looper, so idling it runs the receiver
        // before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, shadowOf(manager).getNotification(CancelNotificationReceiver.NOTIFICATION_ID));
        // One notification left shows the receiver cancels by its id and not all notifications.
        assertEquals(1, shadowOf(manager).size());
    }
}
