/*
 * Supplies a single fixed maximum buffer size, 512, to its callers.
 */
package unnamed;

public abstract class BufferLimits {
    public static int getMaxBufferSize() {
        return 512;
    }
}
