/*
 * A Closeable hold on a disk cache entry. Closing decrements the entry's count under the editor's
 * lock. If the count reaches zero while the entry is writable, the editor removes the entry.
 */
package unnamed;

import java.io.Closeable;

public final class ReferenceHandle implements Closeable {
    public boolean closed;
    public final DiskLruEntry entry;
    public final SessionEditor owner;

    public ReferenceHandle(SessionEditor sessionEditor, DiskLruEntry diskLruEntry) {
        owner = sessionEditor;
        entry = diskLruEntry;
    }

    @Override // java.io.Closeable, java.lang.AutoCloseable
    public final void close() {
        // A second close is ignored, so each handle decrements the count at most once.
        if (this.closed) {
            return;
        }
        this.closed = true;
        SessionEditor sessionEditor = this.owner;
        // Locking on the editor keeps the decrement and the removal check together with its other
        // entry changes.
        synchronized (sessionEditor) {
            DiskLruEntry diskLruEntry = this.entry;
            diskLruEntry.sequenceNumber--;
            if (diskLruEntry.sequenceNumber == 0 && diskLruEntry.writable) {
                NamePredicate namePredicate = SessionEditor.keyPattern;
                sessionEditor.removeEntry(diskLruEntry);
            }
        }
    }
}
