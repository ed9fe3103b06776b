package unnamed;

public abstract class DefaultFlowKt {
    public static final int defaultConcurrency;

    static {
        // Stays 0, because the result of the property read below is not stored.
        defaultConcurrency = 0;
        AppContainer.getSystemPropertyLong(16L, 1L, 2147483647L, "kotlinx.coroutines.flow.defaultConcurrency");
    }
}
