package unnamed;

/**
 * A composition local of the tree (ShapeAppearance) under the name the Material surface reads
 * its locals by (SurfaceLocals).
 */
public class CompositionLocalKey extends ShapeAppearance {
    public CompositionLocalKey(int kind, NoArgAction defaultFactory) {
        super(kind, defaultFactory);
    }
}
