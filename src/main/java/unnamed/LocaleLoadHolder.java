package unnamed;

/**
 * Holds the pending locale load task (LoadTask2 kind 2), which LocaleManager held as its static
 * field cache. It sits apart from LocaleManager so that LocaleManager, which the logging core
 * reads, does not depend on the task classes. The task is made when the holder is first read
 * (the app's model load or SkyEraserActivity) and is cleared when it finishes.
 */
public final class LocaleLoadHolder {
    public static LoadTask2 cache = new LoadTask2(2);

    private LocaleLoadHolder() {
    }
}
