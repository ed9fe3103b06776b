package yo.host.service;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import rs.core.MpLoggerKt;

import unnamed.WidgetTask;

/**
 * Receives the app's cloud messages. A message is handed to the main thread (WidgetTask kind 8),
 * which queues it until the host is ready (kind 7), and then comes back to handleMessage.
 */
public final class YoFirebaseMessagingService extends FirebaseMessagingService {
    public static int instanceCount;

    @Override
    public final void onCreate() {
        super.onCreate();
        instanceCount++;
    }

    @Override
    public final void onDestroy() {
        instanceCount--;
        super.onDestroy();
    }

    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        WidgetTask task = new WidgetTask(this, remoteMessage, 8);
        new Handler(Looper.getMainLooper()).post(task::run);
    }

    @Override
    public final void onNewToken(String token) {
        MpLoggerKt.p("YoFirebaseMessagingService", "onNewToken()");
    }

    /**
     * Runs on the main thread once the host has loaded. The messages carry no action that the
     * app defines, so their data is logged.
     */
    public final void handleMessage(RemoteMessage remoteMessage) {
        MpLoggerKt.p("YoFirebaseMessagingService", "handleMessage(): from=" + remoteMessage.getFrom() + ", data=" + remoteMessage.getData());
    }
}
