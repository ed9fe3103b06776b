package unnamed;

import com.google.firebase.messaging.FirebaseMessaging;

/**
 * One Runnable for two actions chosen by taskId: 0 runs FirebaseMessaging's auto-init sync step, and
 * any other value its proxy-notification setup.
 */
public final class FirebaseMessagingTask implements Runnable {
    public final FirebaseMessaging messaging;

    public FirebaseMessagingTask(FirebaseMessaging messaging, int id) {
        super();
        this.taskId = id;
        this.messaging = messaging;
    }

    @Override
    public final void run() {
        int id = this.taskId;
        FirebaseMessaging obj = this.messaging;
        switch (id) {
            case 0: {
                LibraryLambdas.call(FirebaseMessaging.class, "lambda$new$2", obj);
                return;
            }
            default: {
                LibraryLambdas.call(FirebaseMessaging.class, "lambda$new$4", obj);
                return;
            }
        }
    }

    public final int taskId;
}
