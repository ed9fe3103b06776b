package unnamed;

import java.io.File;

/**
 * Paths from java.io files (okio's Path.Companion.toPath(File)).
 */
public final class PathUtils {
    private PathUtils() {
    }

    /** The file's path string as a path, not normalized. */
    public static FilePath toPath(File file) {
        return PathUtil.normalizePath(new Buffer2().writeUtf8(file.toString()), false);
    }
}
