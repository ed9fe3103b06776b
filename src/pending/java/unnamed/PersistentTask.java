/*
 * A PhotoSource built from an input stream, id and name that always reports itself as persistent.
 */
package unnamed;

import java.io.InputStream;

public final class PersistentTask extends PhotoSource {
    @Override
    public final boolean isPersistent() {
        return true;
    }

    public PersistentTask(InputStream inputStream, String id, String name) {
        super(inputStream, id, name);
    }
}
