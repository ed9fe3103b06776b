/*
 * Lists the landscape documents in one storage-access-framework directory, chosen by category id
 * ("author" uses MY and "recent" uses IMPORTED), as stub view items whose details are loaded
 * later, one item at a time. loadViewItems must run on the main thread. It lists the directory's
 * children, makes one stub item per child keyed by its URI string, sorts them, and keeps the
 * sorted entries in landscapes. loadViewItemInfoAsync starts at most one task per landscape id,
 * tracked in pendingLoads. deleteLandscape removes an item from the landscape manager only while
 * its document still exists.
 */
package unnamed;

import androidx.documentfile.provider.DocumentFile;

import android.net.Uri;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import rs.core.MpLoggerKt;

import yo.lib.mp.model.YoModel;
import yo.lib.mp.model.YoStorageExtensionsKt;
import yo.lib.mp.model.landscape.LandscapeInfo;
import yo.lib.mp.model.landscape.saf.LandscapeStorage;
import yo.lib.mp.model.storage.YoStorage;

public final class DocumentsLandscapeRepository extends LandscapeRepository {
    /**
     * The dir type's value string. loadViewItems turns it back into a StorageDirType with
     * fromString.
     */
    public final String categoryDir;
    public final String categoryId;
    public final String logTag;
    /**
     * Running load tasks keyed by landscape id. While an id is present, further load requests for
     * it return at once.
     */
    public final LinkedHashMap pendingLoads;
    /**
     * Replaced by the sorted SortableEntry list, which pairs each item with its DocumentFile,
     * after each load that reaches the directory. It is left unchanged when storage is not
     * initialized or the directory is null.
     */
    public ArrayList landscapes;

    public DocumentsLandscapeRepository(String categoryId) {
        this.categoryId = categoryId;
        // The category id is part of the tag, so logs from repositories for different categories
        // can be told apart.
        this.logTag = "DocumentsLandscapeRepository::".concat(categoryId);
        this.landscapes = new ArrayList();
        this.pendingLoads = new LinkedHashMap();
        MpLoggerKt.p(this.logTag, "INIT");
        // For an id other than "author" or "recent", getCategoryDirType calls Checks.throwError.
        // If that call returns, dirType is null and reading its value throws NullPointerException.
        LandscapeStorage.StorageDirType dirType = this.getCategoryDirType();
        this.categoryDir = dirType.value;
    }

    @Override
    public boolean deleteLandscape(LandscapeViewItem landscapeViewItem) {
        // Throws NullPointerException when the item is null.
        landscapeViewItem.getClass();
        LandscapeInfo landscapeInfo = landscapeViewItem.landscapeInfo;
        boolean result = false;
        if (landscapeInfo != null) {
            // loadViewItems builds item ids from document URI strings, so the info id is parsed
            // back into a URI here.
            Uri uri = Uri.parse(landscapeInfo.getId());
            boolean exists = DocumentFile.fromSingleUri(AppContextHolder.getContext(), uri).exists();
            if (exists) {
                // Removal goes by the item's landscapeId, not by the parsed URI.
                YoModel.INSTANCE.getLandscapeManager().repo.removeLandscape(landscapeViewItem.landscapeId);
                result = true;
            } else {
                // exists is always false here, so the log records a missing document and the
                // method returns false.
                MpLoggerKt.p("landscape deleted yes=" + exists + ", " + uri);
            }

            return result;
        } else {
            // An item with no landscapeInfo is an illegal state; the false return is reached only
            // if the helper returns.
            ThrowHelpers.throwIllegalState("Required value was null.");
            return false;
        }
    }

    @Override
    public boolean isAvailable() {
        return YoStorageExtensionsKt.getLandscapeStorage(YoStorage.INSTANCE).isInitialized();
    }

    @Override
    public boolean isDirAvailable(String dir) {
        dir.getClass();
        LandscapeStorage storage = YoStorageExtensionsKt.getLandscapeStorage(YoStorage.INSTANCE);
        boolean res = storage.isInitialized();
        if (!res) {
            return false;
        } else {
            // A directory counts as available only when storage is initialized and checkDirType
            // accepts it for this category's dir type.
            return storage.checkDirType(dir, this.getCategoryDirType());
        }
    }

