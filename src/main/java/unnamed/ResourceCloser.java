/*
 * Adapts a ReferenceHandle to Closeable for use in try-with-resources; close simply forwards.
 */
package unnamed;

import java.io.Closeable;

public final class ResourceCloser implements Closeable {

    public final ReferenceHandle stream;

    public ResourceCloser(ReferenceHandle stream) {
        this.stream = stream;
    }

    @Override
    public final void close() {
        this.stream.close();
    }
}
