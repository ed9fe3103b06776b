package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * One pointer's change between two pointer events (Compose's PointerInputChange): the pointer id,
 * its current time, position and pressed state, the same three from the event before, its
 * pressure and type, the historical points between the two events, the scroll delta and the
 * scale/pan gesture values. Positions are packed offsets (x high, y low).
 *
 * A change is consumed once a handler takes it. Copies made for another node's local coordinates
 * share the consumed state of the change they were copied from through consumedDelegate, so
 * consuming any copy consumes them all.
 */
public final class PointerChange {
    public final long id;
    public final long uptimeMillis;
    public final long position;
    public final boolean pressed;
    public final float pressure;
    public final long previousUptimeMillis;
    public final long previousPosition;
    public final boolean previousPressed;
    public final int type;
    /** The points between the previous event and this one, or null when there are none. */
    public final List historical;
    public final long scrollDelta;
    public final float scaleGestureFactor;
    public final long panGestureOffset;
    /** The position in the coordinates of the event as it came in (Offset zero when not known). */
    public final long originalEventPosition;
    /** The change whose consumed state this one shares, or null for an original change. */
    public PointerChange consumedDelegate;
    private boolean consumed;

    /**
     * A change made by the pointer event producer from a raw pointer: never consumed at the start.
     */
    public PointerChange(long id, long uptimeMillis, long position, boolean pressed, float pressure,
                         long previousUptimeMillis, long previousPosition, boolean previousPressed, int type,
                         List historical, long scrollDelta, float scaleGestureFactor, long panGestureOffset,
                         long originalEventPosition) {
        this.id = id;
        this.uptimeMillis = uptimeMillis;
        this.position = position;
        this.pressed = pressed;
        this.pressure = pressure;
        this.previousUptimeMillis = previousUptimeMillis;
        this.previousPosition = previousPosition;
        this.previousPressed = previousPressed;
        this.type = type;
        this.historical = historical;
        this.scrollDelta = scrollDelta;
        this.scaleGestureFactor = scaleGestureFactor;
        this.panGestureOffset = panGestureOffset;
        this.originalEventPosition = originalEventPosition;
        this.consumed = false;
    }

    /**
     * A change with no history, consumed from the start when isInitiallyConsumed is set.
     */
    public PointerChange(long id, long uptimeMillis, long position, boolean pressed, float pressure,
                         long previousUptimeMillis, long previousPosition, boolean previousPressed,
                         boolean isInitiallyConsumed, int type, long scrollDelta, float scaleGestureFactor,
                         long panGestureOffset) {
        this(id, uptimeMillis, position, pressed, pressure, previousUptimeMillis, previousPosition, previousPressed,
                type, null, scrollDelta, scaleGestureFactor, panGestureOffset, 0L);
        this.consumed = isInitiallyConsumed;
    }

    /** The historical points, an empty list when there are none. */
    public final List getHistorical() {
        return this.historical != null ? this.historical : Collections.emptyList();
    }

    public final boolean isConsumed() {
        PointerChange delegate = this.consumedDelegate;
        return delegate != null ? delegate.isConsumed() : this.consumed;
    }

    /** Marks the change consumed, so the handlers after this one leave it alone. */
    public final void consume() {
        PointerChange delegate = this.consumedDelegate;
        if (delegate != null) {
            delegate.consume();
        } else {
            this.consumed = true;
        }
    }

    @Override
    public final String toString() {
        return "PointerInputChange(id=PointerId(value=" + this.id + ")"
                + ", uptimeMillis=" + this.uptimeMillis
                + ", position=" + PackedOffset.asString(this.position)
                + ", pressed=" + this.pressed
                + ", pressure=" + this.pressure
                + ", previousUptimeMillis=" + this.previousUptimeMillis
                + ", previousPosition=" + PackedOffset.asString(this.previousPosition)
                + ", previousPressed=" + this.previousPressed
                + ", isConsumed=" + isConsumed()
                + ", type=" + PointerType.describe(this.type)
                + ", historical=" + getHistorical()
                + ", scrollDelta=" + PackedOffset.asString(this.scrollDelta) + ')';
    }
}
