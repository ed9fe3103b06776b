package unnamed;

/**
 * The window's GL view on Android: the engine's GlView, drawn into the window's GL surface, which
 * the window pauses and resumes with itself.
 */
public abstract class AndroidGlView extends GlView {
    public final GlSurfaceHost surfaceView;
    /**
     * The window's firstLaunch flag as the view last took it (the preload's finish copies it over
     * and refreshes the view when it changed).
     */
    public boolean firstLaunch;
    /**
     * The window's headerVisible flag as the view last took it (ToggleController.setHeaderVisible
     * and the preload's finish copy it over and refresh the view when it changed).
     */
    public boolean headerVisible;

    public AndroidGlView(HostApp host, GlSurfaceHost surfaceView, String locationId) {
        super(host, surfaceView, locationId);
        this.surfaceView = surfaceView;
    }

    /** Lays the HUD screen out again on the GL thread, once it has been built. */
    public final void refresh() {
        getRenderDelegate().cancelPost(() -> {
            if (isReady && screen != null) {
                getScreen().refresh();
            }
            return UnitValue.INSTANCE;
        });
    }
}
