package unnamed;

/**
 * The window's GL view as the window and its fragments know it: the main HUD screen, with the
 * surface it draws into (inputView, the view that takes key input) and its landscape presenter.
 */
public abstract class GlView extends MainHudScreen implements TvWindowController {
    public final GlSurfaceHost inputView;

    public GlView(HostApp host, GlSurfaceHost view, String locationId) {
        super(host, view, locationId);
        this.inputView = view;
    }

    /** Runs the action on the window's GL thread (at once when called there). */
    @Override
    public final void post(Runnable action) {
        ((DelayedCallbackQueue) this.app.getGlThreadController()).post(() -> {
            action.run();
            return UnitValue.INSTANCE;
        });
    }

    public final LandscapePresenter getLandscapePresenter() {
        return getLandscapeNest();
    }

    /** The main window's landscape screen (getScreen()); the window reads the shown landscape's id from it. */
    public final LandscapeViewScreen getMainScreen() {
        return getScreen();
    }

    /** The camera of the presenter's landscape (the window's moveCamera steps it). */
    public final LandscapeControllerHolder getCamera() {
        return new LandscapeControllerHolder(getLandscapePresenter());
    }
}
