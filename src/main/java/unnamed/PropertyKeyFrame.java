/*
 * Keyframe holding an int value; setNext copies another frame's value into this one, and at makes
 * a copy with a new id.
 */
package unnamed;

public final class PropertyKeyFrame extends TimedNode {
    public int value;

    public PropertyKeyFrame(long id, int value) {
        super(id);
        this.value = value;
    }

    @Override
    public final void setNext(TimedNode other) {
        this.value = ((PropertyKeyFrame) other).value;
    }

    @Override
    public final TimedNode at(long id) {
        return new PropertyKeyFrame(id, this.value);
    }
}
