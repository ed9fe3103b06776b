package unnamed;

import java.io.File;

import kotlin.jvm.functions.Function0;

/**
 * Makes the file at a path, on first use of the lazy value that holds it.
 */
public final class PathFileFactory implements Function0<File> {
    public final String path;
    public final int kind;

    public PathFileFactory(String path, int kind) {
        this.path = path;
        this.kind = kind;
    }

    @Override
    public final File invoke() {
        return new File(path);
    }
}
