/*
 * A modifier element that holds one x,y point for a PointNode. createNode builds a new node
 * holding the point, and updateNode copies the same values into an existing node. Two elements are
 * equal when both coordinates compare equal through FloatMath.equalFloats.
 */
package unnamed;

final class PointElement extends ModifierNodeElement {
    public final float x;
    public final float y;

    public PointElement(float f, float f2) {
        this.x = f;
        this.y = f2;
    }

    @Override
    public final ItemKey createNode() {
        PointNode pointNode = new PointNode();
        pointNode.x = this.x;
        pointNode.y = this.y;
        return pointNode;
    }

    @Override
    public final void updateNode(ItemKey iTrackable) {
        PointNode pointNode = (PointNode) iTrackable;
        pointNode.x = this.x;
        pointNode.y = this.y;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof PointElement) {
            PointElement pointElement = (PointElement) obj;
            // Both coordinates must match. A difference in either one makes the elements unequal.
            if (!FloatMath.equalFloats(this.x, pointElement.x) || !FloatMath.equalFloats(this.y, pointElement.y)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int floatToIntBits = Float.floatToIntBits(this.x);
        // The two coordinates' bit patterns are combined as 31 * x + y, so swapping x and y
        // usually gives a different hash.
        return (floatToIntBits * 31) + Float.floatToIntBits(this.y);
    }
}
