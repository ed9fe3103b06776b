package unnamed;

import rs.core.MpLoggerKt;

/**
 * The request log of the app's own HTTP tasks (PostTextTask, MultipartFormUploadTask): each
 * request is logged with its url, the name of the task that asked for it (requestKind), and
 * whether it is a user-asked retry/restart. requestSource, the stack where the request task was
 * made, is printed only with the debug log on. Requests are logged only, not stored.
 */
public final class NetworkLog {
    private NetworkLog() {
    }

    public static void logRequest(String url, String requestKind, Exception requestSource, boolean restart) {
        MpLoggerKt.p("Network", "request url=" + url + ", kind=" + requestKind + ", restart=" + restart);
        if (AnalyticsAsserts.debugLogged && requestSource != null) {
            MpLoggerKt.p("Network", MpLoggerKt.formatStackTrace(requestSource));
        }
    }
}
