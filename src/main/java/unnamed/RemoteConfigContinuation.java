/*
 * Binds one FirebaseRemoteConfig to two static helpers of that class, so a single object can serve
 * as a Tasks Continuation or as a SuccessContinuation.
 */
package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class RemoteConfigContinuation implements Continuation, SuccessContinuation {
    public final FirebaseRemoteConfig remoteConfig;

    public RemoteConfigContinuation(FirebaseRemoteConfig firebaseRemoteConfig) {
        this.remoteConfig = firebaseRemoteConfig;
    }

    @Override // com.google.android.gms.tasks.Continuation
    public Object then(Task task) {
        // Hands the completed task and the bound remoteConfig to FirebaseRemoteConfig.b and
        // returns its result as the continuation's value.
        return FirebaseRemoteConfig.b(this.remoteConfig, task);
    }

    @Override // com.google.android.gms.tasks.SuccessContinuation
    public Task then(Object obj) {
        // The success result is cast to Void and passed to FirebaseRemoteConfig.h; the Task it
        // returns becomes the next task in the chain.
        return FirebaseRemoteConfig.h(this.remoteConfig, (Void) obj);
    }
}
