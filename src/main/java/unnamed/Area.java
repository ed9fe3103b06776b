package unnamed;

import java.util.ArrayList;

/**
 * A street or an avenue of a town's street network (StreetLife). It is made from four numbers: a
 * street (DampedValue) from its start and end x and its one or two depths (z); an avenue
 * (EdgeShape) from its x at both ends and the depths of those ends. The subclasses and their
 * callers read the numbers under the names below. The area keeps the actors that walk on it and
 * tells onChange when one enters or leaves.
 */
public abstract class Area {
    public String id;
    // The connections (IndexRange) of this street or avenue, filled by StreetLife.setupRoads.
    public final ArrayList links = new ArrayList();
    public final ArrayList members = new ArrayList();
    public final DisplayEvent event = new DisplayEvent(EventWrapper.CHANGE, null);
    public final Signal onChange = new Signal(false);
    // Widths and offsets in landscape units; StreetLife.setupRoads turns them into pixels.
    public float width;
    public float left;
    public float right;
    public float offset;

    // The first number: a street's start x, an avenue's x at its first end.
    public final float startX;
    public final float startValue;
    public final float offsetX;
    // The second number: a street's end x, an avenue's x at its second end.
    public final float endX;
    public final float endValue;
    public final float offsetZ;
    // The third number: a street's depth, an avenue's depth at its first end.
    public final float value;
    public final float z;
    public final float baseY;
    public final float horizonY;
    public final float minPosition;
    // The fourth number: a street's second depth (NaN for a street of one depth), an avenue's
    // depth at its second end.
    public final float maxPosition;
    // The depth range that the third and the fourth number span.
    public final float min;
    public final float minZ;
    public final float max;
    public final float maxZ;

    public Area(float first, float second, float third, float fourth) {
        this.startX = first;
        this.startValue = first;
        this.offsetX = first;
        this.endX = second;
        this.endValue = second;
        this.offsetZ = second;
        this.value = third;
        this.z = third;
        this.baseY = third;
        this.horizonY = third;
        this.minPosition = third;
        this.maxPosition = fourth;
        float low = Float.isNaN(fourth) ? third : Math.min(third, fourth);
        float high = Float.isNaN(fourth) ? third : Math.max(third, fourth);
        this.min = low;
        this.minZ = low;
        this.max = high;
        this.maxZ = high;
    }

    public final float centerZ() {
        return (this.minZ + this.maxZ) / 2.0f;
    }

    public final float depthZ() {
        return this.centerZ();
    }

    /**
     * Takes the actor off this area and tells onChange, as its arrival does.
     */
    public final void removeActor(PhysicsBodyActor actor) {
        if (this.members.remove(actor)) {
            DisplayEvent actorEvent = this.event;
            actorEvent.actor = actor;
            this.onChange.dispatch(actorEvent);
            actorEvent.actor = null;
        }
    }

    public final float getZ() {
        return this.z;
    }
}
