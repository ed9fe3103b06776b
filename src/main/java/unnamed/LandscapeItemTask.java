/*
 * Runs one of three background jobs chosen by action and hands back the result through getResult
 * or, for the showcase job, through doFinish. Actions 0 and 1 look up a single landscape by the
 * owner item's landscapeId in a document-tree or file repository. They read its landscape.ywlj
 * manifest, post a LandscapeInfoAction to the main engine thread and build a fresh view item,
 * leaving items null on any miss. The showcase job turns every group into an ItemCategory on a
 * worker thread and sorts them. Later, on the main thread, it drops items lacking LandscapeInfo or
 * server info and publishes the list to the repository's stateHolder. doRun must complete before
 * getResult or doFinish reads items.
 */
package unnamed;

import androidx.documentfile.provider.DocumentFile;

import android.net.Uri;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import rs.core.MpLogger;
import rs.core.MpLoggerKt;

import yo.host.YoWindowApplication;
import yo.lib.mp.model.landscape.LandscapeInfo;
import yo.lib.mp.model.landscape.LandscapeInfoCollection;
import yo.lib.mp.model.landscape.LandscapeManifest;
import yo.lib.mp.model.landscape.LandscapeManifestIo;
import yo.lib.mp.model.landscape.LandscapeServer;
import yo.lib.mp.model.landscape.LandscapeViewInfo;
import yo.lib.mp.model.landscape.showcase.GroupModel;
import yo.lib.mp.model.landscape.showcase.LocalGroupModel;
import yo.lib.mp.model.landscape.showcase.ServerGroupModel;
import yo.lib.mp.model.landscape.showcase.ShowcaseLandscapeModel;
import yo.lib.mp.model.landscape.showcase.ShowcaseModel;
import yo.lib.mp.model.options.DebugOptions;

public final class LandscapeItemTask extends ResultTask {
    /**
     * Selects the job: 0 for DocumentsLandscapeRepository, 1 for FileLandscapeRepository, anything
     * else for the showcase build. owner and model are cast according to this value, so it must
     * match the constructor arguments.
     */
    public final int action;
    public final Object owner;
    public final Object model;
    /**
     * Holds the job's output. For actions 0 and 1 it is the built LandscapeViewItem or null. For
     * the showcase job it is the ItemCategory list, which the constructor creates empty and doRun
     * refills.
     */
    public Object items;

    /**
     * Showcase job: action is fixed to 2, and items starts as an empty list so doRun can clear and
     * fill it in place.
     */
    public LandscapeItemTask(ShowcaseViewItemRepository showcaseViewItemRepository, ShowcaseModel showcaseModel) {
        this.action = 2;
        this.owner = showcaseViewItemRepository;
        this.model = showcaseModel;
        this.items = new ArrayList();
    }

    @Override
    public final Object getResult() {
        // Actions 0 and 1 return the single item, which is null when the landscape or its manifest
        // was not found. Any other action returns the category list.
        switch (this.action) {
            case 0:
                return (LandscapeViewItem) this.items;
            case 1:
                return (LandscapeViewItem) this.items;
            default:
                return (ArrayList) this.items;
        }
    }

