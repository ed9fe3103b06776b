package unnamed;

/**
 * Moves a point (a display object's x and y bindings) along the line from a start to an end
 * point: setValue(t) puts it at t of the way, 0 at the start and 1 at the end.
 */
public final class PointTween {
    public final FloatValue2 x;
    public final FloatValue2 y;
    public float startX;
    public float startY;
    public float endX;
    public float endY;

    public PointTween(FloatValue2 x, FloatValue2 y) {
        this.x = x;
        this.y = y;
    }

    public final void setStart(float x, float y) {
        this.startX = x;
        this.startY = y;
    }

    public final void setEnd(float x, float y) {
        this.endX = x;
        this.endY = y;
    }

    public final void setValue(float t) {
        this.x.setValue(this.startX + (this.endX - this.startX) * t);
        this.y.setValue(this.startY + (this.endY - this.startY) * t);
    }
}
