/*
 * Captures System.nanoTime once, when this class is first initialized.
 */
package unnamed;

public abstract class StartupTime {
    public static final long startNanos;

    public static final int startupFlag;

    static {
        startupFlag = 0;
        startNanos = System.nanoTime();
    }
}
