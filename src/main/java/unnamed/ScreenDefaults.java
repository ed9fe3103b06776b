package unnamed;

/**
 * Class-init token of the HUD screen's defaults: EggHuntWidget reads DEFAULT_MODE once (the
 * compiled form of touching a Kotlin companion) and uses nothing else of it.
 */
public final class ScreenDefaults {
    public static final int DEFAULT_MODE = 0;

    private ScreenDefaults() {
    }
}
