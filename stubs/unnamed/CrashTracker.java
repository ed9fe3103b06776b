// Stand-in for the crash tracker of VK's Tracer SDK (the VK ID SDK's optional crash reporting
// service, TracerCrashReporter's backend): it keeps and sends nothing; log and report are dropped.
// Its arguments (the analytics tracker and the enabled setting) are kept as plain Objects so this
// stub compiles with src/main alone.
package unnamed;

public final class CrashTracker {
    public final Object tracker;
    public final Object configuration;

    public CrashTracker(Object tracker, Object configuration) {
        this.tracker = tracker;
        this.configuration = configuration;
    }

    public void log(String message) {
    }

    public void report(Throwable exception) {
    }
}
