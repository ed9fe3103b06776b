package yo.host.service;

import unnamed.DebugLog;
import android.app.Notification;
import android.content.Intent;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import unnamed.AppBaseService;
import unnamed.AuthorLandscapeState;
import unnamed.DebugFlags3;
import unnamed.DispatchRunnable;
import unnamed.OngoingNotificationController;

/**
 * Foreground service that keeps the ongoing temperature notification in the status bar. It goes
 * to the foreground at once, then, when the host has loaded, lets OngoingNotificationController
 * build the notification, or stops itself when the notification is turned off
 * (DispatchRunnable kind 9); its end stops the controller.
 */
public final class OngoingNotificationService extends AppBaseService {
    public static boolean debug;

    public boolean isDestroyed;
    public boolean isStopped;

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        if (debug) {
            DebugLog.info("OngoingNotifications", "OngoingNotificationService.onCreate()");
        }
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        if (debug) {
            DebugLog.info("OngoingNotifications", "OngoingNotificationService.onStartCommand(), intent=" + intent);
        }
        this.isStopped = false;
        OngoingNotificationController controller = AuthorLandscapeState.ongoingNotificationController;
        // A started foreground service must show a notification at once; the controller's own
        // notification replaces it under the same id when it is built.
        Notification notification = controller != null ? controller.notification : null;
        if (notification == null) {
            if (controller != null) {
                controller.createChannel();
            }
            notification = new NotificationCompat.Builder(this, "prima")
                    .setSmallIcon(this.getApplicationInfo().icon)
                    .setOngoing(true)
                    .setShowWhen(false)
                    .build();
        }
        this.startForeground(OngoingNotificationController.notificationId, notification);
        AuthorLandscapeState.runWhenFinished(new DispatchRunnable(9, this, intent));
        return START_STICKY;
    }

    @Override
    public final void onDestroy() {
        this.isDestroyed = true;
        if (debug) {
            DebugLog.info("OngoingNotifications", "OngoingNotificationService.onDestroy()");
        }
        // The notification ends with its service: the controller takes it away and stops
        // following the weather and the options.
        OngoingNotificationController controller = AuthorLandscapeState.ongoingNotificationController;
        if (controller != null) {
            controller.stop();
        }
        super.onDestroy();
    }
}
