/*
 * Holds one constant, ZERO, which its static initializer sets to 0.
 */
package unnamed;

public abstract class Settings2 {
        public static final int ZERO;

        static {
            ZERO = 0;
        }
}
