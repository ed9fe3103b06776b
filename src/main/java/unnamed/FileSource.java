package unnamed;

import java.io.File;

/**
 * One directory level of a file tree walk (Kotlin's FileTreeWalk WalkState): file is the level's
 * root, and next hands out the files of the level one by one, null when the level is done.
 */
public abstract class FileSource {
    public final File file;

    public FileSource(File file) {
        file.getClass();
        this.file = file;
    }

    public abstract File next();
}