    @Override
    public void doFinish(PendingResponse pendingResponse) {
        // Only the showcase job has main-thread follow-up work; other actions use the base
        // completion.
        if (this.action != 2) {
            super.doFinish(pendingResponse);
            return;
        }
        ShowcaseViewItemRepository showcaseViewItemRepository = (ShowcaseViewItemRepository) this.owner;
        ArrayList categories = (ArrayList) this.items;
        // Runs on the main thread after doRun and filters each category's items against
        // LandscapeInfoCollection, which doRun never consults.
        Threads.assertMainThread();
        int zero = NumberFormats.ZERO;
        long currentTimeMillis = System.currentTimeMillis();
        Iterator iterator = categories.iterator();
        // Each kind of missing data is reported once per pass rather than once per item, so many
        // unknown ids produce at most two reports.
        boolean serverInfoMissingReported = false;
        boolean landscapeInfoMissingReported = false;
        while (iterator.hasNext()) {
            ItemCategory itemCategory = (ItemCategory) iterator.next();
            Iterable loadedItems = (Iterable) itemCategory.items;
            ArrayList keptItems = new ArrayList();
            for (Object item : loadedItems) {
                LandscapeViewItem landscapeItem = (LandscapeViewItem) item;
                String itemLandscapeId = landscapeItem.landscapeId;
                LandscapeInfo landscapeInfo = LandscapeInfoCollection.getOrNull(itemLandscapeId);
                boolean keep = true;
                // Items with no LandscapeInfo are dropped from their category.
                if (landscapeInfo == null) {
                    if (!landscapeInfoMissingReported) {
                        DebugLog reporter = DebugLog.instance;
                        DebugLog.report(new RuntimeException(StringConcat.concat2("LandscapeInfo missing for ", itemLandscapeId)));
                        landscapeInfoMissingReported = true;
                    }
                    keep = false;
                } else if (landscapeInfo.getServerInfo() != null) {
                    // 1209600000 ms is two weeks
                    landscapeItem.isNew = !itemCategory.archived && System.currentTimeMillis() - landscapeInfo.getTimestamp() < 1209600000L;
                    if (landscapeItem.isNew) {
                        landscapeItem.isNew = landscapeInfo.isNew();
                    }
                    // Lock state is applied only in this branch, where the item is kept.
                    ShowcaseViewItemRepository.applyLockState(landscapeItem);
                } else {
                    if (!serverInfoMissingReported) {
                        DebugLog reporter = DebugLog.instance;
                        DebugLog.report(new RuntimeException(StringConcat.concat2("ServerInfo missing for ", itemLandscapeId)));
                        serverInfoMissingReported = true;
                    }
                    keep = false;
                }
                if (keep) {
                    keptItems.add(item);
                }
            }
            // The filtered list replaces the category's items. A category whose items are all
            // dropped stays in the result with an empty list.
            itemCategory.items = new ArrayList(keptItems);
        }
        MpLoggerKt.d("LandscapeOrganizer::ShowcaseViewItemRepository", "updateCategoryLandscapes: finished in " + (System.currentTimeMillis() - currentTimeMillis) + " ms");
        CommonUtils.logWithIndex(categories.size(), "createPrepareResultsTask: finished. Item count ", "LandscapeOrganizer::ShowcaseViewItemRepository");
        // Publishing comes last, so observers receive only the filtered items.
        showcaseViewItemRepository.stateHolder.setValue(new OperationResult(categories, null, 0));
    }

