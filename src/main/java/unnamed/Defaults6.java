/*
 * Holds a zero default constant and runs NumberHelpers.validateRange(0, 0, 5) when loaded.
 */
package unnamed;

public abstract class Defaults6 {
    public static final int DEFAULT_VALUE = 0;

    static {
        NumberHelpers.validateRange(0, 0, 5);
    }
}
