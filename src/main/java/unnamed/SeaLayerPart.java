package unnamed;

/**
 * A numbered layer part of the sea landscape (a child of SeaLandscapePart, which adds layer 0).
 * Its own content is lost from the tree: it holds no display object of its own (as
 * SeasideLandscape, the sea's motor-vessel part) and hosts the parts added to it.
 */
public final class SeaLayerPart extends BaseScene {
    public final int index;

    public SeaLayerPart(int index) {
        super((String) null, 3);
        this.index = index;
    }
}
