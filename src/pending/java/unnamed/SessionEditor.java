package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;

/**
 * A cache of files on disk in least-recently-used order (coil DiskLruCache): each entry has two
 * files under directory, and edits are written to dirty files that replace the clean ones when
 * the edit completes. The index of entries is kept in memory.
 */
public final class SessionEditor {
    public static final NamePredicate keyPattern = new NamePredicate("[a-z0-9_-]{1,120}");

    public final FilePath directory;
    public final ItemRegistry registry;
    public final long maxSize;
    public final LinkedHashMap lruEntries = new LinkedHashMap(0, 0.75f, true);
    public long size;

    public SessionEditor(SourceBase fileSystem, FilePath directory, long maxSize) {
        this.directory = directory;
        this.registry = new ItemRegistry(fileSystem);
        this.maxSize = maxSize;
    }

    /**
     * A snapshot of the entry's clean files, or null when there is no readable entry for key.
     */
    public final synchronized ReferenceHandle get(String key) {
        if (!keyPattern.matches(key)) {
            throw new IllegalArgumentException("keys must match regex [a-z0-9_-]{1,120}: \"" + key + '"');
        }
        DiskLruEntry entry = (DiskLruEntry) this.lruEntries.get(key);
        if (entry == null) {
            return null;
        }
        return entry.snapshot();
    }

    /**
     * Deletes the entry's files; while a snapshot or an editor still has them open, the entry is
     * only marked, and removed when they close.
     */
    public final synchronized boolean removeEntry(DiskLruEntry entry) {
        if (entry.sequenceNumber > 0 || entry.currentEditor != null) {
            entry.writable = true;
            return true;
        }
        for (int i = 0; i < 2; i++) {
            this.registry.delete((FilePath) entry.cleanFiles.get(i));
            this.size -= entry.lengths[i];
            entry.lengths[i] = 0;
        }
        this.lruEntries.remove(entry.key);
        return true;
    }

    /**
     * On success the dirty files replace the clean ones; otherwise they are deleted, and an entry
     * that was never readable is dropped.
     */
    public final synchronized void completeEdit(EditorSession editor, boolean success) {
        DiskLruEntry entry = (DiskLruEntry) editor.counts;
        if (entry.currentEditor != editor) {
            throw new IllegalStateException("Check failed.");
        }
        if (success && !entry.writable) {
            boolean[] written = (boolean[]) editor.flags;
            for (int i = 0; i < 2; i++) {
                if (written[i] && !this.registry.exists((FilePath) entry.dirtyFiles.get(i))) {
                    completeEdit(editor, false);
                    return;
                }
            }
            for (int i = 0; i < 2; i++) {
                FilePath dirty = (FilePath) entry.dirtyFiles.get(i);
                FilePath clean = (FilePath) entry.cleanFiles.get(i);
                if (this.registry.exists(dirty)) {
                    this.registry.link(dirty, clean);
                } else {
                    Errors.closeQuietly(this.registry.create(clean));
                }
                long oldLength = entry.lengths[i];
                FileMetadata metadata = this.registry.getSnapshot(clean);
                long newLength = metadata == null || metadata.size == null ? 0L : metadata.size;
                entry.lengths[i] = newLength;
                this.size = this.size - oldLength + newLength;
            }
        } else {
            for (int i = 0; i < 2; i++) {
                this.registry.delete((FilePath) entry.dirtyFiles.get(i));
            }
        }
        entry.currentEditor = null;
        if (entry.writable) {
            removeEntry(entry);
            return;
        }
        if (success || entry.readable) {
            entry.readable = true;
        } else {
            this.lruEntries.remove(entry.key);
        }
        Iterator iterator = this.lruEntries.values().iterator();
        while (this.size > this.maxSize && iterator.hasNext()) {
            DiskLruEntry oldest = (DiskLruEntry) iterator.next();
            if (!oldest.writable) {
                removeEntry(oldest);
                iterator = this.lruEntries.values().iterator();
            }
        }
    }
}
