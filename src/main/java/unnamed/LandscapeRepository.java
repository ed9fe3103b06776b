package unnamed;

import java.util.List;

/**
 * The store of one landscape category that the user owns ("author" or "recent"): files on disk
 * (FileLandscapeRepository) or a documents folder (DocumentsLandscapeRepository). Each subclass
 * overrides one name of each pair; the other name calls it.
 */
public abstract class LandscapeRepository implements ListSnapshot {

    public abstract boolean deleteLandscape(LandscapeViewItem item);

    public boolean isAvailable() {
        return isStorageAvailable();
    }

    public boolean isStorageAvailable() {
        return isAvailable();
    }

    public boolean isDirAvailable(String dir) {
        return isLocalId(dir);
    }

    public boolean isLocalId(String id) {
        return isDirAvailable(id);
    }

    public final boolean hasLandscape(String id) {
        return isLocalId(id);
    }

    public List loadViewItems() {
        return loadItems();
    }

    public List loadItems() {
        return loadViewItems();
    }

    /** The store's items as a snapshot (ListSnapshot, the "recent" store as LandscapeLoadTask2 reads it): its loaded view items. */
    @Override
    public List getSnapshot() {
        return loadItems();
    }

    public void loadViewItemInfoAsync(LandscapeViewItem item, Callback2 callback) {
        loadLandscape(item, callback);
    }

    public void loadLandscape(LandscapeViewItem item, Callback2 callback) {
        loadViewItemInfoAsync(item, callback);
    }

    // A stub item holds a free place in the category and has no landscape to remove.
    public final boolean canRemove(LandscapeViewItem item) {
        return !item.isStub;
    }

    /**
     * Deletes the item's landscape; the item's place in the category then holds a stub, handed to
     * onUpdate (the category's item change).
     */
    public final void remove(LandscapeViewItem item, ScopeInitializer onUpdate) {
        if (deleteLandscape(item)) {
            LandscapeViewItem stub = new LandscapeViewItem(item.category, item.landscapeId);
            stub.isStub = true;
            onUpdate.invoke(stub);
        }
    }
}
