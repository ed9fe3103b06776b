/*
 * Binds an owning SkyMaskInferenceServerTask and its MultipartFormUploadTask, and forwards a
 * PendingResponse to submitUploadPhotoTask$onBeforeRetry. That method rebuilds the upload URL from
 * a freshly picked domain. The upload finish handler creates an instance and passes it to remove
 * on the upload's before-retry signal.
 */
package yo.lib.mp.model.server.ml;

import unnamed.ClassFunctionReference;
import unnamed.InputStreamSource;
import unnamed.MultipartFormUploadTask;
import unnamed.ScopeInitializer;
import unnamed.PendingResponse;
import unnamed.UnitValue;

final class SkyMaskInferenceServerTask$submitUploadPhotoTask$4$2 extends ClassFunctionReference implements ScopeInitializer {
    final SkyMaskInferenceServerTask this$0;
    final MultipartFormUploadTask $uploadTask;

    public SkyMaskInferenceServerTask$submitUploadPhotoTask$4$2(SkyMaskInferenceServerTask task, MultipartFormUploadTask uploadTask) {
        super(1, InputStreamSource.class, "onBeforeRetry",
                "submitUploadPhotoTask$onBeforeRetry(Lyo/lib/mp/model/server/ml/SkyMaskInferenceServerTask;Lrs/core/net/MultipartFormUploadTask;Lrs/core/task/TaskEvent;)V",
                0);
        this$0 = task;
        $uploadTask = uploadTask;
    }

    /**
     * The owner comes first here, matching the parameter order of
     * submitUploadPhotoTask$onBeforeRetry.
     */
    public final void invoke(PendingResponse event) {
        SkyMaskInferenceServerTask.submitUploadPhotoTask$onBeforeRetry(this$0, $uploadTask, event);
    }

    @Override
    public Object invoke(Object o) {
        // The generic entry point casts to PendingResponse, so the retry signal must deliver that
        // type.
        invoke((PendingResponse) o);
        return UnitValue.INSTANCE;
    }
}
