package unnamed;

import rs.core.MpLogger;
import rs.core.MpLoggerKt;

public final class TestRunner {
    public final MainFragment host;

    public TestRunner(MainFragment mainFragment) {
        this.host = mainFragment;
        new LazyValue(new ValueFactory(5));
    }

    public final void finish() {
        // Pending posts are cancelled only when getRd() is true; the finish line is logged either
        // way.
        if (MpLogger.INSTANCE.getRd()) {
            MainFragment mainFragment = this.host;
            ((CallbackScheduler) mainFragment.getWindowController().getExecutor()).cancelPost(new ValueFactory(6));
            ((CallbackScheduler) mainFragment.getWindowController().getExecutor()).cancelPost(new ValueFactory(7));
        }
        MpLoggerKt.printWithTag("TestController", "test: finished!");
    }
}
