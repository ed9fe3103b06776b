/*
 * One adapter for two Play services task chains, with its fields typed by the constructor used.
 * Built from a config cache client, a flag and a config container, it is a SuccessContinuation
 * that passes them, together with the Void result, to ConfigCacheClient.a. Built from a context
 * and an intent, it is a Continuation that returns the task unchanged except in the case described
 * below.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FcmBroadcastProcessor;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

public final class TaskContinuationAdapter implements SuccessContinuation, Continuation {
    /**
     * Each then method casts these fields to one constructor's types. An adapter must therefore
     * only be used through the then method matching how it was built.
     */
    public final Object first;
    public final Object second;
    public final boolean flag;

    public TaskContinuationAdapter(Context context, Intent intent, boolean flag) {
        this.first = context;
        this.second = intent;
        this.flag = flag;
    }

    @Override
    public Task then(Object result) {
        ConfigCacheClient configCacheClient = (ConfigCacheClient) this.first;
        ConfigContainer configContainer = (ConfigContainer) this.second;
        // The preceding task yields no value, so result is a Void.
        Void value = (Void) result;
        return ConfigCacheClient.a(configCacheClient, this.flag, configContainer, value);
    }

    public TaskContinuationAdapter(ConfigCacheClient configCacheClient, boolean flag, ConfigContainer configContainer) {
        this.first = configCacheClient;
        this.flag = flag;
        this.second = configContainer;
    }

    @Override
    public Object then(Task task) {
        // A start that Android O refused (402) goes through the processor again, which binds to the
        // service instead.
        if (android.os.Build.VERSION.SDK_INT < 26 || ((Integer) task.getResult()) != 402) {
            // Releases before API 26, and any result other than 402, pass the original task
            // through unchanged.
            return task;
        }
        // The same context is used both to build the processor and to start the service with the
        // stored intent.
        return new FcmBroadcastProcessor((Context) this.first).startMessagingService((Context) this.first, (Intent) this.second);
    }
}
