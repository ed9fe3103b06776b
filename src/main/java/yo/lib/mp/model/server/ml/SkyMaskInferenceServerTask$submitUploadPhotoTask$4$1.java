/*
 * Carries the same upload task and owner pair as the upload error listener and forwards an Event
 * to submitUploadPhotoTask$onUploadError. The upload finish handler builds a fresh instance and
 * passes it to remove on the upload's onErrorSignal once the upload has finished.
 */
package yo.lib.mp.model.server.ml;

import unnamed.ClassFunctionReference;
import unnamed.Event;
import unnamed.InputStreamSource;
import unnamed.MultipartFormUploadTask;
import unnamed.ScopeInitializer;
import unnamed.UnitValue;

final class SkyMaskInferenceServerTask$submitUploadPhotoTask$4$1 extends ClassFunctionReference implements ScopeInitializer {
    final MultipartFormUploadTask $uploadTask;
    final SkyMaskInferenceServerTask this$0;

    public SkyMaskInferenceServerTask$submitUploadPhotoTask$4$1(MultipartFormUploadTask uploadTask, SkyMaskInferenceServerTask task) {
        super(1, InputStreamSource.class, "onUploadError",
                "submitUploadPhotoTask$onUploadError(Lrs/core/net/MultipartFormUploadTask;Lyo/lib/mp/model/server/ml/SkyMaskInferenceServerTask;Lrs/core/event/Event;)V",
                0);
        // The fields keep the pair that the forwarded call needs: the upload task whose error is
        // read and the owner whose domain checker is told.
        $uploadTask = uploadTask;
        this$0 = task;
    }

    @Override
    public Object invoke(Object o) {
        invoke((Event) o);
        return UnitValue.INSTANCE;
    }

    public final void invoke(Event event) {
        SkyMaskInferenceServerTask.submitUploadPhotoTask$onUploadError($uploadTask, this$0, event);
    }
}
