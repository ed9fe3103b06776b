/*
 * Holds an int constant of zero, assigned in the class's static initializer.
 */
package unnamed;

public abstract class Defaults4 {
    public static final int ZERO;

    static {
        ZERO = 0;
        new ThreadLocal();
    }
}
