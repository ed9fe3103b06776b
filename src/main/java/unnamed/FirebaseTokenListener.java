/*
 * Forwards FirebaseMessaging callbacks to named lambda methods on FirebaseMessaging through
 * LibraryLambdas.call, passing the stored messaging instance. New tokens always go to one target.
 * For task successes, kind 1 passes a Void result and any other kind passes a CloudMessage.
 */
package unnamed;

import com.google.android.gms.cloudmessaging.CloudMessage;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.iid.internal.FirebaseInstanceIdInternal;
import com.google.firebase.messaging.FirebaseMessaging;

public final class FirebaseTokenListener
implements FirebaseInstanceIdInternal.NewTokenListener,
OnSuccessListener {
    public final int kind;
    public final FirebaseMessaging messaging;

    public FirebaseTokenListener(FirebaseMessaging firebaseMessaging, int kind) {
        this.kind = kind;
        this.messaging = firebaseMessaging;
    }

    @Override
    public void onNewToken(String string) {
        // The kind code is not consulted here: every new token goes to the same lambda.
        LibraryLambdas.call(FirebaseMessaging.class, "lambda$new$1", this.messaging, string);
    }

    @Override
    public void onSuccess(Object object) {
        switch (this.kind) {
            case 1: {
                // This branch receives a Void result, so it passes no payload.
                LibraryLambdas.call(FirebaseMessaging.class, "lambda$setNotificationDelegationEnabled$6", this.messaging, (Void)object);
                return;
            }
            default: {
                LibraryLambdas.call(FirebaseMessaging.class, "lambda$handleProxiedNotificationData$5", this.messaging, (CloudMessage)object);
            }
        }
    }
}
