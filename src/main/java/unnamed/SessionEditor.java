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
            this.registry.delete(entry.cleanFiles.get(i));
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
                if (written[i] && !this.registry.exists(entry.dirtyFiles.get(i))) {
                    completeEdit(editor, false);
                    return;
                }
            }
            for (int i = 0; i < 2; i++) {
                FilePath dirty = entry.dirtyFiles.get(i);
                FilePath clean = entry.cleanFiles.get(i);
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
                this.registry.delete(entry.dirtyFiles.get(i));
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

    /** The index is built in memory as the cache is made, so it is ready from the start; cleanup (CommentoAuthJob) runs only while it is and the cache is not closed. */
    public boolean initialized = true;

    /** Set once the cache is closed; cleanup then does nothing. */
    public boolean closed;

    /** Set when a cleanup trim failed, and when the journal could not be rewritten (cleanup records them instead of failing). */
    public boolean trimFailed;
    public boolean rebuildFailed;

    /** Operations since the journal was last rewritten; cleanup rewrites it once 2000 have piled up. */
    public int operationCount;

    /** Where journal lines go; cleanup puts a discarding sink here after a failed rewrite. */
    public okio.BufferedSink journalWriter;

    /** Drops least recently used entries (those no edit or snapshot holds) until the size fits maxSize, as completeEdit does after an edit. */
    public final synchronized void trimToSize() {
        Iterator iterator = this.lruEntries.values().iterator();
        while (this.size > this.maxSize && iterator.hasNext()) {
            DiskLruEntry oldest = (DiskLruEntry) iterator.next();
            if (!oldest.writable) {
                removeEntry(oldest);
                this.operationCount++;
                iterator = this.lruEntries.values().iterator();
            }
        }
    }

    /**
     * Writes the journal afresh to journalWriter, one line per entry (DiskLruCache's format: CLEAN
     * with the lengths for readable entries, DIRTY for ones being edited), and restarts the count.
     */
    public final synchronized void writeJournal() throws java.io.IOException {
        okio.BufferedSink sink = this.journalWriter;
        if (sink != null) {
            sink.writeUtf8("libcore.io.DiskLruCache").writeByte(10);
            sink.writeUtf8("1").writeByte(10);
            sink.writeDecimalLong(1L).writeByte(10);
            sink.writeDecimalLong(2L).writeByte(10);
            sink.writeByte(10);
            for (Object value : this.lruEntries.values()) {
                DiskLruEntry entry = (DiskLruEntry) value;
                if (entry.currentEditor != null) {
                    sink.writeUtf8("DIRTY").writeByte(32).writeUtf8(entry.key).writeByte(10);
                } else {
                    sink.writeUtf8("CLEAN").writeByte(32).writeUtf8(entry.key);
                    for (long length : entry.lengths) {
                        sink.writeByte(32).writeDecimalLong(length);
                    }
                    sink.writeByte(10);
                }
            }
            sink.flush();
        }
        this.operationCount = 0;
    }
}
