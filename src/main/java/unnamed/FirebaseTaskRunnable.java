/*
 * Runnable that, depending on kind, runs one of three FirebaseMessaging methods named by string
 * through LibraryLambdas, passing the messaging instance and the task completion source. Kind 0
 * runs the getToken one, while kind 1 and every other value run one of the two deleteToken ones.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;

public final class FirebaseTaskRunnable implements Runnable {
    public final FirebaseMessaging messaging;

    public final TaskCompletionSource taskSource;
    public final int kind;

    public FirebaseTaskRunnable(FirebaseMessaging messaging, TaskCompletionSource source, int kind) {
        this.kind = kind;
        this.messaging = messaging;
        this.taskSource = source;
    }


    @Override
    public final void run() {
        int kind = this.kind;
        TaskCompletionSource taskSource = this.taskSource;
        FirebaseMessaging messaging = this.messaging;
        // Any kind other than 0 or 1 falls to the third method, so an unexpected value does not
        // fail here.
        switch (kind) {
            case 0: {
                LibraryLambdas.call(FirebaseMessaging.class, "lambda$getToken$7", messaging, taskSource);
                break;
            }
            case 1: {
                LibraryLambdas.call(FirebaseMessaging.class, "lambda$deleteToken$8", messaging, taskSource);
                break;
            }
            default: {
                LibraryLambdas.call(FirebaseMessaging.class, "lambda$deleteToken$9", messaging, taskSource);
                break;
            }
        }
    }
}
