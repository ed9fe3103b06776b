package unnamed;

/**
 * The main window's HUD screen: the HudScreenBase that the window's GL surface (view) draws. Its
 * renderer holds the stage that the screens are added to. init() hands the surface's touches and
 * key presses on to the screen's two signals (DelegatingFunction kinds 8 and 9; the window's
 * dispose disconnects them as kinds 10 and 11).
 */
public abstract class MainHudScreen extends HudScreenBase {
    public final GlSurfaceHost view;

    public MainHudScreen(HostApp host, GlSurfaceHost view, String locationId) {
        super(host, locationId);
        this.view = view;
    }

    public final void init() {
        view.onTouch.connect(new DelegatingFunction(1, this, HudScreenBase.class, "onTouch", "onTouch(Lrs/lib/mp/pixi/RsMotionEvent;)V", 0, 8));
        view.getOnKeyDown().connect(new DelegatingFunction(1, this, HudScreenBase.class, "onKeyDown", "onKeyDown(I)V", 0, 9));
    }
}
