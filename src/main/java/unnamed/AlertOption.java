package unnamed;

/**
 * One thing a weather alert offers to open: its action's URI.
 */
public final class AlertOption {
    public final String actionUri;

    public AlertOption(String actionUri) {
        this.actionUri = actionUri;
    }

    public final String getActionUri() {
        return this.actionUri;
    }
}
