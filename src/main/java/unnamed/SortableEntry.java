package unnamed;

import androidx.documentfile.provider.DocumentFile;

/**
 * A landscape file's view item with the storage node it was read from.
 */
public final class SortableEntry {
    public final LandscapeViewItem item;
    public final DocumentFile source;

    public SortableEntry(LandscapeViewItem item, DocumentFile source) {
        this.item = item;
        this.source = source;
    }
}
