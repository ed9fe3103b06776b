/*
 * Keeps user weather settings on the "userWeather" node: a report counter, a weather keep duration
 * in milliseconds, and a report-button flag paired with a marker for whether it was ever set.
 * doReadJson loads all three, and doWriteJson writes them back. The numeric setters invalidate the
 * node only when the value changes.
 */
package yo.lib.mp.model.options;

import java.util.Map;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

import unnamed.JsonTreeNode;
import unnamed.JsonUtils;

public final class UserWeatherOptions extends JsonTreeNode {

    /**
     * 900000 ms is 15 minutes; the same constant seeds the field and serves as the read default.
     */
    private static final long KEEP_WEATHER_MS = 900000L;

    public static final UserWeatherOptions INSTANCE = new UserWeatherOptions();

    private static long reportCount;

    private static boolean isReportButtonVisibleValue;

    /**
     * False means no explicit choice, so the UI shows the button and showReportButton is left out
     * of the JSON.
     */
    private static boolean isReportButtonVisibleSet;

    private static long keepWeatherMs = KEEP_WEATHER_MS;

    private UserWeatherOptions() {
        super("userWeather");
    }

    @Override // unnamed.JsonTreeNode
    public void doReadJson(JsonObject jsonObject) {
        isReportButtonVisibleValue = JsonUtils.getJsonBoolean(jsonObject, "showReportButton", false);
        // Follows the presence of the key, not its value: a stored false still counts as set and
        // hides the button.
        isReportButtonVisibleSet = jsonObject != null && jsonObject.containsKey("showReportButton");
        setKeepWeatherMs(JsonUtils.getJsonLong(jsonObject, "keepWeatherMs", KEEP_WEATHER_MS));
        setReportCount(JsonUtils.getJsonLong(jsonObject, "reportCount", 0));
    }

    @Override // unnamed.JsonTreeNode
    public void doWriteJson(Map<String, JsonElement> map) {
        if (isReportButtonVisibleSet) {
            JsonUtils.putBoolean(map, "showReportButton", isReportButtonVisibleValue);
        }
        // putLong takes the key first and the map last, the reverse of putBoolean's order.
        JsonUtils.putLong("keepWeatherMs", keepWeatherMs, map);
        JsonUtils.putLong("reportCount", reportCount, map);
    }

    public final long getKeepWeatherMs() {
        return keepWeatherMs;
    }

    public final long getReportCount() {
        return reportCount;
    }

    public final boolean isReportButtonVisible() {
        return isReportButtonVisibleValue;
    }

    public final boolean isReportButtonVisibleForUi() {
        if (isReportButtonVisibleSet) {
            return isReportButtonVisible();
        }
        return true;
    }

    public final void setKeepWeatherMs(long value) {
        invalidateOnChange(Long.valueOf(keepWeatherMs), Long.valueOf(value));
        keepWeatherMs = value;
    }

    /**
     * While the flag is unset, setting true matches the UI's true, so nothing is recorded and the
     * flag stays unset.
     */
    public final void setReportButtonVisible(boolean visible) {
        // The comparison is with the UI value, not the stored value. Setting false while unset
        // records the flag, so the UI hides the button.
        if (isReportButtonVisibleForUi() != visible) {
            isReportButtonVisibleSet = true;
            isReportButtonVisibleValue = visible;
            invalidate();
        }
    }

    public final void setReportCount(long value) {
        invalidateOnChange(Long.valueOf(reportCount), Long.valueOf(value));
        reportCount = value;
    }
}
