package unnamed;

/**
 * The main window's GL view as its preload makes it once the GL surface exists (the window, the
 * surface and the window's name, which names its location model).
 */
public final class StageHost extends AndroidGlView {
    public StageHost(HostApp host, GlSurfaceHost surface, String locationId) {
        super(host, surface, locationId);
    }
}
