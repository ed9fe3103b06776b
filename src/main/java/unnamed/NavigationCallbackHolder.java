package unnamed;

/**
 * Holds the callback that navigation events are forwarded to.
 */
public final class NavigationCallbackHolder {
    public final NavigationCallback callback;

    public NavigationCallbackHolder(NavigationCallback callback) {
        this.callback = callback;
    }
}
