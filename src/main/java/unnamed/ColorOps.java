package unnamed;

public abstract class ColorOps {
    /**
     * Whether two colour longs are the same colour (Compose's Color equality: the packed values
     * are equal).
     */
    public static boolean equalsColor(long first, long second) {
        return first == second;
    }
}
