/*
 * Lets a checked throwable escape a method that declares none.
 */
package unnamed;

/**
 * Rethrows a checked throwable without declaring it.
 */
public final class Unchecked {
    private Unchecked() {
    }

    public static Void rethrow(Throwable t) {
        return Unchecked.<RuntimeException>throwAs(t);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> Void throwAs(Throwable t) throws T {
        // The erased cast skips the compiler's checked-exception rule, so this always throws.
        throw (T) t;
    }
}
