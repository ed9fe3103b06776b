package unnamed;

/**
 * The sea surface part of the sea landscape (a child of SeaLandscapePart). Its own content is lost
 * from the tree: it holds no display object of its own (as SeasideLandscape, the sea's
 * motor-vessel part) and hosts the parts added to it.
 */
public final class SeaSurfacePart extends BaseScene {
    public SeaSurfacePart() {
        super((String) null, 3);
    }
}
