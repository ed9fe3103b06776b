package unnamed;

public final class VectorUtil {
    /**
     * A new vector with the same components.
     */
    public static Measurer copy(Measurer vector) {
        return vector.copy();
    }
}
