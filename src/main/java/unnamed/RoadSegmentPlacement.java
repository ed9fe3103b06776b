/*
 * Describes a placement on a road: the Area it lies in, an anchor, x and z coordinates and a
 * direction. createLink, onEnter and onExit do nothing here and can be overridden by subclasses.
 * getPosition and toString both branch on the runtime type of location.
 */
package unnamed;

public class RoadSegmentPlacement {

    public LaneSection marker;
    public Area location;
    public String name;
    public boolean selected;
    /**
     * anchor starts at -1 and x and z start at NaN, so an unset placement reads back NaN from
     * getPosition.
     */
    public int anchor = -1;
    public float x = Float.NaN;
    public float z = Float.NaN;
    public int direction;

    public Script createLink(Actor actor) {
        return null;
    }

    public void onEnter() {
    }

    public void onExit() {
    }

    public final float getPosition() {
        Area b = this.location;
        // For a DampedValue location, anchor 1 picks its offsetX, anchor 2 its offsetZ, and any
        // other anchor the placement's own x. Every other location, including null, yields z.
        if (b instanceof DampedValue) {
            return this.anchor == 1 ? ((DampedValue) this.location).offsetX :
                    this.anchor == 2 ? ((DampedValue) this.location).offsetZ : this.x;
        } else return this.z;
    }

    @Override
    public final String toString() {
        Area b = this.location;
        if (b instanceof DampedValue) {
            String prefix = StringUtil.concat("street, id=", ((DampedValue) this.location).id);
            return StringBuilderUtils.appendAndBuild(new StringBuilder(prefix).append(", x=").append(this.x).append(", anchor=").append(this.anchor), ", direction=", this.direction);
        } else if (b instanceof EdgeShape) {
            String prefix = StringUtil.concat("avenue, id=", ((EdgeShape) this.location).id);
            return StringBuilderUtils.appendAndBuild(new StringBuilder(prefix).append(", z=").append(this.z).append(", anchor=").append(this.anchor), ", direction=", this.direction);
        } else {
            return "";
        }
    }
}
