package unnamed;

/**
 * Callback for the end of the emoji font's loading; postShow runs once it has loaded.
 */
public abstract class EmojiInitListener extends androidx.emoji2.text.EmojiCompat.InitCallback {
    /**
     * EmojiCompat's call once the font has loaded (emoji2 InitCallback) goes on to postShow.
     */
    @Override
    public void onInitialized() {
        postShow();
    }

    public void postShow() {
    }
}
