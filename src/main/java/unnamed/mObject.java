package unnamed;

/**
 * The scrolling logic of a scrollable (Compose's ScrollingLogic) as the mouse wheel's scroll step
 * (ScrollStepBlock) reads it: its orientation and whether its direction is reversed. Offsets are
 * packed (the float bits of x in the high 32 bits, of y in the low 32 bits).
 */
public final class mObject {
    public final Orientation orientation;
    public final boolean reverseDirection;

    public mObject(Orientation orientation, boolean reverseDirection) {
        this.orientation = orientation;
        this.reverseDirection = reverseDirection;
    }

    /** The offset, negated when the direction is reversed. */
    public final long adjust(long offset) {
        if (!this.reverseDirection) {
            return offset;
        }
        return MemoryUtils.packOffset(-Float.intBitsToFloat((int) (offset >> 32)), -Float.intBitsToFloat((int) offset));
    }

    /** The part of offset along the orientation: x when horizontal, else y. */
    public final float toFloat(long offset) {
        return this.orientation == Orientation.Horizontal ? Float.intBitsToFloat((int) (offset >> 32)) : Float.intBitsToFloat((int) offset);
    }
}
