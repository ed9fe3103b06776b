/*
 * Describes one sky-mask inference task as reported by the server and parses it from JSON.
 * parseJson requires a file id and a task id, which become the InferenceTaskParams. It also reads
 * an estimated processing time, an optional error code and an optional status, and the instance
 * keeps all four values without changing them.
 */
package yo.lib.mp.model.server.ml;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.serialization.json.JsonElement;

import unnamed.JsonUtils;

public final class SkyMaskInferenceTaskStatus {
    public static final String ERROR_SKY_NOT_FOUND = "sky_not_found";
    private final String errorCode;
    private final long processingTime;
    private final String status;
    private final InferenceTaskParams taskParams;

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        /**
         * Returns null unless both "file_id" and "task_id" are present. A task id of -1, whether
         * read from the JSON or used as the default, counts as missing. A missing
         * "estimated_processing_time_in_milliseconds" becomes 1000. "error_code" and "status" are
         * passed through as read and may be null.
         */
        public final SkyMaskInferenceTaskStatus parseJson(JsonElement json) {
            long processingTime = JsonUtils.getJsonLong(json, "estimated_processing_time_in_milliseconds", 1000L);
            String fileId = JsonUtils.getJsonString(json, "file_id");
            if (fileId == null) {
                return null;
            }
            long taskId = JsonUtils.getJsonLong(json, "task_id", -1L);
            if (taskId == -1) {
                return null;
            }
            return new SkyMaskInferenceTaskStatus(processingTime, new InferenceTaskParams(fileId, taskId), JsonUtils.getJsonString(json, "error_code"), JsonUtils.getJsonString(json, "status"));
        }
    }

    public SkyMaskInferenceTaskStatus(long processingTime, InferenceTaskParams taskParams, String errorCode, String status) {
        this.processingTime = processingTime;
        this.taskParams = taskParams;
        this.errorCode = errorCode;
        this.status = status;
    }

    public final long getProcessingTime() {
        return this.processingTime;
    }

    public final InferenceTaskParams getTaskParams() {
        return this.taskParams;
    }

    public final String getErrorCode() {
        return this.errorCode;
    }

    public final String getStatus() {
        return this.status;
    }

    @Override
    public String toString() {
        long processingTime = this.processingTime;
        InferenceTaskParams inferenceTaskParams = this.taskParams;
        // For a parsed task with no error or status this prints "time=1000, <params>, e=null,
        // s=null", where the params part is InferenceTaskParams' own text.
        return "time=" + processingTime + ", " + inferenceTaskParams + ", e=" + this.errorCode + ", s=" + this.status;
    }
}
