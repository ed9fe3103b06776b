package yo.lib.mp.model.server.ml;

/**
 * What a sky-mask request answered: either the mask image bytes, or (while the inference still
 * runs, or on failure) the task status.
 */
public final class DownloadMaskResult {
    private byte[] maskBytes;
    private SkyMaskInferenceTaskStatus taskStatus;

    public final byte[] getMaskBytes() {
        return this.maskBytes;
    }

    public final void setMaskBytes(byte[] maskBytes) {
        this.maskBytes = maskBytes;
    }

    public final SkyMaskInferenceTaskStatus getTaskStatus() {
        return this.taskStatus;
    }

    public final void setTaskStatus(SkyMaskInferenceTaskStatus taskStatus) {
        this.taskStatus = taskStatus;
    }

    @Override
    public String toString() {
        return "maskBytes=" + (this.maskBytes != null ? this.maskBytes.length : -1) + ", taskStatus=" + this.taskStatus;
    }
}
