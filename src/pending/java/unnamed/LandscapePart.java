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
}
