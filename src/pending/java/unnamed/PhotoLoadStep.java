package unnamed;

import rs.core.RsError;

/**
 * The background step of a photo texture load (kind 0 the first load, 1 a retry): reads and decodes
 * the landscape photo; a failed read fails the task on its own thread.
 */
public final class PhotoLoadStep implements NoArgAction {
    public final PhotoTextureLoadTask task;
    public final int kind;

    public PhotoLoadStep(PhotoTextureLoadTask task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        PhotoTextureLoader loader = this.task.textureInfo;
        loader.loadPhoto();
        RsError error = loader.error;
        if (error != null) {
            this.task.errorFinishThreadSafe(error);
        }
        return Unit.INSTANCE;
    }
}
