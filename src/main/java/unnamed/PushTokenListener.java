package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;


/**
 * Completion listener of the Firebase tasks that the host starts and nothing waits for, by kind:
 * 25 the push token that the host requests at start, 27 the remote config defaults that
 * RemoteConfigDefaultsTask sets. The app only logs whether they came.
 */
public final class PushTokenListener implements OnCompleteListener<String> {
    public final int kind;

    public PushTokenListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onComplete(Task<String> task) {
        if (this.kind == 27) {
            if (task.isSuccessful()) {
                DebugLog.info("RemoteConfig", "defaults set");
            } else {
                DebugLog.info("RemoteConfig", "defaults not set: " + task.getException());
            }
            return;
        }
        if (task.isSuccessful()) {
            DebugLog.info("YoFirebaseMessagingService", "token received");
        } else {
            DebugLog.info("YoFirebaseMessagingService", "token request failed: " + task.getException());
        }
    }
}
