package unnamed;

/**
 * Base of a tap handler: a tap that the motion tracker did not take for a drag reaches onClick.
 * The static helpers read an actor's facing direction (1 or 3 faces left, 2 or 4 faces right).
 */
public abstract class Engine {
    /** A packed size of 0 by 0 (width in the high 32 bits, height in the low). */
    public static final long EMPTY_SIZE = 0L;

    public abstract void onClick(TouchEvent event);

    public final void onTap(TouchEvent event) {
        onClick(event);
    }

    /**
     * -1 for a direction that faces left, 1 otherwise.
     */
    public static int directionSign(int direction) {
        return DirectionUtils.directionSign(direction);
    }

    public static float direction(int direction) {
        return DirectionUtils.directionSign(direction);
    }

    public static float sign(int direction) {
        return DirectionUtils.directionSign(direction);
    }

    /**
     * The opposite direction: 1 and 2 swap, 3 and 4 swap, anything else gives 0.
     */
    public static int flip(int direction) {
        return DirectionUtils.mapTypeCode(direction);
    }

    public static int flipDirection(int direction) {
        return DirectionUtils.mapTypeCode(direction);
    }

    public static int opposite(int direction) {
        return DirectionUtils.mapTypeCode(direction);
    }

    public static int oppositeDirection(int direction) {
        return DirectionUtils.mapTypeCode(direction);
    }

    public static void unsupported() {
        throw new UnsupportedOperationException();
    }

    /**
     * The stage of the calling thread.
     */
    public static Stage getInstance() {
        return AngleMath.currentForThread();
    }

    /** Marks a state model released (ActionRunner4 case 2). */
    public static void release(StateModel model) {
        model.released = true;
    }

    /** Marks a state model released (release), as Initializer's default case calls it. */
    public static void invalidate(StateModel model) {
        release(model);
    }
}
