package unnamed;

/**
 * One swaying leaf of a tree: its display object and the phase angle of its swing.
 */
public final class StarSprite {
    public DisplayObject node;
    public double angle;
}
