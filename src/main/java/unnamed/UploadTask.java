/*
 * Keeps four untyped fields whose meaning depends on the constructor. The four-argument upload
 * form stores an uploader, events, a transport context and a time for execute. The string form
 * stores two strings, a time and session data for handle. Each method casts the fields back to the
 * types of its own constructor, so calling the method that does not match the constructor throws
 * ClassCastException.
 */
package unnamed;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.model.StaticSessionData;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

// Serves either as a deferred native-session handler or as an upload critical section,
// depending on which constructor filled the shared fields.
public final class UploadTask implements Deferred.DeferredHandler, SynchronizationGuard.CriticalSection {
    public final Object events;
    public final Object target;
    /**
     * Holds the long from whichever constructor ran. That is the time passed to the upload call or
     * the one given to prepareNativeSession.
     */
    public final long timestamp;
    public final Object context;

    public UploadTask(Uploader uploader, Iterable iterable, TransportContext transportContext, long timestamp) {
        this.target = uploader;
        this.events = iterable;
        this.context = transportContext;
        this.timestamp = timestamp;
    }

    public UploadTask(String str, String str2, long j, StaticSessionData staticSessionData) {
        this.target = str;
        this.events = str2;
        this.timestamp = j;
        this.context = staticSessionData;
    }

    @Override // com.google.firebase.inject.Deferred.DeferredHandler
    public final void handle(final Provider provider) {
        // Casts back the values the string constructor stored before forwarding them to the
        // provided native component.
        final String str = (String) this.target;
        final String str2 = (String) this.events;
        final long j = this.timestamp;
        final StaticSessionData staticSessionData = (StaticSessionData) this.context;
        ((com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent) provider.get()).prepareNativeSession(str, str2, j, staticSessionData);
    }

    @Override // com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection
    public final Object execute() {
        // Passes the Uploader class, a lambda method name and the four stored values to
        // LibraryLambdas.call, and returns whatever it yields.
        return LibraryLambdas.call(Uploader.class, "lambda$logAndUpdateState$4", (Uploader) this.target, (Iterable) this.events, (TransportContext) this.context, this.timestamp);
    }
}
