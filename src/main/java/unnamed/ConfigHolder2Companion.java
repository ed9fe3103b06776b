package unnamed;

/**
 * The companion object of {@link ConfigHolder2}: a single shared instance, reached through
 * {@link ConfigHolder2#DEFAULT_CONFIG}.
 */
public final class ConfigHolder2Companion {
    public static final ConfigHolder2Companion INSTANCE = new ConfigHolder2Companion();

    private ConfigHolder2Companion() {
    }
}
