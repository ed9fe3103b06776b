package unnamed;

/**
 * HashUtils' hashCode() steps under the name that these classes use.
 */
public final class HashHelpers extends HashUtils {
    private HashHelpers() {
    }

    public static int addFloat(float value, int hash, int multiplier) {
        return combineFloat(value, hash, multiplier);
    }
}
