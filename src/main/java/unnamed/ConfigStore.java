package unnamed;

/**
 * The app's ongoing-notification service state (see FlagStore), made once by the application.
 */
public final class ConfigStore extends FlagStore {
    public final int kind;

    public ConfigStore(int kind) {
        this.kind = kind;
    }
}
