/*
 * A stateless singleton callback used when the mask download task reports an error.
 * submitDownloadMaskTask subscribes INSTANCE to that task's error signal, and each call forwards
 * the Event to SkyMaskInferenceServerTask.submitDownloadMaskTask$onDownloadError, which logs a
 * "downloadMask" inference error.
 */
package yo.lib.mp.model.server.ml;

import unnamed.ClassFunctionReference;
import unnamed.Event;
import unnamed.InputStreamSource;
import unnamed.ScopeInitializer;
import unnamed.UnitValue;

final class SkyMaskInferenceServerTask$submitDownloadMaskTask$1 extends ClassFunctionReference implements ScopeInitializer {
    public static final SkyMaskInferenceServerTask$submitDownloadMaskTask$1 INSTANCE = new SkyMaskInferenceServerTask$submitDownloadMaskTask$1();

    @Override
    public Object invoke(Object o) {
        // The generic entry point casts its argument to Event, so the signal must deliver Event
        // values; it returns UnitValue.INSTANCE because the callback has no result.
        invoke((Event) o);
        return UnitValue.INSTANCE;
    }

    public final void invoke(Event event) {
        SkyMaskInferenceServerTask.submitDownloadMaskTask$onDownloadError(event);
    }

    public SkyMaskInferenceServerTask$submitDownloadMaskTask$1() {
        super(1, InputStreamSource.class, "onDownloadError", "submitDownloadMaskTask$onDownloadError(Lrs/core/event/Event;)V", 0);
    }
}
