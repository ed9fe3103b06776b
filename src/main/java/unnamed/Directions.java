package unnamed;

/**
 * Engine's facing-direction helpers under the name that these callers use (1 or 3 faces left, 2
 * or 4 faces right).
 */
public abstract class Directions extends Engine {
    /** The left (1) or right (2) direction that the given one faces. */
    public static int normalizeDirection(int direction) {
        return directionSign(direction) < 0 ? 1 : 2;
    }
}
