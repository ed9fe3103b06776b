/*
 * Holds an orientation code, two floats t and u, an anchor actor and a list.
 */
package unnamed;

import java.util.List;

public final class LaneSection {

    public RoadLanesActor anchor;
    public final int orientation;
    public List s;
    public float t;
    public float u;

    /**
     * Passing NaN for u makes the three-argument constructor copy t into u.
     */
    public LaneSection(int i, float f) {
        this(i, f, Float.NaN);
    }

    // u falls back to t when it is NaN
    public LaneSection(int orientation, float t, float u) {
        this.orientation = orientation;
        this.t = t;
        this.u = u;
        if (Float.isNaN(u)) {
            this.u = t;
        }
    }
}
