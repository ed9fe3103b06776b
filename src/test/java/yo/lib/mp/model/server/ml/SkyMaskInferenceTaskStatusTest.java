package yo.lib.mp.model.server.ml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import kotlinx.serialization.json.Json;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** How the sky-mask server's answer about a running inference is read. */
// The app class does not compile yet (README), so the plain Application hosts these rules.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SkyMaskInferenceTaskStatusTest {
    private static SkyMaskInferenceTaskStatus read(String json) {
        return SkyMaskInferenceTaskStatus.Companion.parseJson(Json.Default.parseToJsonElement(json));
    }

    @Test
    public void aStatusNeedsItsFileAndTask() {
        SkyMaskInferenceTaskStatus status = read("{\"file_id\":\"f\",\"task_id\":7,\"error_code\":\"sky_not_found\",\"status\":\"failed\","
                + "\"estimated_processing_time_in_milliseconds\":2500}");
        assertEquals("f", status.getTaskParams().getFileId());
        assertEquals(7L, status.getTaskParams().getTaskId());
        assertEquals(SkyMaskInferenceTaskStatus.ERROR_SKY_NOT_FOUND, status.getErrorCode());
        assertEquals(2500L, status.getProcessingTime());
        // With no estimate the wait is a second.
        assertEquals(1000L, read("{\"file_id\":\"f\",\"task_id\":7}").getProcessingTime());
        assertNull(read("{\"task_id\":7}"));
        assertNull(read("{\"file_id\":\"f\"}"));
    }
}
