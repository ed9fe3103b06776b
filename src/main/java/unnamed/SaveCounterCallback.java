/*
 * Completion callback that, only when its task succeeded, stores the counter under
 * "savedAuthorLandscapeCounter" through GarbageMonitor.putLong; it returns UnitValue in either
 * case.
 */
package unnamed;

public final class SaveCounterCallback implements ScopeInitializer {
    public final Task4 result;
    public final long counter;

    public SaveCounterCallback(Task4 result, long counter) {
        this.result = result;
        this.counter = counter;
    }

    @Override
    public final Object invoke(Object value) {
        if (this.result.isSuccess()) {
            int version = SessionPrefs.version;
            GarbageMonitor.putLong(this.counter, "savedAuthorLandscapeCounter");
        }

        return UnitValue.INSTANCE;
    }
}
