/*
 * Tracks the state of one cache entry. For a key it keeps two value slots, each with a clean file
 * and a temporary dirty file in the owning cache's directory, plus their lengths. snapshot returns
 * a ReferenceHandle only when the entry is readable and is neither being edited nor written. It
 * first checks that every clean file still exists; if one is gone, it removes the entry from the
 * cache and returns null. Each snapshot it returns increments sequenceNumber.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;

public final class DiskLruEntry {
    public final String key;

    public final long[] lengths;

    public final ArrayList<FilePath> cleanFiles;

    public final ArrayList<FilePath> dirtyFiles;

    public boolean readable;
    public boolean writable;
    public EditorSession currentEditor;
    public int sequenceNumber;

    public final SessionEditor cache;

    public DiskLruEntry(SessionEditor cache, String key) {
        this.cache = cache;
        this.key = key;
        this.lengths = new long[2];
        this.cleanFiles = new ArrayList<FilePath>(2);
        this.dirtyFiles = new ArrayList<FilePath>(2);

        // Clean files are named "key.N", dirty files "key.N.tmp".
        StringBuilder fileBuilder = new StringBuilder(key);
        fileBuilder.append('.');
        // Marks the length just past the dot, so the builder can be cut back after each slot. For
        // key "a" it is 2, which gives "a.0" and "a.0.tmp", then "a.1" and "a.1.tmp".
        int truncateTo = fileBuilder.length();
        for (int i = 0; i < 2; i++) {
            fileBuilder.append(i);
            this.cleanFiles.add(this.cache.directory.resolve(fileBuilder.toString()));
            fileBuilder.append(".tmp");
            this.dirtyFiles.add(this.cache.directory.resolve(fileBuilder.toString()));
            fileBuilder.setLength(truncateTo);
        }
    }

    public final ReferenceHandle snapshot() {
        if(!this.readable || this.currentEditor != null || this.writable) {
            return null;
        }

        ArrayList files = this.cleanFiles;
        for(int index = 0, size = files.size(); index < size; index = index + 1) {
            FilePath nextFile = (FilePath)files.get(index);
            boolean fileExists = this.cache.registry.exists(nextFile);
            if(!fileExists) {
                try {
                    // removeEntry may throw IOException without declaring it.
                    if (false) {
                        throw (IOException) null;
                    }
                    // A missing clean file means the entry cannot be read, so it is removed. An
                    // IOException from the removal is swallowed, and null is still returned.
                    this.cache.removeEntry(this);
                } catch (IOException ex) {
                }
                return null;
            }
        }
        // Counts the snapshots handed out; this line is reached only after all clean files were
        // found.
        this.sequenceNumber ++;
        ReferenceHandle snapshot = new ReferenceHandle(this.cache, this);
        return snapshot;
    }
}
