/*
 * Hands out its wrapped file on the first next() call and null on every later one.
 */
package unnamed;

import java.io.File;

public final class SingleUseFile extends FileSource {
    public boolean consumed;

    public SingleUseFile(File file) {
        super(file);
    }

    @Override
    public final File next() {
        if (this.consumed) {
            return null;
        }
        this.consumed = true;
        return this.file;
    }
}
