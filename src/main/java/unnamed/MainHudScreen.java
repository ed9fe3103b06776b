package unnamed;

/**
 * The main window's HUD screen: the HudScreenBase that the window's GL surface (view) draws. Its
 * renderer holds the stage that the screens are added to. init() hands the surface's touches and
 * key presses on to the screen's two signals (DelegatingFunction kinds 8 and 9; the window's
 * dispose disconnects them as kinds 10 and 11) and makes the screen the stage's content.
 */
public abstract class MainHudScreen extends HudScreenBase {
    public final GlSurfaceHost view;
    /** The surface, the location model and the relayout listener under the names the window's dispose uses. */
    public final GlSurfaceHost surface;
    public final HudLocation creature;
    public final EventForwarder forwarder;

    public MainHudScreen(HostApp host, GlSurfaceHost view, String locationId) {
        super(host, locationId);
        this.view = view;
        this.surface = view;
        this.creature = this.locationSource;
        this.forwarder = this.resizeListener;
    }

    public final void init() {
        getRoot().content = this;
        view.onTouch.connect(new DelegatingFunction(1, this, MainHudScreen.class, "onTouch", "onTouch(Lrs/lib/mp/pixi/RsMotionEvent;)V", 0, 8));
        view.getOnKeyDown().connect(new DelegatingFunction(1, this, MainHudScreen.class, "onKeyDown", "onKeyDown(I)V", 0, 9));
        // The layout for the stage's size is known from the start (the UI's theme reads it); the
        // screen itself is built once the window is ready.
        updateLayout();
    }

    /** The renderer's frame timer. */
    public final RsTimer getTicker() {
        return (RsTimer) view.renderer.tickTimer.getValue();
    }
}
