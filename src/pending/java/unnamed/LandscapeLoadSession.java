package unnamed;

/**
 * Adds nothing to LoadSessionBase beyond its own type.
 */
public final class LandscapeLoadSession extends LoadSessionBase {
    public LandscapeLoadSession(SessionHost host, DebugLog log) {
        super(host, log);
    }
}
