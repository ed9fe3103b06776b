package unnamed;

/**
 * The window's GL view on Android: the engine's GlView, drawn into the window's GL surface, which
 * the window pauses and resumes with itself.
 */
public abstract class AndroidGlView extends GlView {
    public final GlSurfaceHost surfaceView;

    public AndroidGlView(HostApp host, GlSurfaceHost surfaceView, String locationId) {
        super(host, surfaceView, locationId);
        this.surfaceView = surfaceView;
    }
}
