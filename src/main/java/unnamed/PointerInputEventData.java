/*
 * Value record of one pointer's state in an input event, with field-wise equality, hashing and a
 * readable string form. Positions, deltas and offsets are packed into longs and go through
 * PackedOffset for comparison and printing. The pointer id goes through CrashReporter and the type
 * through PointerType. equals and hashCode both cover all thirteen fields.
 */
package unnamed;

import java.util.ArrayList;

public final class PointerInputEventData {
    public final long id;
    public final long uptime;
    public final long positionOnScreen;
    public final long position;
    public final boolean down;
    public final float pressure;
    public final int type;
    public final boolean activeHover;
    /**
     * The list is held by reference, not copied, so changing it after construction changes this
     * record's equals, hashCode and toString results.
     */
    public final ArrayList historical;
    public final long scrollDelta;
    public final float scaleGestureFactor;
    public final long panGestureOffset;
    public final long originalEventPosition;

    /**
     * Stores each argument as given, with no checks; historical must be non-null, because equals
     * and hashCode call its methods.
     */
    public PointerInputEventData(long id, long uptime, long positionOnScreen, long position, boolean down, float pressure, int type, boolean activeHover, ArrayList historical, long scrollDelta, float scaleGestureFactor, long panGestureOffset, long originalEventPosition) {
        this.id = id;
        this.uptime = uptime;
        this.positionOnScreen = positionOnScreen;
        this.position = position;
        this.down = down;
        this.pressure = pressure;
        this.type = type;
        this.activeHover = activeHover;
        this.historical = historical;
        this.scrollDelta = scrollDelta;
        this.scaleGestureFactor = scaleGestureFactor;
        this.panGestureOffset = panGestureOffset;
        this.originalEventPosition = originalEventPosition;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PointerInputEventData)) return false;
        PointerInputEventData other = (PointerInputEventData) obj;
        // Fields are compared in declaration order and the first mismatch returns false; the id
        // and packed values use their own comparison helpers rather than ==.
        if (!CrashReporter.pointerIdEquals(this.id, other.id)) return false;
        if (this.uptime != other.uptime) return false;
        if (!PackedOffset.valueEquals(this.positionOnScreen, other.positionOnScreen)) return false;
        if (!PackedOffset.valueEquals(this.position, other.position)) return false;
        if (this.down != other.down) return false;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==.
        if (Float.compare(this.pressure, other.pressure) != 0) return false;
        if (this.type != other.type) return false;
        if (this.activeHover != other.activeHover) return false;
        // ArrayList.equals compares the two lists element by element, in order.
        if (!this.historical.equals(other.historical)) return false;
        if (!PackedOffset.valueEquals(this.scrollDelta, other.scrollDelta)) return false;
        if (Float.compare(this.scaleGestureFactor, other.scaleGestureFactor) != 0) return false;
        if (!PackedOffset.valueEquals(this.panGestureOffset, other.panGestureOffset)) return false;
        if (!PackedOffset.valueEquals(this.originalEventPosition, other.originalEventPosition)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        long id = this.id;
        long uptime = this.uptime;
        // Fields are folded in declaration order as h = h*31 + fieldHash. id and uptime use the
        // same high-xor-low folding as Long.hashCode, and booleans use 1231 and 1237 as
        // Boolean.hashCode does.
        int hashCode = (Long.hashCode(this.positionOnScreen) + ((int) (id ^ id >>> 32) * 31 + (int) (uptime ^ uptime >>> 32)) * 31) * 31;
        hashCode = ((Long.hashCode(this.position) + hashCode) * 31 + (this.down ? 1231 : 1237)) * 31;
        hashCode = ((LangUtil.hashFloat(this.pressure, hashCode, 31) + this.type) * 31 + (this.activeHover ? 1231 : 1237)) * 31;
        hashCode = (this.historical.hashCode() + hashCode) * 31;
        hashCode = (Long.hashCode(this.scrollDelta) + hashCode) * 31;
        hashCode = LangUtil.hashFloat(this.scaleGestureFactor, hashCode, 31);
        hashCode = (Long.hashCode(this.panGestureOffset) + hashCode) * 31;
        return Long.hashCode(this.originalEventPosition) + hashCode;
    }

    @Override
    public String toString() {
        // Packed fields are rendered through their helpers, so they print as readable values
        // rather than raw longs.
        return "PointerInputEventData(id=" + CrashReporter.pointerIdToString(this.id) + ", uptime=" + this.uptime + ", positionOnScreen=" + PackedOffset.asString(this.positionOnScreen) + ", position=" + PackedOffset.asString(this.position) + ", down=" + this.down + ", pressure=" + this.pressure + ", type=" + PointerType.describe(this.type) + ", activeHover=" + this.activeHover + ", historical=" + this.historical + ", scrollDelta=" + PackedOffset.asString(this.scrollDelta) + ", scaleGestureFactor=" + this.scaleGestureFactor + ", panGestureOffset=" + PackedOffset.asString(this.panGestureOffset) + ", originalEventPosition=" + PackedOffset.asString(this.originalEventPosition) + ")";
    }
}
