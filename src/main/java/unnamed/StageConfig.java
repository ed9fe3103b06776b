package unnamed;

/**
 * The app stage's render settings that the window sets (ResourceIds.config): mode, the value the
 * window's surface change hands on (ModeInvoker kind 1) before the window refreshes.
 */
public final class StageConfig {
    public int mode;
}
