/*
 * Lists, loads and deletes landscape files kept on disk for one category, whose directory
 * getCategoryDir picks. loadItems first does a migration, for the author category only. When the
 * license-chosen source directory holds matching files, it moves them into the storage directory.
 * It then scans the category directory into stub view items, sorts them with a comparator and
 * keeps the sorted wrappers in landscapeFiles. loadLandscape runs at most one task per landscape
 * id, tracked in loadingTasks. deleteLandscape removes the file and then the landscape manager's
 * repository entry.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import rs.core.MpLoggerKt;

import yo.lib.mp.model.Disk;
import yo.lib.mp.model.YoModel;
import yo.lib.mp.model.landscape.LandscapeInfo;
import yo.lib.mp.model.landscape.LandscapeUtils;
import yo.lib.mp.model.storage.YoStorage;

public final class FileLandscapeRepository extends LandscapeRepository {
    /**
     * getCategoryDir accepts only "author" and "recent"; any other value reaches
     * throwIllegalArgument whenever the directory is needed.
     */
    public final String category;
    public boolean migrated;
    public final String logTag;
    /**
     * Holds the SortableItem wrappers from the last successful loadItems scan, in sorted order;
     * each scan clears and refills it.
     */
    public final ArrayList landscapeFiles = new ArrayList();
    /**
     * Maps a landscape id to its LandscapeItemTask, in insertion order.
     */
    public final LinkedHashMap loadingTasks = new LinkedHashMap();

    public FileLandscapeRepository(String category) {
        this.category = category;
        // Gives a tag such as "FileLandscapeRepository::recent", used by the logs in this class.
        this.logTag = "FileLandscapeRepository::".concat(category);
        MpLoggerKt.p(logTag, "INIT");
    }

    @Override
    public boolean isLocalId(String id) {
        return StringsKt2.startsWith(id, "file://" + getCategoryDir().path, false);
    }

    @Override
    public final boolean deleteLandscape(LandscapeViewItem item) {
        LandscapeInfo info = item.landscapeInfo;
        boolean z = true;
        String localPath = null;
        if (info != null) {
            localPath = info.getLocalPath();
        }
        // A view item with no landscape info or no local path cannot be deleted;
        // Preconditions2.fail is called and false is returned.
        if (localPath == null) {
            Preconditions2.fail("Required value was null.");
            return false;
        }
        boolean deleteFile = new FileDirectory(localPath).deleteFile();
        // Only a successful file delete removes the id from the landscape manager's repository; a
        // failed delete leaves the entry in place and returns false.
        if (deleteFile) {
            YoModel.INSTANCE.getLandscapeManager().repo.removeLandscape(item.landscapeId);
        } else {
            z = false;
        }
        if (!deleteFile) {
            MpLoggerKt.p("landscape deleted yes=" + deleteFile + ", " + localPath);
        }
        return z;
    }

    @Override
    public final boolean isStorageAvailable() {
        boolean enabled = GeoUtils.enabled;
        // Storage counts as available when the STORAGE permission is granted, or, for the author
        // category only, when YoStorage reports SAF is available.
        return Services.secondaryService.isGranted(PermissionType.STORAGE) || (this.category.equals("author") && YoStorage.isSafAvailable());
    }

    @Override
    public final List loadItems() {
        ExtensionFileFilter filter = new ExtensionFileFilter(new AppHost(9));
        // The two directory names swap with the license. With a free license, files move from the
        // first name to the second; otherwise they move the other way.
        String source = "YoWindowWeather";
        String target = "YoWindow";
        if (!StoreFeatures.isFreeLicense()) {
            source = "YoWindow";
            target = "YoWindowWeather";
        }
        HashMap map = new HashMap();
        boolean z = false;
        FileDirectory file = new FileDirectory(AnalyticsHolder.getDirPath(source));
        if (file.exists()) {
            FileDirectory[] listFiles = file.listFiles(filter);
            // After the negation, z is true only when the source directory exists and listing it
            // with the filter gives at least one file. A null listing counts as empty here.
            if ((listFiles == null ? new FileDirectory[0] : listFiles).length == 0) {
                z = true;
            }
            z = !z;
        }
        // Migration runs only for the author category, and only when the check above found files
        // to move.
        if (z && this.category.equals("author")) {
            String str = this.logTag;
            MpLoggerKt.p(str, "loadInfoAndViewItems: performing migration");
            String logTag = "LandscapeMigrationHelper";
            MpLoggerKt.p(logTag, "migrate");
            map.clear();
            FileDirectory file2 = new FileDirectory(AnalyticsHolder.getDirPath(source));
            boolean z2 = true;
            if (!file2.exists()) {
                MpLoggerKt.p(logTag, "migrate: source dir does NOT exists");
                z2 = true;
            } else {
                FileDirectory[] listFiles2 = file2.listFiles(filter);
                // A null listing marks the migration failed. A missing source directory or an
                // empty listing counts as success.
                if (listFiles2 == null) {
                    MpLoggerKt.p(logTag, "migrate: problem listing files");
                    z2 = false;
                } else {
                    CommonUtils.logWithIndex(listFiles2.length, "migrate: source files count ", logTag);
                    if (listFiles2.length == 0) {
                        z2 = true;
                    } else {
                        MpLoggerKt.p(logTag, "migrate: from " + source + " to " + target);
                        // The target directory is created with mkdirs up front, yet the files
                        // themselves are moved into storageDir.
                        File file3 = (File) new LazyValue(new MultiActionLambda(AnalyticsHolder.getDirPath(target), 4)).getValue();
                        file3.mkdirs();
                        HashMap hashMap = new HashMap();
                        FileDirectory storageDir = Disk.getStorageDir(1);
                        int length = listFiles2.length;
                        int i = 0;
                        while (i < length) {
                            FileDirectory file4 = listFiles2[i];
                            i++;
                            String name = file4.getName();
                            String path = file4.path;
                            String baseName = StringsKt2.replace(name, ".yla", "");
                            String dir = storageDir.path;
                            // Find a file name that is not taken yet in the storage dir
                            FileDirectory file5 = new FileDirectory(dir, baseName + ".yla");
                            int i2 = 0;
                            // The suffix counts up from the plain base name. For example, if
                            // "sea.yla" is taken, the loop tries "sea_1.yla", then "sea_2.yla",
                            // until a name is free.
                            while (file5.exists()) {
                                i2++;
                                file5 = new FileDirectory(dir, baseName + "_" + i2 + ".yla");
                            }
                            String name2 = file5.getName();
                            String str2 = dir + File.separator + name2;
                            LazyValue lazyValue = new LazyValue(new MultiActionLambda(str2, 4));
                            // The move is a plain File.renameTo. Any failed rename marks the whole
                            // migration failed, but the loop still moves the remaining files.
                            boolean renameTo = file4.toFile().renameTo((File) lazyValue.getValue());
                            MpLoggerKt.p(logTag, "migrate: moving " + path + " to " + str2 + " success=" + renameTo);
                            if (!renameTo) {
                                z2 = false;
                            }
                            // When the target exists but the source is still present, the source
                            // is deleted. A failed delete is reported as an IllegalStateException
                            // and does not stop the loop.
                            if (((File) lazyValue.getValue()).exists() && file4.exists() && !file4.deleteFile()) {
                                CrashlyticsReporter.logException(new IllegalStateException("Problem removing file: " + path));
                            }
                            Diagnostics.logFlag("migrate: moving file ok=", logTag, renameTo);
                            if (renameTo) {
                                hashMap.put("file://" + path, "file://" + str2);
                            }
                        }
                        map = hashMap;
                        MpLoggerKt.p(logTag, "migrate: finished");
                    }
                }
            }
            Diagnostics.logFlag("loadInfoAndViewItems: finished ok=", str, z2);
            if (!z2) {
                DebugLog.logError("Landscape migration failed");
            }
            // When at least one file moved, the old-to-new map is posted to EngineLocator.main(),
            // wrapped in a ContinuationDispatcher.
            if (!map.isEmpty()) {
                EngineLocator.main().post(new ContinuationDispatcher(map, 18));
            }
        }
        ArrayList views = new ArrayList();
        MpLoggerKt.p(this.logTag, "searching for landscape files in " + getCategoryDir().path);
        FileDirectory[] listFiles3 = getCategoryDir().listFiles();
        // A null listing of the category directory returns the shared empty list and leaves
        // landscapeFiles as it was.
        if (listFiles3 == null) {
            return EmptyItemList.INSTANCE;
        }
        int length2 = listFiles3.length;
        int i5 = 0;
        while (i5 < length2) {
            FileDirectory file6 = listFiles3[i5];
            i5++;
            // Names starting with a dot are skipped, so hidden files never become items.
            if (!StringsKt2.startsWith(file6.getName(), ".", false)) {
                boolean enabled = GeoUtils.enabled;
                String landscapeId = LandscapeInfo.Companion.buildLandscapeIdForLocalAbsolutePath(file6.path);
                LandscapeViewItem listItem = new LandscapeViewItem(this.category, landscapeId);
                // Each item starts as a stub flagged needsLoading, timestamped with the file's
                // last-modified time.
                listItem.timestamp = file6.toFile().lastModified();
                listItem.isStub = true;
                listItem.needsLoading = true;
                views.add(new SortableItem(listItem, new FileEntry(file6.path)));
            }
        }
        // Sorting happens before the result list is built, so the returned list and landscapeFiles
        // keep the same order.
        ListSorter.sort(views, new SwitchComparator(new DispatchFunction(7), 2));
        List list = new ArrayList(ArrayExtensions.capacityFor(views, 10));
        Iterator it = views.iterator();
        while (it.hasNext()) {
            list.add(((SortableItem) it.next()).resourceSet);
        }
        this.landscapeFiles.clear();
        this.landscapeFiles.addAll(views);
        return list;
    }

    @Override
    public final void loadLandscape(LandscapeViewItem item, Callback2 listener) {
        String landscapeId = item.landscapeId;
        // A request for an id already in loadingTasks returns at once, without touching the
        // listener. So no second task starts for that id while its entry remains.
        if (this.loadingTasks.containsKey(landscapeId)) {
            return;
        }
        LandscapeItemTask landscapeItemTask = new LandscapeItemTask(this, item, 1);
        this.loadingTasks.put(landscapeId, landscapeItemTask);
        // The finish handler, which gets the repository, item, task and listener, is attached
        // before start is called.
        landscapeItemTask.onFinishSignal.add(new WeatherLambda(this, item, landscapeItemTask, listener, 3));
        landscapeItemTask.start();
    }

    public final FileDirectory getCategoryDir() {
        String str = this.category;
        // Author items come from the authored landscapes directory in LandscapeUtils; recent items
        // come from a Disk storage path.
        if (str.equals("author")) {
            return LandscapeUtils.INSTANCE.getAuthoredLandscapesDir();
        }
        if (str.equals("recent")) {
            return new FileDirectory(Disk.getStorageDirPath(4));
        }
        Preconditions2.throwIllegalArgument("Unexpected category ".concat(str));
        return null;
    }
}
