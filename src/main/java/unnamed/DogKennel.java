package unnamed;

/**
 * The dog's kennel as the dog's scripts read it (DogPart.kennel): door is the spot before its door,
 * x and y the world x and depth (z) there; the dog that comes out on the right side takes that
 * depth (KennelOutScript). The kennel stands at the kennel actor's place (AdaptiveArena's default
 * position).
 */
public final class DogKennel {
    public final Door door = new Door(AdaptiveArena.defaultPosition.values[0], AdaptiveArena.defaultPosition.values[1]);

    public static final class Door {
        public final float x;
        public final float y;

        public Door(float x, float y) {
            this.x = x;
            this.y = y;
        }
    }
}
