package unnamed;

public abstract class DefaultFlowKt {
    public static final int defaultConcurrency;

    static {
        // Taken from the property read below, defaulting to 16.
        defaultConcurrency = (int) AppContainer.getSystemPropertyLong(16L, 1L, 2147483647L, "kotlinx.coroutines.flow.defaultConcurrency");
    }
}
