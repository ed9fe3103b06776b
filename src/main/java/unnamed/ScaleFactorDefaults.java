package unnamed;

/**
 * Compose's ScaleFactor class markers: DEFAULT is its $stable field (0, a stable class), read
 * where a scale factor is packed.
 */
public final class ScaleFactorDefaults {
    public static final int DEFAULT = 0;

    private ScaleFactorDefaults() {
    }
}
