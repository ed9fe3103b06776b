/*
 * A SourceBase that passes every file operation through to a wrapped SourceBase, adding only small
 * steps around the calls. Several methods call getClass() on a path first, so a null path throws
 * NullPointerException before the delegate runs. Directory listings come back sorted, create makes
 * the parent directories first, and snapshots that carry a record are rebuilt as a new
 * FileMetadata from the same fields.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class ItemRegistry extends SourceBase {
    public final SourceBase delegate;

    public ItemRegistry(SourceBase sourceBase) {
        super();
        this.delegate = sourceBase;
    }

    @Override
    public final Sink2 open(FilePath filePath) {
        return this.delegate.open(filePath);
    }

    @Override
    public final void link(FilePath filePath, FilePath filePath2) {
        // Only the second path is null-checked here, and the check runs before the delegate is
        // called.
        filePath2.getClass();
        this.delegate.link(filePath, filePath2);
    }

    @Override
    public final void delete(FilePath filePath) {
        this.delegate.delete(filePath);
    }

    @Override
    public final void flush(FilePath filePath) {
        filePath.getClass();
        this.delegate.flush(filePath);
    }

    @Override
    public final List listChildren(FilePath filePath) {
        // The delegate's Iterable is copied into a new list, with each entry null-checked as it is
        // copied, so the caller gets a list it can sort and hold.
        Iterable<FilePath> listChildren = this.delegate.listChildren(filePath);
        ArrayList arrayList = new ArrayList();
        for (FilePath filePath2 : listChildren) {
            filePath2.getClass();
            arrayList.add(filePath2);
        }
        // Lists of 0 or 1 entries skip sorting; longer ones use the paths' natural order, so
        // FilePath must be Comparable or the sort throws ClassCastException.
        if (arrayList.size() > 1) {
            Collections.sort(arrayList);
        }
        return arrayList;
    }

    @Override
    public final FileMetadata getSnapshot(FilePath filePath) {
        filePath.getClass();
        FileMetadata snapshot = this.delegate.getSnapshot(filePath);
        // A missing snapshot, or one without a record, is returned unchanged with no copy.
        if (snapshot == null) {
            return null;
        }
        FilePath filePath2 = snapshot.record;
        if (filePath2 == null) {
            return snapshot;
        }
        boolean z = snapshot.exists;
        boolean z2 = snapshot.writable;
        Long l = snapshot.size;
        Long l2 = snapshot.modified;
        Long l3 = snapshot.created;
        Long l4 = snapshot.version;
        Map map = snapshot.attributes;
        // The attributes map is null-checked before it goes into the rebuilt metadata.
        map.getClass();
        return new FileMetadata(z, z2, filePath2, l, l2, l3, l4, map);
    }

    @Override
    public final RandomAccessHandle getMetadata(FilePath filePath) {
        return this.delegate.getMetadata(filePath);
    }

    @Override
    public final RandomAccessHandle getLinkMetadata(FilePath filePath) {
        filePath.getClass();
        return this.delegate.getLinkMetadata(filePath);
    }

    @Override
    public final Sink2 create(FilePath filePath) {
        // A path with no parent skips directory creation and goes straight to the delegate.
        FilePath parent = filePath.parent();
        if (parent != null) {
            createDirectories(parent);
        }
        return this.delegate.create(filePath);
    }

    @Override
    public final Source2 getStats(FilePath filePath) {
        filePath.getClass();
        return this.delegate.getStats(filePath);
    }

    @Override
    public final String toString() {
        // For example, it gives "ItemRegistry(" followed by the delegate's own text and ")".
        return ClassRefs.getOrCreateKotlinClass(ItemRegistry.class).getSimpleName() + '(' + this.delegate + ')';
    }
}
