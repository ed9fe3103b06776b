/*
 * A stateless singleton callback that forwards an Event to
 * SkyMaskInferenceServerTask.submitDownloadMaskTask$onDownloadError, which logs a "downloadMask"
 * inference error. The download task's finish callback passes INSTANCE to unsubscribe on that
 * task's error signal.
 */
package yo.lib.mp.model.server.ml;

import unnamed.ClassFunctionReference;
import unnamed.Event;
import unnamed.InputStreamSource;
import unnamed.ScopeInitializer;
import unnamed.UnitValue;

final class SkyMaskInferenceServerTask$submitDownloadMaskTask$2$1 extends ClassFunctionReference implements ScopeInitializer {
    public static final SkyMaskInferenceServerTask$submitDownloadMaskTask$2$1 INSTANCE = new SkyMaskInferenceServerTask$submitDownloadMaskTask$2$1();

    @Override
    public Object invoke(Object o) {
        // The argument is cast to Event before forwarding, and the result is always
        // UnitValue.INSTANCE.
        invoke((Event) o);
        return UnitValue.INSTANCE;
    }

    public final void invoke(Event event) {
        SkyMaskInferenceServerTask.submitDownloadMaskTask$onDownloadError(event);
    }

    public SkyMaskInferenceServerTask$submitDownloadMaskTask$2$1() {
        super(1, InputStreamSource.class, "onDownloadError", "submitDownloadMaskTask$onDownloadError(Lrs/core/event/Event;)V", 0);
    }
}