    @Override
    public List loadViewItems() {
        Threads.assertMainThread();
        long now = System.currentTimeMillis();
        LandscapeStorage storage = YoStorageExtensionsKt.getLandscapeStorage(YoStorage.INSTANCE);
        boolean isInit = storage.isInitialized();
        int i = 0;
        if (!isInit) {
            // Returns the shared empty list without touching landscapes.
            return EmptyItemList.INSTANCE;
        } else {
            LandscapeStorage.StorageDirType type = LandscapeStorage.Companion.fromString(this.categoryDir);
            // findOrCreateDir may return null, and that also gives an empty result.
            DocumentFile dir = storage.findOrCreateDir(type);
            if (dir == null) {
                return EmptyItemList.INSTANCE;
            } else {
                String message = "searching for landscape files in " + dir.getUri();
                String logTag = this.logTag;
                MpLoggerKt.p(logTag, message);
                DocumentFile[] children = dir.listFiles();
                // Throws NullPointerException if listFiles returned null.
                children.getClass();
                MpLoggerKt.p(logTag,
                        "loadInfoAndViewItems: getting files finished in " + (System.currentTimeMillis() - now) + " ms");
                ArrayList<SortableEntry> entries = new ArrayList();

                // Every child becomes an item, with no filtering by name or type.
                for (DocumentFile node : children) {
                    Uri uri = node.getUri();
                    uri.getClass();
                    // The URI string is the item id, and deleteLandscape parses it back into a
                    // URI.
                    String itemId = uri.toString();
                    itemId.getClass();
                    LandscapeViewItem landscapeViewItem = new LandscapeViewItem(this.categoryId, itemId);
                    landscapeViewItem.timestamp = node.lastModified();
                    // Only the id and timestamp are known at this point; the flags mark the item
                    // as a stub whose info still has to be loaded.
                    landscapeViewItem.isStub = true;
                    landscapeViewItem.needsLoading = true;
                    entries.add(new SortableEntry(landscapeViewItem, node));
                }

                MpLoggerKt.p(logTag,
                        "loadInfoAndViewItems: created items in " + (System.currentTimeMillis() - now) + " ms");
                DispatchFunction keySelector = new DispatchFunction(6);
                // Sorts the entries in place, so the copy loop below and the stored landscapes
                // list share one order.
                ListSorter.sortWith(entries, new SwitchComparator(keySelector, 1));
                int capacity = CollectionUtils2.computeCapacity(entries, 10);
                ArrayList items = new ArrayList(capacity);
                int size = entries.size();

                // Copies only the view items, in sorted order, into the list that is returned.
                while (i < size) {
                    Object entry = entries.get(i);
                    i++;
                    items.add(((SortableEntry) entry).item);
                }

                this.landscapes = entries;
                MpLoggerKt.p(logTag,
                        "loadInfoAndViewItems: finished in " + (System.currentTimeMillis() - now) + " ms");
                return items;
            }
        }
    }

    @Override
    public void loadViewItemInfoAsync(LandscapeViewItem item, Callback2 callback) {
        item.getClass();
        String id = item.landscapeId;
        MathUtils.logWithTag("loadViewItemInfoAsync: ", id, this.logTag);
        Map pendingLoads = this.pendingLoads;
        // A load already in progress for this id makes this call a no-op, and its callback is not
        // registered.
        if (pendingLoads.containsKey(id)) {
            return;
        }

        LandscapeItemTask task = new LandscapeItemTask(this, item, 0);
        pendingLoads.put(id, task);
        SignalDispatcher dispatcher = task.onFinishSignal;
        WeatherLambda listener = new WeatherLambda(this, item, task, callback, 2);
        dispatcher.getClass();
        // The listener is attached before start(), so a finish signal raised during start() still
        // reaches it.
        dispatcher.addListener(listener);
        task.start();
    }

    public final LandscapeStorage.StorageDirType getCategoryDirType() {
        String id = this.categoryId;
        LandscapeStorage.StorageDirType dirType;
        // Maps the only two supported category ids to their storage directories.
        if (id.equals("author")) {
            dirType = LandscapeStorage.StorageDirType.MY;
        } else if (id.equals("recent")) {
            dirType = LandscapeStorage.StorageDirType.IMPORTED;
        } else {
            Checks.throwError("NOT supported " + id);
            dirType = null;
        }

        return dirType;
    }
}
