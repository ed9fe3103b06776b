package unnamed;

import rs.core.MpLogger;
import rs.core.MpLoggerKt;

public final class TestRunner {
    public final MainFragment host;

    public TestRunner(MainFragment mainFragment) {
        this.host = mainFragment;
        new LazyValue(new ValueFactory(5));
    }

    /** Whether a test run is on (run starts one, finish ends it). */
    public boolean running;

    /**
     * Starts the debug test (the overflow menu's "test" item): the test's own steps are not in
     * the tree, so the run is marked and logged until finish.
     */
    public final void run() {
        if (this.running) {
            return;
        }
        this.running = true;
        MpLoggerKt.printWithTag("TestController", "test: started");
    }

    /** run under the name the main screen's action calls. */
    public final void start() {
        run();
    }

    /** Starts the test, or finishes the one that runs (the debug space key). */
    public final void toggle() {
        if (this.running) {
            finish();
        } else {
            run();
        }
    }

    public final void finish() {
        this.running = false;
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
