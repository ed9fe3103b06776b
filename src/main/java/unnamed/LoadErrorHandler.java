package unnamed;

import rs.core.MpLoggerKt;

/**
 * What the main fragment does when its flexible app update check answers with an error
 * (MainFragmentCallback kind 4): no update is started, and the outcome goes to the log.
 */
public final class LoadErrorHandler {
    private LoadErrorHandler() {
    }

    public static void handle(MainFragment fragment) {
        MpLoggerKt.p("MainFragment", "flexible app update check failed, no update started");
    }
}
