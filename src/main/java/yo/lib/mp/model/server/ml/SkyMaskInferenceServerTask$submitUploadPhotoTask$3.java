/*
 * An error-signal listener for the photo upload that binds one MultipartFormUploadTask to its
 * owning SkyMaskInferenceServerTask. submitUploadPhotoTask adds an instance to the upload's
 * onErrorSignal. On each error it calls submitUploadPhotoTask$onUploadError, which logs the upload
 * error and reports a failed result to the domain checker, if there is one.
 */
package yo.lib.mp.model.server.ml;

import unnamed.ClassFunctionReference;
import unnamed.Event;
import unnamed.InputStreamSource;
import unnamed.MultipartFormUploadTask;
import unnamed.ScopeInitializer;
import unnamed.UnitValue;

final class SkyMaskInferenceServerTask$submitUploadPhotoTask$3 extends ClassFunctionReference implements ScopeInitializer {
    final MultipartFormUploadTask $uploadTask;
    final SkyMaskInferenceServerTask this$0;

    public SkyMaskInferenceServerTask$submitUploadPhotoTask$3(MultipartFormUploadTask uploadTask, SkyMaskInferenceServerTask task) {
        super(1, InputStreamSource.class, "onUploadError",
                "submitUploadPhotoTask$onUploadError(Lrs/core/net/MultipartFormUploadTask;Lyo/lib/mp/model/server/ml/SkyMaskInferenceServerTask;Lrs/core/event/Event;)V",
                0);
        // Both captured values are passed on unchanged in every call, so the handler always sees
        // the upload task that raised the error.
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
