package unnamed;

/**
 * Callback for the end of the emoji font's loading; postShow runs once it has loaded.
 */
public abstract class EmojiInitListener {
    public void postShow() {
    }
}
