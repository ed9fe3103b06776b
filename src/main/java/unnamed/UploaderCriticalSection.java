/*
 * Wraps one of two Uploader lambdas as a SynchronizationGuard critical section, chosen by a mode
 * set at construction. Mode 0 invokes lambda$logAndUpdateState$3, and any other mode invokes
 * lambda$logAndUpdateState$2. Each receives the stored uploader and transport context, and execute
 * returns that call's result.
 */
package unnamed;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final class UploaderCriticalSection implements SynchronizationGuard.CriticalSection {
    public final int mode;
    public final Uploader uploader;
    public final TransportContext context;

    public UploaderCriticalSection(Uploader uploader, TransportContext transportContext, int i) {
        this.mode = i;
        this.uploader = uploader;
        this.context = transportContext;
    }

    @Override
    public final Object execute() {
        switch (this.mode) {
            case 0:
                return LibraryLambdas.call(Uploader.class, "lambda$logAndUpdateState$3", this.uploader, this.context);
        }
        // Every mode other than 0 reaches this call.
        return LibraryLambdas.call(Uploader.class, "lambda$logAndUpdateState$2", this.uploader, this.context);
    }
}
