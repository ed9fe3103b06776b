/*
 * Reports timings and failures of server-side sky inference. Execution time only goes to the local
 * logger, while errors and wait times become named analytics events. The two event methods build
 * their parameter map first, then read the shared AnalyticsHolder.analytics field, and return
 * silently when it is null, so those events are lost until that holder is set.
 */
package yo.lib.mp.model.server.ml;

import java.util.HashMap;

import rs.core.MpLoggerKt;

import unnamed.AnalyticsHolder;
import unnamed.RsFirebaseAnalytics;

public final class InferenceAnalytics {
    public static final InferenceAnalytics INSTANCE = new InferenceAnalytics();

    private InferenceAnalytics() {
    }

    public final void logInferenceExecutionTime(String durationStr, long durationMs) {
        // Writes the given text before the millisecond count, e.g. ("upload", 320) gives
        // "server_sky_inference: upload 320 ms".
        MpLoggerKt.p("server_sky_inference: " + durationStr + " " + durationMs + " ms");
    }

    public final void logServerInferenceError(String event) {
        HashMap hashMap = new HashMap();
        hashMap.put("cause", event);
        RsFirebaseAnalytics analytics = AnalyticsHolder.analytics;
        if (analytics == null) {
            return;
        }
        analytics.logEvent2("server_sky_inference_error", hashMap);
    }

    public final void logServerInferenceWaitTimeInMillis(long event) {
        HashMap hashMap = new HashMap();
        // The wait time is sent as decimal text, so 1500 becomes "1500".
        hashMap.put("time_msec", String.valueOf(event));
        RsFirebaseAnalytics analytics = AnalyticsHolder.analytics;
        if (analytics == null) {
            return;
        }
        analytics.logEvent2("server_sky_inference_time", hashMap);
    }
}
