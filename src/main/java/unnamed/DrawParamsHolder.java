package unnamed;

/**
 * The draw scope a drag shadow is drawn through (DragShadow.onDrawShadow): it holds the draw
 * parameters (density, layout direction, canvas and size) that the shadow swaps in for its one
 * draw call and restores afterwards.
 */
public final class DrawParamsHolder {
    public final DrawParams2 params = new DrawParams2();
}
