package unnamed;

import yo.app.NativeUi;

/**
 * What the engine's screens and the native UI know of the window that hosts them: its mode (1 the
 * app, 2 the daydream), its GL view, game controller and native UI, and the signals of window
 * mode and safe-inset changes.
 */
public abstract class HostApp {
    public int mode;
    /**
     * The window's safe insets in pixels (status bar on top, navigation bar below) that the
     * screens keep their bars clear of; safeInsetsChanged tells them of a change.
     */
    public int topInset;
    public int bottomInset;
    public final Signal windowModeChanged = new Signal(false);
    public final Signal safeInsetsChanged = new Signal(false);

    /**
     * Sets the safe insets (top, bottom) in pixels from the window's system insets (the daydream
     * service's onApplyWindowInsets passes them) and tells the screens through safeInsetsChanged
     * when they changed.
     */
    public final void setSize(int topInset, int bottomInset) {
        if (this.topInset == topInset && this.bottomInset == bottomInset) {
            return;
        }
        this.topInset = topInset;
        this.bottomInset = bottomInset;
        this.safeInsetsChanged.dispatch(null);
    }

    public abstract GlView getGlView();

    /** The window's GL view, under the name the window and its fragments use. */
    public final GlView getEngine() {
        return getGlView();
    }

    public abstract NativeBannerController getGameController();

    /** Asks the window's GL renderer for a new frame (the landscape screen's double touch). */
    public abstract void requestRedraw();

    /** Brings the window's frame up to date after its HUD was laid out again: a new frame. */
    public final void update() {
        requestRedraw();
    }

    public abstract NativeUi getNativeUi();

    /** The window's native UI, under the name the screens use. */
    public final NativeUi getApp() {
        return getNativeUi();
    }
}
