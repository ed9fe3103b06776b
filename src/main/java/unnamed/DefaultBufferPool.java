/*
 * Supplies a shared AppContainer instance built with six segments.
 */
package unnamed;

public final class DefaultBufferPool extends AppContainer {
    public static final DefaultBufferPool DEFAULT = new DefaultBufferPool(6);

    public DefaultBufferPool(int segmentCount) {
        super(segmentCount);
    }
}
