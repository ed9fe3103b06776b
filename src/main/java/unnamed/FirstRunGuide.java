package unnamed;

/**
 * A window helper made on first use (YoWindowApp.lazyHudScreen, UiActionTask kind 7). Nothing in
 * the tree reads it or shows what it did, so it only keeps its window.
 */
public final class FirstRunGuide {
    public final AndroidWindow window;

    public FirstRunGuide(AndroidWindow window) {
        this.window = window;
    }
}
