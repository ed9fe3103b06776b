package unnamed;

/**
 * Adds nothing to StringFormat beyond its own type.
 */
public final class LandscapeLoadSession extends StringFormat {
    public LandscapeLoadSession(JsonConfig host, DebugLog log) {
        super(host, log);
    }
}
