package unnamed;

/**
 * A part of a landscape: the name under which many parts know their base, BaseScene.
 */
public abstract class LandscapePart extends BaseScene {
    public static final String LOG = "LandscapePart";

    public LandscapePart(ActionCategories landscape, String path, String anchor) {
        super(landscape, path, anchor);
    }

    public LandscapePart(String path, int mask) {
        super(path, mask);
    }

    public LandscapePart(String path) {
        super(null, path, null);
    }

    /** Whether createVectors has run (on the first completed attach). */
    public boolean vectorsCreated;

    /**
     * The part's update hook: a landscape update (BaseScene.onLandscapeUpdate) reaches it as a
     * delta of everything or of the light; play changes come through the part's own play hook.
     */
    public void onUpdate(LandscapeDelta delta) {
    }

    @Override
    public void onLandscapeUpdate(WeatherChangeFlags flags) {
        onUpdate(new LandscapeDelta(flags.allChanged, false, flags.lightChanged));
    }

    /** Lays the part's content out again; nothing to lay out in the base. */
    public void refreshLayout() {
    }

    /** Builds the part's content from its display objects, once, when it is first attached. */
    public void createVectors() {
    }

    @Override
    public void onAttachComplete() {
        if (!this.vectorsCreated) {
            this.vectorsCreated = true;
            createVectors();
        }
    }

    /** Frees what the part holds beyond its display objects, after it is disposed. */
    public void onRelease() {
    }

    @Override
    public void dispose() {
        super.dispose();
        onRelease();
    }
}
