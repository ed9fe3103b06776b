/*
 * Runs in the default worker context and loads Firebase Remote Config defaults from the resource
 * id given at construction.
 */
package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class RemoteConfigDefaultsTask extends ScopedExecutionTask {
    public final int defaultsResId;

    public RemoteConfigDefaultsTask(int defaultsResId2) {
        super(WorkerContext.DEFAULT);
        this.defaultsResId = defaultsResId2;
    }

    @Override // unnamed.ScopedExecutionTask
    public final void doRun() {
        FirebaseRemoteConfig instance = FirebaseRemoteConfig.getInstance();
        Task task = instance.setDefaultsAsync(this.defaultsResId);
        // setDefaultsAsync returns at once; the completion reaches a PushTokenListener of kind 27,
        // and doRun does not wait for it.
        task.addOnCompleteListener(new PushTokenListener(27));
    }
}
