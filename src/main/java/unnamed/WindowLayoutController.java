package unnamed;

/**
 * Lays the main window out again when its configuration or its banner margin changes: the
 * window's view is asked for a new layout pass, so the banner and the landscape view take the
 * new size.
 */
public final class WindowLayoutController {
    public final AndroidWindow window;

    public WindowLayoutController(AndroidWindow window) {
        this.window = window;
    }

    public final void onConfigurationChanged() {
        this.window.view.requestLayout();
    }

    public final void onLayoutChanged() {
        this.window.view.requestLayout();
    }
}
