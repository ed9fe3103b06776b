/*
 * Holds, in final fields, a semantics node with its depth, its viewport bounds in window space and
 * its coordinates. toString prints all four in constructor order, each through its own toString.
 */
package unnamed;

public final class ScrollCaptureCandidate {
    public final int depth;
    public final NodeCoordinates coordinates;
    public final SemanticsNodeHolder node;
    public final IntBounds viewportBoundsInWindow;

    public ScrollCaptureCandidate(SemanticsNodeHolder node, int depth, IntBounds viewportBoundsInWindow, NodeCoordinates coordinates) {
        this.node = node;
        this.depth = depth;
        this.viewportBoundsInWindow = viewportBoundsInWindow;
        this.coordinates = coordinates;
    }

    @Override
    public final String toString() {
        return "ScrollCaptureCandidate(node=" + this.node + ", depth=" + this.depth + ", viewportBoundsInWindow=" + this.viewportBoundsInWindow + ", coordinates=" + this.coordinates + ')';
    }
}
