package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;


/**
 * Receives the push token that the host requests at start; the app only logs whether it came.
 */
public final class PushTokenListener implements OnCompleteListener<String> {
    public final int kind;

    public PushTokenListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onComplete(Task<String> task) {
        if (task.isSuccessful()) {
            DebugLog.info("YoFirebaseMessagingService", "token received");
        } else {
            DebugLog.info("YoFirebaseMessagingService", "token request failed: " + task.getException());
        }
    }
}
