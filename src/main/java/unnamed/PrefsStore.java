package unnamed;

/**
 * The app's preferences store (GarbageMonitor's statics) under the name the upgrade steps use.
 */
public final class PrefsStore extends GarbageMonitor {
    private PrefsStore() {
    }
}
