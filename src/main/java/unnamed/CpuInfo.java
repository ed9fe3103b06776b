package unnamed;

/**
 * `PROCESSOR_COUNT` is the number of processors available to the JVM: `Runtime.availableProcessors()`
 */
public abstract class CpuInfo {
    public static final int PROCESSOR_COUNT;

    static {
        // The value is read once at class load and not updated afterwards.
        Runtime runtime = Runtime.getRuntime();
        PROCESSOR_COUNT = runtime.availableProcessors();
    }
}
