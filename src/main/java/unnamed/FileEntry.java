/*
 * Wraps a path string and builds its java.io.File lazily on first use. It also lists children as
 * new entries built from absolute paths and can delete a whole directory tree depth first.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

import rs.core.MpLoggerKt;

public final class FileEntry {
    public final String path;
    public final Lazy file;

    public FileEntry(String path) {
        super();
        this.path = path;
        MultiActionLambda fileFactory = new MultiActionLambda(this.path, 4);
        this.file = new Lazy(fileFactory);
    }

    public FileEntry(String parent, String child) {
        // Joins parent and child with the platform separator, for example "a" and "b" give "a/b"
        // on Unix.
        this(StringConcat.concat(parent, File.separator, child));
    }

    public final File getFile() {
        return (File)this.file.getValue();
    }

    public final boolean exists() {
        return this.getFile().exists();
    }

    public final String getName() {
        return this.getFile().getName();
    }

    public final boolean deleteRecursively() {
        boolean allSuccess = true;
        // Only directories have their contents deleted before the entry itself.
        if (this.getFile().isDirectory()) {
            MpLoggerKt.print("deleting dir contents, path=" + this.path);
            if (this.exists()) {
                FileEntry[] children = this.listChildren();
                if (children != null) {
                    int count = children.length;

                    for(int i = 0; i < count; ++i) {
                        FileEntry file = children[i];
                        // After the first child fails, the remaining children are skipped and the
                        // result stays false.
                        if (allSuccess) {
                            allSuccess = file.deleteRecursively();
                        } else {
                            allSuccess = false;
                        }
                    }
                }
            }
        }

        // delete is evaluated first, so the entry itself is always tried even when a child failed;
        // a non-empty directory then fails to delete and the method returns false.
        return this.getFile().delete() && allSuccess;
    }

    public final FileEntry[] listChildren() {
        return this.listFiltered(new AppHost(18));
    }

    public final FileEntry[] listFiltered(AppHost filter) {
        ExtensionFileFilter fileFilter = new ExtensionFileFilter(filter);
        File[] files = this.getFile().listFiles(fileFilter);
        // listFiles gives null when the path is not a directory or cannot be read, and that null
        // is passed on to the caller.
        if (files == null) {
            return null;
        } else {
            ArrayList items = new ArrayList<>();
            int count = files.length;

            for(int i = 0; i < count; ++i) {
                File entry = files[i];
                // Null entries are dropped, so the returned array can be shorter than files.
                if (entry != null) {
                    items.add(new FileEntry(Objects.requireNonNull(entry.getAbsolutePath())));
                }
            }

            return (FileEntry[]) items.toArray(new FileEntry[0]);
        }
    }

    @Override
    public String toString() {
        return this.path;
    }
}