    @Override
    public final void doRun() {
        switch (this.action) {
            case 0: {
                // Finds the owner's landscapeId among the repository's entries by a linear,
                // null-safe match. The first match wins, and no match leaves items null.
                ListUtils.checkWorkerThread();
                Object objNextEntry;
                Iterator it = ((DocumentsLandscapeRepository) this.model).landscapes.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        objNextEntry = null;
                        break;
                    }
                    objNextEntry = it.next();
                    if (AppUtilsKt.equalsNullSafe(((SortableEntry) objNextEntry).item.landscapeId, ((LandscapeViewItem) this.owner).landscapeId)) {
                        break;
                    }
                }
                SortableEntry sortableEntry = (SortableEntry) objNextEntry;
                if (sortableEntry != null) {
                    DocumentFile landscapeSource = sortableEntry.source;
                    RsSystemContext systemContext = RsSystemContext.instance;
                    // Without the system context the task fails and returns early, leaving items
                    // unset.
                    if (systemContext == null) {
                        ErrorUtils.fail("RsSystemContext is not initialized. Call RsSystemContext.initialize(Context) in main Activity.onCreate()");
                        return;
                    }
                    YoWindowApplication applicationContext = (YoWindowApplication) systemContext.application;
                    LandscapeInfo landscapeInfoLoadJson;
                    // A directory source holds landscape.ywlj as a child file; any other source is
                    // read as a zip archive.
                    if (landscapeSource.isDirectory()) {
                        DocumentFile manifestSource = SafUtils.findFile(landscapeSource, "landscape.ywlj", true);
                        if (manifestSource == null) {
                            this.items = null;
                            return;
                        }
                        // The LandscapeInfo id is the directory's URI string, not the manifest
                        // file's.
                        String string = landscapeSource.getUri().toString();
                        Uri uriI = manifestSource.getUri();
                        InputStream inputStreamC2 = JsonErrors.openInputStream(applicationContext, uriI);
                        if (inputStreamC2 == null) {
                            this.items = null;
                            return;
                        }
                        LandscapeManifest manifest;
                        // The stream is closed even when manifest parsing throws. Such an
                        // exception is not caught here and propagates out of doRun.
                        try {
                            manifest = LandscapeManifestIo.loadJson(inputStreamC2);
                        } finally {
                            AbstractState.closeQuietly(inputStreamC2);
                        }
                        landscapeInfoLoadJson = new LandscapeInfo(string);
                        landscapeInfoLoadJson.setManifest(manifest);
                        int zero = NumberFormats.ZERO;
                        EngineLocator.main().post(new LandscapeInfoAction(landscapeInfoLoadJson, 0));
                    } else {
                        Uri uriI2 = landscapeSource.getUri();
                        landscapeInfoLoadJson = null;
                        ZipInputStream zipInputStream = null;
                        try {
                            // Entries are skipped until one is named exactly landscape.ywlj. The
                            // ZipInputStream is then positioned at that entry's data, so loadJson
                            // reads only that entry.
                            zipInputStream = new ZipInputStream(JsonErrors.openInputStream(applicationContext, uriI2));
                            ZipEntry nextEntry;
                            do {
                                nextEntry = zipInputStream.getNextEntry();
                            } while (nextEntry != null && !AppUtilsKt.equalsNullSafe(nextEntry.getName(), "landscape.ywlj"));
                            // An archive with no such entry leaves the info null.
                            if (nextEntry != null) {
                                LandscapeManifest manifestLoadJson = LandscapeManifestIo.loadJson(zipInputStream);
                                landscapeInfoLoadJson = new LandscapeInfo(Objects.requireNonNull(uriI2.toString()));
                                landscapeInfoLoadJson.setManifest(manifestLoadJson);
                            }
                        } catch (Exception e) {
                            MpLoggerKt.severe(e);
                            e.printStackTrace();
                        } finally {
                            AbstractState.closeQuietly(zipInputStream);
                        }
                        if (landscapeInfoLoadJson == null) {
                            this.items = null;
                            return;
                        }
                    }
                    int zero = NumberFormats.ZERO;
                    EngineLocator.main().post(new LandscapeInfoAction(landscapeInfoLoadJson, 0));
                    // The view item's id is the source URI string, and its category comes from the
                    // repository.
                    LandscapeViewItem landscapeViewItem = new LandscapeViewItem(((DocumentsLandscapeRepository) this.model).categoryId, Objects.requireNonNull(landscapeSource.getUri().toString()));
                    landscapeViewItem.landscapeInfo = landscapeInfoLoadJson;
                    landscapeViewItem.timestamp = landscapeSource.lastModified();
                    // The thumbnail is a file URL built from the archive thumbnail path of the
                    // info id.
                    landscapeViewItem.thumbnailUrl = StringConcat.concat2("file://", LandscapeThumbnailLoader.getArchiveThumbnailPath(landscapeInfoLoadJson.getId()));
                    String str3 = null;
                    // A null name leaves the title null. A name ending in .yla is passed to
                    // substringTrimmed with 4, the length of that suffix.
                    String strH = landscapeSource.getName();
                    if (strH != null) {
                        if (StringUtil.endsWith(strH, ".yla", false)) {
                            strH = CommonUtils.substringTrimmed(4, 0, strH);
                        }
                        str3 = strH;
                    }
                    landscapeViewItem.title = str3;
                    // In strict mode both tags can be appended in order; for example, a title Lake
                    // becomes Lake (auto) (nosky).
                    if (AnalyticsAsserts.strictMode && landscapeInfoLoadJson.getDefaultView().getManifest().getWasSkyAutoMasked()) {
                        landscapeViewItem.title = CommonHelpers.concatStrings(landscapeViewItem.title, " (auto)");
                    }
                    if (AnalyticsAsserts.strictMode && !landscapeInfoLoadJson.getDefaultView().getManifest().getWantSky()) {
                        landscapeViewItem.title = CommonHelpers.concatStrings(landscapeViewItem.title, " (nosky)");
                    }
                    landscapeViewItem.supportsActionMode = true;
                    this.items = landscapeViewItem;
                    return;
                }
                this.items = null;
                return;
            }
            case 1: {
                // Same lookup as action 0, matched against each file entry's
                // resourceSet.landscapeId.
                ListUtils.checkWorkerThread();
                SortableItem sortableItem;
                Iterator it2 = ((FileLandscapeRepository) this.model).landscapeFiles.iterator();
                while (true) {
                    if (!it2.hasNext()) {
                        sortableItem = null;
                        break;
                    }
                    sortableItem = (SortableItem) it2.next();
                    if (Checks.equalsNullSafe(sortableItem.resourceSet.landscapeId, ((LandscapeViewItem) this.owner).landscapeId)) {
                        break;
                    }
                }
                LandscapeViewItem result = null;
                if (sortableItem != null) {
                    FileEntry landscapeFile = sortableItem.textureData;
                    boolean directory = landscapeFile.getFile().isDirectory();
                    String path = landscapeFile.path;
                    String landscapeManifestText;
                    // A directory must contain a readable landscape.ywlj. A missing or unreadable
                    // file is logged and gives a null item.
                    if (directory) {
                        String manifestPath = CommonHelpers.concatStrings(path, "/landscape.ywlj");
                        landscapeManifestText = ViewBridge.readText(manifestPath);
                        if (landscapeManifestText == null) {
                            MpLoggerKt.severe("manifest file load error, path=".concat(manifestPath));
                            this.items = null;
                            return;
                        }
                    } else {
                        // Other files must carry the yla extension, compared in lowercase with
                        // Locale.ROOT. So park.YLA passes, while park.zip or a name with no
                        // extension is logged and rejected.
                        String extension = JsonUtils.getFileExtension(path);
                        String lowerCaseExtension;
                        if (extension != null) {
                            lowerCaseExtension = extension.toLowerCase(Locale.ROOT);
                        } else {
                            lowerCaseExtension = null;
                        }
                        String expectedExtension = "yla".toLowerCase(Locale.ROOT);
                        if (!AppUtilsKt.equalsNullSafe(lowerCaseExtension, expectedExtension)) {
                            Diagnostics.logError("Unexpected landscape file, path=", path);
                            this.items = null;
                            return;
                        }
                        // The manifest text of a .yla file comes from the name field of
                        // readLandscapeFile's result; null gives a null item.
                        landscapeManifestText = AngleMath.readLandscapeFile(landscapeFile).name;
                        if (landscapeManifestText == null) {
                            this.items = null;
                            return;
                        }
                    }
                    // Unparseable text leaves landscapeManifestJson2 null. The manifest is then
                    // left unread and unsealed instead of aborting here.
                    TaggedResult parseResult = JsonUtils.tryParseJson(landscapeManifestText);
                    kotlinx.serialization.json.JsonElement jsonElement;
                    kotlinx.serialization.json.JsonObject landscapeManifestJson2;
                    if (parseResult != null && (jsonElement = parseResult.value) != null) {
                        landscapeManifestJson2 = JsonElements.toJsonObject(jsonElement);
                    } else {
                        landscapeManifestJson2 = null;
                    }
                    LandscapeManifest landscapeManifest2 = new LandscapeManifest();
                    if (landscapeManifestJson2 != null) {
                        landscapeManifest2.readJson(landscapeManifestJson2);
                        landscapeManifest2.seal();
                    }
                    // Debug logging only: ok means the JSON parsed and the manifest has at least
                    // one view.
                    if (MpLogger.INSTANCE.getRd()) {
                        MpLoggerKt.p(((FileLandscapeRepository) this.model).logTag, "manifest loading ok=" + (landscapeManifestJson2 != null && !((Collection) landscapeManifest2.getViews()).isEmpty()) + " for " + path);
                    }
                    LandscapeInfo landscapeInfo2 = new LandscapeInfo(((LandscapeViewItem) this.owner).landscapeId);
                    landscapeInfo2.setManifest(landscapeManifest2);
                    // hasManifest after setManifest decides the outcome. When it is false, the
                    // error is logged and result stays null.
                    if (!landscapeInfo2.hasManifest) {
                        Diagnostics.logError("loadItems: ERROR manifest not loaded ", path);
                    } else {
                        int zero = NumberFormats.ZERO;
                        EngineLocator.main().post(new LandscapeInfoAction(landscapeInfo2, 1));
                        // Unlike action 0, the new item reuses the owner's category and
                        // landscapeId rather than the file path.
                        LandscapeViewItem landscapeViewItem22 = new LandscapeViewItem(((LandscapeViewItem) this.owner).category, ((LandscapeViewItem) this.owner).landscapeId);
                        result = landscapeViewItem22;
                        landscapeViewItem22.landscapeInfo = landscapeInfo2;
                        landscapeViewItem22.timestamp = landscapeFile.getFile().lastModified();
                        // Only the author category gets a local thumbnail URL; other categories
                        // leave thumbnailUrl unset.
                        if (((FileLandscapeRepository) this.model).category.equals("author")) {
                            boolean quirksEnabled = DeviceQuirks.enabled;
                            landscapeViewItem22.thumbnailUrl = StringConcat.concat2("file://", LandscapeThumbnailLoader.getArchiveThumbnailPath(landscapeInfo2.getId()));
                        }
                        String strH2 = landscapeFile.getName();
                        if (StringUtil.endsWith(strH2, ".yla", false)) {
                            strH2 = CommonUtils.substringTrimmed(4, 0, strH2);
                        }
                        landscapeViewItem22.title = strH2;
                        // The title is shown only when the repository is migrated and the name is
                        // non-empty.
                        landscapeViewItem22.showTitle = ((FileLandscapeRepository) this.model).migrated && strH2.length() != 0;
                        landscapeViewItem22.supportsActionMode = true;
                    }
                }
                this.items = result;
                return;
            }
            default: {
                ArrayList categories = (ArrayList) this.items;
                // The list is cleared first, so running the task again does not append a second
                // copy of every category.
                categories.clear();
                ShowcaseViewItemRepository showcaseViewItemRepository = (ShowcaseViewItemRepository) this.owner;
                ShowcaseModel showcaseModel = (ShowcaseModel) this.model;
                ListUtils.checkWorkerThread();
                MpLoggerKt.p("LandscapeOrganizer::ShowcaseViewItemRepository", "prepareResults");
                int zero = NumberFormats.ZERO;
                long currentTimeMillis = System.currentTimeMillis();
                // Builds one ItemCategory per showcase group, with the group id as a string and
                // the server name translated.
                ArrayList<ItemCategory> landscapes = new ArrayList<>(showcaseModel.getGroups().size());
                for (GroupModel serverCategory : showcaseModel.getGroups()) {
                    String id = String.valueOf(serverCategory.getGroupId());
                    ServerGroupModel serverGroupModel = serverCategory.getServerModel();
                    LocalGroupModel localGroupModel = serverCategory.getLocalModel();
                    String translateCategory = LocaleManager.translate(serverGroupModel.name);
                    ItemCategory itemCategory = new ItemCategory(id, translateCategory);
                    itemCategory.starred = true;
                    itemCategory.flagged = serverGroupModel.isPremium();
                    zero = NumberFormats.ZERO;
                    // A group counts as new when its local timestamp is under two weeks old and
                    // its local model says new. The result is stored in archived, and updatedAt
                    // receives the age only in that case. Example: stamped one day ago, age is
                    // 86400000 ms, so with isNew set, archived is true and updatedAt is 86400000.
                    long age = System.currentTimeMillis() - localGroupModel.getTimestamp();
                    // 1209600000 ms is two weeks
                    boolean isNew = age < 1209600000L && localGroupModel.isNew;
                    itemCategory.archived = isNew;
                    if (isNew) {
                        itemCategory.updatedAt = age;
                    }
                    ArrayList items = new ArrayList();
                    boolean isLandscapesLockingDisabled = DebugOptions.INSTANCE.isLandscapesLockingDisabled();
                    Iterator iterator = serverGroupModel.landscapes.iterator();
                    while (iterator.hasNext()) {
                        ShowcaseLandscapeModel serverLandscape = (ShowcaseLandscapeModel) iterator.next();
                        // The numeric server id becomes shortId, and both landscapeId and
                        // thumbnailUrl are resolved from it through LandscapeServer.
                        String id2 = String.valueOf(serverLandscape.id);
                        String landscapeId = LandscapeServer.resolvePhotoLandscapeId(id2);
                        LandscapeViewItem landscapeViewItem = new LandscapeViewItem(id, landscapeId);
                        landscapeViewItem.shortId = id2;
                        landscapeViewItem.title = serverLandscape.getName();
                        landscapeViewItem.showTitle = false;
                        landscapeViewItem.thumbnailUrl = LandscapeServer.resolvePhotoThumbnailUrl(id2);
                        // Download counts are copied only for group 13, matched ignoring case.
                        if ("13".equalsIgnoreCase(id)) {
                            landscapeViewItem.downloads = serverLandscape.getDownloads();
                        }
                        landscapeViewItem.hasNightView = serverLandscape.hasView(LandscapeViewInfo.ID_NIGHT);
                        landscapeViewItem.isDownloaded = serverLandscape.isWithWater();
                        // isPremium is forced false when debug options disable locking or the
                        // repository is unlimited. Otherwise it keeps whatever the item's
                        // constructor set.
                        if (isLandscapesLockingDisabled || showcaseViewItemRepository.unlimited) {
                            landscapeViewItem.isPremium = false;
                        }
                        items.add(landscapeViewItem);
                    }
                    itemCategory.items = items;
                    // Group 13 is pinned unless the Sber store is active; every other group is
                    // unpinned.
                    boolean isSber = id.equals("13");
                    boolean pinned;
                    if (isSber) {
                        Signal storeState = StoreFeatures.flagState;
                        pinned = !StoreFeatures.isSberStore();
                    } else {
                        pinned = false;
                    }
                    itemCategory.pinned = pinned;
                    landscapes.add(itemCategory);
                }
                // OrderedSearch receives landscapesCopy, built before sortWith reorders landscapes
                // in place with a SwitchComparator of kind 5.
                List landscapesCopy = CollectionUtils.toList(landscapes);
                OrderedSearch orderedSearch = new OrderedSearch(landscapesCopy, 0);
                ListSorter.sortWith(landscapes, new SwitchComparator(orderedSearch, 5));
                MpLoggerKt.d("LandscapeOrganizer::ShowcaseViewItemRepository", "prepareResults: finished in " + (System.currentTimeMillis() - currentTimeMillis) + " ms");
                // Results go into the list held by items; doFinish filters them later on the main
                // thread.
                categories.addAll(landscapes);
                return;
            }
        }
    }

    /**
     * Single-landscape job taking the repository and the item to reload, with action 0 or 1
     * expected. items stays null until doRun sets it.
     */
    public LandscapeItemTask(LandscapeRepository locationProviderSource, LandscapeViewItem landscapeViewItem, int i) {
        this.action = i;
        this.model = locationProviderSource;
        this.owner = landscapeViewItem;
    }
}
