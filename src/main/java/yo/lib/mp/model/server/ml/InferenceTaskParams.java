package yo.lib.mp.model.server.ml;

/**
 * Identifies a sky-mask inference on the server: the uploaded photo's file id and the inference
 * task id (the mask is downloaded from /q_sky_mask/TASK/FILE).
 */
public final class InferenceTaskParams {
    private final String fileId;
    private final long taskId;

    public InferenceTaskParams(String fileId, long taskId) {
        this.fileId = fileId;
        this.taskId = taskId;
    }

    public final String getFileId() {
        return this.fileId;
    }

    public final long getTaskId() {
        return this.taskId;
    }

    @Override
    public String toString() {
        return "fileId=" + this.fileId + ", taskId=" + this.taskId;
    }
}
