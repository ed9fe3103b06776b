/*
 * Carries three captured values for one of two deferred callbacks, chosen by which constructor
 * built it. With an Uploader and a transport context, it is a critical section that forwards to
 * the uploader's log-and-update step along with the timestamp. With a remote-config fetch handler
 * and a map, it is a continuation that passes the handler, timestamp, map and finished task on.
 */
package unnamed;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import java.util.HashMap;

public final class DeferredUploadTask implements Continuation, SynchronizationGuard.CriticalSection {

    public final Object target;
    public final Object context;
    public final long timestamp;

    public DeferredUploadTask(Uploader uploader, TransportContext context, long timestamp) {
        this.target = uploader;
        this.context = context;
        this.timestamp = timestamp;
    }

    @Override
    public final Object execute() {
        return LibraryLambdas.call(Uploader.class, "lambda$logAndUpdateState$8", (Uploader)this.target, (TransportContext)this.context, this.timestamp);
    }


    @Override
    public final Object then(Task task) {
        // The casts only succeed when the object was built by the fetch-handler constructor; an
        // Uploader-built instance throws ClassCastException here.
        return ConfigFetchHandler.e((ConfigFetchHandler)this.target, this.timestamp, (HashMap)this.context, task);
    }

    public DeferredUploadTask(ConfigFetchHandler configHandler, long ts, HashMap context) {
        this.target = configHandler;
        this.timestamp = ts;
        this.context = context;
    }
}
