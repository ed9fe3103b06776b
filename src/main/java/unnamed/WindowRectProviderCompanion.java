package unnamed;

/**
 * The companion of WindowRectProvider.
 */
public final class WindowRectProviderCompanion {
    public static final WindowRectProviderCompanion INSTANCE = new WindowRectProviderCompanion();
}
