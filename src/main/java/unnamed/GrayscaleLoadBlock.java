package unnamed;

import rs.core.RsError;

/**
 * The steps of a grayscale texture load. Kind 0 runs in the background: reads the landscape's file
 * and decodes it, halving the size again after each out-of-memory decode (scale 1, 2, 4 ... 16);
 * a failure goes to the task's error path. Kind 1 runs on the task's thread and releases the
 * task's manual child, so the task finishes and hands the bitmap on.
 */
public final class GrayscaleLoadBlock implements NoArgAction {
    public final LandscapeGrayscaleTextureLoadTask task;
    public final int kind;

    public GrayscaleLoadBlock(LandscapeGrayscaleTextureLoadTask task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        LandscapeGrayscaleTextureLoadTask task = this.task;
        if (this.kind == 1) {
            task.manualTask.done();
            return Unit.INSTANCE;
        }
        RsBitmap bitmap = null;
        try {
            LandscapePhotoFiles files = new LandscapePhotoFiles(task.landscape);
            task.decodeBuffer = files;
            byte[] bytes = files.readBytes(task.url);
            if (bytes == null) {
                task.postOnGlThread("File is not read: " + task.url);
                return Unit.INSTANCE;
            }
            for (int scale = 1; bitmap == null && scale <= 16; scale *= 2) {
                task.scale = scale;
                bitmap = task.decodeGrayscale(bytes);
            }
        } catch (RsError e) {
            task.postOnGlThread(e.getMessage());
            return Unit.INSTANCE;
        }
        if (bitmap == null) {
            task.postOnGlThread("Out of memory: " + task.url);
            return Unit.INSTANCE;
        }
        task.texture = bitmap;
        task.getThreadController().post(new GrayscaleLoadBlock(task, 1));
        return Unit.INSTANCE;
    }
}
