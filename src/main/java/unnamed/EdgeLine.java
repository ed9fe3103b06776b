package unnamed;

/**
 * A straight line drawn in the display object's colour from start to end (local coordinates),
 * thickness pixels wide; the edges of a frame (ColorBarGroup) and the debug overlay's graph edges.
 */
public final class EdgeLine extends DisplayObject {
    public Vector2 start = new Vector2(0.0F, 0.0F);
    public Vector2 end = new Vector2(0.0F, 0.0F);
    public float thickness = 1.0F;

    public EdgeLine() {
        this.isRenderable = true;
    }
}
