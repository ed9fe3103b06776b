/*
 * Packs one of five deferred calls into a single Callable. The constructor stores a selector and
 * two arguments, and call() casts the arguments to the types that selector expects and forwards
 * them. Kind 0 runs a Callable under a thread name taken from a Guava Supplier, and kind 2 hands
 * an Intent to FcmBroadcastProcessor and blocks on the resulting Task. Kinds 1, 3 and any other
 * value pass the pair to static Firebase Remote Config helpers.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.google.common.base.Supplier;
import com.google.common.util.concurrent.Callables;
import com.google.firebase.messaging.FcmBroadcastProcessor;
import com.google.firebase.remoteconfig.CustomSignals;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

import java.util.concurrent.Callable;

public final class CallableDispatcher implements Callable {
    public final int kind;
    public final Object first;
    public final Object second;

    @Override
    public final Object call() throws Exception {
        // The kind decides how first and second are cast, so a mismatched pair fails with
        // ClassCastException only when call() runs, not at construction.
        switch (this.kind) {
            case 0:
                return callRenamed((Supplier) this.first, (Callable) this.second);
            case 1:
                return ConfigCacheClient.b((ConfigCacheClient) this.first, (ConfigContainer) this.second);
            case 2:
                // Tasks.await blocks until the Task completes and throws if called on the main
                // thread, so this case must run on a worker thread.
                return com.google.android.gms.tasks.Tasks.await(new FcmBroadcastProcessor((Context) this.first).startMessagingService((Context) this.first, (Intent) this.second));
            case 3:
                return FirebaseRemoteConfig.c((FirebaseRemoteConfig) this.first, (CustomSignals) this.second);
            default:
                return FirebaseRemoteConfig.a((FirebaseRemoteConfig) this.first, (FirebaseRemoteConfigSettings) this.second);
        }
    }

    public CallableDispatcher(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Runs the callable on a thread named by the supplier, then gives the thread its name back.
     */
    private static Object callRenamed(Supplier nameSupplier, Callable callable) throws Exception {
        Thread thread = Thread.currentThread();
        String oldName = thread.getName();
        // The old name is read before renaming so it can be put back; the flag is false when
        // setName was refused, and then nothing is restored.
        boolean restoreName = trySetName((String) nameSupplier.get(), thread);
        try {
            return callable.call();
        } finally {
            // Restoring in finally gives the thread back its name even when the callable throws.
            if (restoreName) {
                trySetName(oldName, thread);
            }
        }
    }

    /**
     * A SecurityException from setName is swallowed and reported as false, so a refused rename
     * never fails the call.
     */
    private static boolean trySetName(String threadName, Thread thread) {
        try {
            thread.setName(threadName);
            return true;
        } catch (SecurityException e) {
            return false;
        }
    }
}
