package unnamed;

import yo.app.view.ads.AndroidBannerController;

/**
 * Binds a window's banner controller to the window (TaggedDispatcher, when the license manager says
 * ads are to be shown): whether the window comes from the main activity, whether the binding is
 * on, and its listeners on the banner and the window. The banner's pause follows the window's.
 */
public final class BannerBinding {
    public final AndroidWindow window;
    public final AndroidBannerController controller;
    public boolean fromMainActivity;
    public boolean enabled;
    /** The banner was clicked: nothing is kept of it. */
    public final NoArgAction clickHandler = () -> Unit.INSTANCE;
    public final NoArgAction resumeHandler;
    public final NoArgAction pauseHandler;
    /** The window's back key: the banner takes nothing of it. */
    public final NoArgAction backHandler = () -> Unit.INSTANCE;
    /** A configuration change: the banner follows the screen's orientation. */
    public final NoArgAction configHandler;
    /** A key event: the banner takes nothing of it. */
    public final NoArgAction keyHandler = () -> Unit.INSTANCE;

    public BannerBinding(AndroidWindow window, AndroidBannerController controller) {
        this.window = window;
        this.controller = controller;
        this.resumeHandler = () -> {
            controller.setWindowPaused(false);
            return Unit.INSTANCE;
        };
        this.pauseHandler = () -> {
            controller.setWindowPaused(true);
            return Unit.INSTANCE;
        };
        this.configHandler = () -> {
            controller.setPortraitOrientation(controller.context.getResources().getConfiguration().orientation == 1);
            return Unit.INSTANCE;
        };
    }

    /** The banner's height changed; the window keeps its layout (the banner stands apart). */
    public final void onBannerHeightChange() {
    }

    /** The banner was shown or hidden; the window keeps its layout. */
    public final void onBannerVisibleChange() {
    }
}
