/*
 * State holding two TransformState targets and a last touch point, with no behaviour of its own.
 */
package unnamed;

public final class TouchState extends StateBase {
    public TransformState primaryTarget;
    public TransformState secondaryTarget;
    public Vector2 lastPoint;

    public TouchState() {
    }
}
