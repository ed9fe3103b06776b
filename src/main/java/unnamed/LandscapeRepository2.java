/*
 * Holds the static state behind the author "My landscapes" category: a lazily chosen landscape
 * store, a cache of view items keyed by landscape id, the organizer params and a change signal.
 * When the class loads, a static initializer connects a script step to the storage notifier's
 * major-change dispatcher. registerItem sets each item's display flags from the params and caches
 * it. transform appends one author category to a list, shaped by store availability and by whether
 * the selected landscape has a manifest. params must be set before registerItem or transform reads
 * it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import yo.lib.mp.model.YoStorageExtensionsKt;
import yo.lib.mp.model.landscape.LandscapeInfo;
import yo.lib.mp.model.landscape.LandscapeInfoCollection;
import yo.lib.mp.model.landscape.author.LandscapeStorageNotifier;
import yo.lib.mp.model.storage.YoStorage;

public final class LandscapeRepository2 implements ListTransformer {

    /**
     * Created on the first getStorage call and reused afterwards.
     */
    public static LandscapeRepository storage;

    public static final LandscapeRepository2 instance = new LandscapeRepository2();

    /**
     * The same Signal object that onChange refers to.
     */
    public static final Signal lock = new Signal(false);

    /**
     * Keys are landscape ids, so registering a second item with the same id replaces the earlier
     * one.
     */
    public static final HashMap itemCache = new HashMap();
    // The items by landscape id (registerItem) under the name the Kotlin callers use.
    public static final HashMap<String, LandscapeViewItem> itemsById = itemCache;
    // The organizer's params, handed on by LandscapeItemRepository.setOrganizerParams: the
    // category's current landscape (currentLandscape, its id and
    // selectedLandscapeId) is their selected landscape, and it is hidden with the special
    // categories.
    public static LandscapeOrganizerParams params;

    /**
     * The same list object that items refers to.
     */
    public static final ArrayList pendingItems = new ArrayList();
    // The items, and the signal of their changes (ItemChange), under the Kotlin callers' names.
    public static final ArrayList<LandscapeViewItem> items = pendingItems;
    public static final Signal onChange = lock;

    static {
        final SignalDispatcher onMajorChange = LandscapeStorageNotifier.INSTANCE.getOnMajorChange();
        ScriptStep scriptStep = new ScriptStep(21);
        // getClass() forces a null check on the dispatcher before connect is called.
        onMajorChange.getClass();
        onMajorChange.connect(scriptStep);
    }

    /**
     * Chooses the documents-based store when YoStorage.isSafAvailable() is true and the landscape
     * storage is initialized; otherwise it uses the file-based store, with migrated copied from
     * AnalyticsAsserts.strictMode. Because the result is kept in storage, the choice is fixed
     * after the first call.
     */
    public static LandscapeRepository getStorage() {
        LandscapeRepository storage2 = storage;
        if (storage2 == null) {
            if (YoStorage.isSafAvailable()
                    && YoStorageExtensionsKt.getLandscapeStorage(YoStorage.INSTANCE).isInitialized()) {
                storage2 = new DocumentsLandscapeRepository("author");
                boolean debugLogged = AnalyticsAsserts.debugLogged;
            } else {
                FileLandscapeRepository fileLandscapeRepository = new FileLandscapeRepository("author");
                storage2 = fileLandscapeRepository;
                fileLandscapeRepository.migrated = AnalyticsAsserts.strictMode;
            }
            storage = storage2;
        }
        return storage2;
    }

    // The author item store, under the name the Kotlin callers use.
    public static LandscapeRepository store() {
        return getStorage();
    }

    public static void registerItem(LandscapeViewItem landscapeItem) {
        // Stubs never support action mode. showTitle is true only under strictMode with a
        // non-empty title, so with strictMode false even a titled item hides its title. isSelected
        // compares the id with params.selectedLandscapeId.
        landscapeItem.showComments = false;
        String str = landscapeItem.landscapeId;
        landscapeItem.supportsActionMode = !landscapeItem.isStub;
        boolean z = AnalyticsAsserts.strictMode;
        String str2 = landscapeItem.title;
        if (!(z && !(str2 == null || str2.length() == 0))) {
            str2 = null;
        }
        landscapeItem.showTitle = str2 != null;
        landscapeItem.isSelected = Intrinsics.areEqual(str, params.selectedLandscapeId);
        itemCache.put(str, landscapeItem);
    }

    @Override // unnamed.ListTransformer
    public final List transform(ArrayList arrayList) {
        // Three outcomes. Unavailable storage gives an expanded, locked category that requires
        // permission. Available storage whose selected landscape is absent or has no manifest
        // gives a stub category. Otherwise the category holds the selected landscape's item
        // followed by stub items.
        boolean hasStoragePermissions = getStorage().isStorageAvailable();
        DebugLog.logValue("composeItemList: hasStoragePermissions=", "AuthorLandscapeRepository", hasStoragePermissions);
        int i = 0;
        ItemCategory itemCategory;
        if (hasStoragePermissions) {
            String str = params.selectedLandscapeId;
            boolean hasManifest;
            LandscapeInfo landscapeInfo;
            // hasManifest is true only when a selected id exists, the store has that landscape and
            // LandscapeInfoCollection returns info for it.
            if (str != null && getStorage().hasLandscape(str) && (landscapeInfo = LandscapeInfoCollection.getOrNull(str)) != null) {
                hasManifest = landscapeInfo.hasManifest;
            } else {
                hasManifest = false;
            }
            if (hasManifest) {
                itemCategory = new ItemCategory("author", LocaleManager.translate("My landscapes"));
                itemCategory.expanded = true;
                itemCategory.locked = false;
                itemCategory.requiresPermission = false;
                itemCategory.active = false;
                itemCategory.items = new ArrayList();
                String str2 = params.selectedLandscapeId;
                if (str2 == null) {
                    ThrowHelpers.throwIllegalState("Required value was null.");
                    return null;
                }
                LandscapeInfo currentInfo = LandscapeInfoCollection.getOrNull(str2);
                if (currentInfo == null) {
                    ThrowHelpers.throwIllegalState("Required value was null.");
                    return null;
                }
                itemCategory.items.add(LandscapeItemFactory.createLandscapeItem("author", currentInfo));
                // Adds two stub items after the real one, with ids "0" and "1" taken from the loop
                // index.
                for (; i < 2; i++) {
                    List list = itemCategory.items;
                    String id = String.valueOf(i);
                    LandscapeViewItem stubItem = new LandscapeViewItem("author", id);
                    stubItem.isStub = true;
                    list.add(stubItem);
                }
            } else {
                itemCategory = new ItemCategory("author", LocaleManager.translate("My landscapes"));
                itemCategory.stub = true;
            }
        } else {
            itemCategory = new ItemCategory("author", LocaleManager.translate("My landscapes"));
            itemCategory.expanded = true;
            itemCategory.locked = true;
            itemCategory.requiresPermission = true;
            itemCategory.active = false;
            itemCategory.pinned = false;
        }
        // The category is appended to the caller's list, and that same list is returned.
        arrayList.add(itemCategory);
        return arrayList;
    }
}
