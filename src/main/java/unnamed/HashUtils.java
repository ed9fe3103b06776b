package unnamed;

/**
 * The hashCode() steps of the compiled data classes: add a field's hash to the running hash and
 * multiply by the factor (31).
 */
public class HashUtils {
    protected HashUtils() {
    }

    public static int combine(int hash, int multiplier, Object value) {
        return (hash + value.hashCode()) * multiplier;
    }

    public static int mixHash(int hash, int multiplier, Object value) {
        return combine(hash, multiplier, value);
    }

    public static int combineFloat(float value, int hash, int multiplier) {
        return (hash + Float.floatToIntBits(value)) * multiplier;
    }

    public static int hashFloat(float value, int hash, int multiplier) {
        return combineFloat(value, hash, multiplier);
    }

    public static int hashLong(long value) {
        return (int) (value ^ (value >>> 32));
    }
}
