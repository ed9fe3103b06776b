package unnamed;

import com.google.firebase.messaging.FirebaseMessaging;

/**
 * One Runnable for two actions chosen by taskId: 0 calls FirebaseMessaging.c, and any other value
 * calls FirebaseMessaging.i.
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
                FirebaseMessaging.c(obj);
                return;
            }
            default: {
                FirebaseMessaging.i(obj);
                return;
            }
        }
    }

    public final int taskId;
}
