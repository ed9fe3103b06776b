package unnamed;

/**
 * A window helper made on first use (YoWindowApp.lazyPhotoController, UiActionTask kind 8).
 * Nothing in the tree reads it or shows what it did, so it only keeps its window.
 */
public final class SecondRunGuide {
    public final AndroidWindow window;

    public SecondRunGuide(AndroidWindow window) {
        this.window = window;
    }
}
