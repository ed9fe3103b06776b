package unnamed;

/**
 * Event payload telling a listener whether its source has become ready (RequestToken kind 0 posts
 * the wallpaper update only when it is).
 */
public final class ReadyState {
    public final boolean isReady;

    public ReadyState(boolean isReady) {
        this.isReady = isReady;
    }
}
