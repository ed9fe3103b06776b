package unnamed;

/**
 * Hash helpers of the data classes: hashFloat adds the float's hash to result and multiplies.
 */
public final class LangUtil {
    public static int hashFloat(float value, int result, int multiplier) {
        return (result + Float.hashCode(value)) * multiplier;
    }
}
