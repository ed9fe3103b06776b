package unnamed;

import android.content.Context;
import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The common part of a tracer report: the app's package, the device and the sample group; the
 * sender adds its time and samples.
 */
public final class ReportJson {
    private ReportJson() {
    }

    public static JSONObject create(Context context, DeviceInfo deviceInfo, String group, String userId, String sessionId, String properties) throws JSONException {
        JSONObject report = new JSONObject();
        report.put("packageName", context.getPackageName());
        report.put("device", Build.MANUFACTURER + " " + Build.MODEL);
        report.put("osVersion", Build.VERSION.RELEASE);
        report.put("group", group);
        report.putOpt("userId", userId);
        report.putOpt("sessionId", sessionId);
        report.putOpt("properties", properties);
        return report;
    }
}
