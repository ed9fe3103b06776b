/*
 * Runs one of three jobs, chosen by taskType, which the constructor fixes: parsing JSON text for a
 * server load (0), loading a bitmap and optionally its theme colors (1), or reloading the items of
 * the "author" or "recent" landscape category (2). doRun does the work and leaves its results in
 * the shared fields target, payload and extra, whose roles change per type. doFinish then applies
 * those results for types 0 and 2. Type 1 does not use doFinish for its result: it posts the
 * bitmap, colors and any error to the thread controller at the end of doRun.
 */
package unnamed;

import android.app.WallpaperColors;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import kotlinx.serialization.SerializationException;

import rs.core.MpLoggerKt;
import rs.core.RsError;
import rs.lib.android.bitmap.TextureUtil;

import yo.lib.mp.model.storage.YoStorage;

public final class LandscapeLoadTask2 extends ScopedExecutionTask {
    /**
     * 0, 1 or 2, set only by the constructors; type 1 falls to the default branch of doFinish.
     */
    public final int taskType;
    /**
     * The ServerLoadTask for type 0, the decoded bitmap after a type 1 run, and the
     * LandscapeItemRepository for type 2.
     */
    public Object target;
    /**
     * JSON text for type 0, the image path for type 1 (null means a raw resource), and the
     * category id for type 2.
     */
    public final String path;
    /**
     * The parsed JSON after a type 0 run, the BitmapLoadTask for type 1, and the ItemCategory
     * being reloaded for type 2.
     */
    public Object payload;
    /**
     * The ServerLoadTask that receives the JSON for type 0, the AssetManager for type 1, and for
     * type 2 the LandscapeCategoryState that doRun creates (null until then).
     */
    public Object extra;

    /**
     * Type 0: doRun parses text as JSON. serverLoadTask is used for naming in the error log, and
     * completionTask receives the parsed result in doFinish.
     */
    public LandscapeLoadTask2(ServerLoadTask serverLoadTask, ServerLoadTask completionTask, String text) {
        super(WorkerContext.DEFAULT);
        this.taskType = 0;
        this.target = serverLoadTask;
        this.extra = completionTask;
        this.path = text;
    }

    @Override
    public void doFinish(PendingResponse response) {
        switch (this.taskType) {
            case 0: {
                ServerLoadTask serverLoadTask = (ServerLoadTask) this.extra;
                // The base finish runs first so that isSuccess() reflects any errorFinish from
                // doRun before the JSON is handed over; payload is then cleared so the task no
                // longer holds it.
                super.doFinish(response);
                if (isSuccess()) {
                    serverLoadTask.setJson((kotlinx.serialization.json.JsonElement) this.payload);
                    this.payload = null;
                    serverLoadTask.doJsonComplete();
                }
                return;
            }
            case 2: {
                ItemCategory itemCategory = (ItemCategory) this.payload;
                LandscapeItemRepository landscapeItemRepository = (LandscapeItemRepository) this.target;
                HashMap categoriesByName = (HashMap) landscapeItemRepository.getCategoryToken();
                HashMap providers = (HashMap) landscapeItemRepository.getItemRepositories();
                LandscapeCategoryState landscapeCategoryState = (LandscapeCategoryState) this.extra;
                // A null state means doRun found an unsupported category, so the repository is
                // left untouched and no callback fires.
                if (landscapeCategoryState == null) {
                    return;
                }
                itemCategory.stub = false;
                // Works on a copy with its items emptied and refills it from the provider's shared
                // list, so the original category object is never modified apart from clearing its
                // stub flag.
                ItemCategory itemCategoryCopy = itemCategory.copy();
                String id = itemCategoryCopy.id;
                itemCategoryCopy.items.clear();
                LandscapeViewItemKt.updateItemIdSequence();
                MpLoggerKt.p((String) landscapeItemRepository.getLogTag(), "updateCategoryViewItem: " + id);
                if (AppUtilsKt.equalsNullSafe(id, "author")) {
                    // Nothing is filled unless an author provider is registered; the copy then
                    // keeps an empty item list.
                    if ((LandscapeRepository2) providers.get("author") != null) {
                        itemCategoryCopy.checked = true;
                        itemCategoryCopy.stub = false;
                        ArrayList pendingItems = LandscapeRepository2.pendingItems;
                        itemCategoryCopy.items = new ArrayList(pendingItems);
                        // Pinned only when there are pending items, for example one pending
                        // landscape gives pinned true.
                        itemCategoryCopy.pinned = !pendingItems.isEmpty();
                        itemCategoryCopy.locked = true;
                        itemCategoryCopy.expanded = true;
                        // Hidden special categories collapse the category and clear pinned and
                        // locked.
                        if (LandscapeRepository2.params.hideSpecialCategories) {
                            itemCategoryCopy.expanded = false;
                            itemCategoryCopy.pinned = false;
                            itemCategoryCopy.locked = false;
                        }
                        // Without SAF but with available storage, the category stays unlocked.
                        if (!YoStorage.isSafAvailable() && LandscapeRepository2.getStorage().isAvailable()) {
                            itemCategoryCopy.locked = false;
                        }
                        // Marks the first pending item whose landscapeId equals the selected id;
                        // the ArrayList copy shares its elements with pendingItems, so the flag is
                        // set on the shared item.
                        if (LandscapeRepository2.params.selectedLandscapeId != null) {
                            Object match = null;
                            Iterator iterator = pendingItems.iterator();
                            while (iterator.hasNext()) {
                                Object next = iterator.next();
                                if (AppUtilsKt.equalsNullSafe(((LandscapeViewItem) next).landscapeId, LandscapeRepository2.params.selectedLandscapeId)) {
                                    match = next;
                                    break;
                                }
                            }
                            LandscapeViewItem landscapeViewItem = (LandscapeViewItem) match;
                            if (landscapeViewItem != null) {
                                landscapeViewItem.isSelected = true;
                            }
                        }
                        itemCategoryCopy.expanded = true;
                        if (LandscapeRepository2.params.hideSpecialCategories) {
                            itemCategoryCopy.expanded = false;
                            itemCategoryCopy.pinned = false;
                            itemCategoryCopy.locked = false;
                        }
                    }
                } else if (AppUtilsKt.equalsNullSafe(id, "recent")) {
                    // A missing recent provider fails the check and stops before anything is
                    // stored.
                    Object provider = providers.get("recent");
                    if (provider == null) {
                        Checks.fail("Required value was null.");
                        return;
                    }
                    RecentItemsProvider recentItemsProvider = (RecentItemsProvider) provider;
                    ArrayList recentIds = RecentItemsProvider.recentIds;
                    // With no recent ids the copy keeps its empty list and its current stub flag.
                    if (!recentIds.isEmpty()) {
                        itemCategoryCopy.stub = false;
                        ArrayList copiedItems = new ArrayList(recentIds);
                        itemCategoryCopy.items = copiedItems;
                        LandscapeOrganizerParams landscapeOrganizerParams = (LandscapeOrganizerParams) landscapeItemRepository.getMyLandscapeOrganizerParams();
                        if (landscapeOrganizerParams == null) {
                            AppUtilsKt.throwUninitialized("landscapeOrganizerParams");
                            throw null;
                        }
                        // Selects the first copied item whose id equals the organizer's selected
                        // landscape id; the organizer params must already be set, or an
                        // uninitialized error is thrown.
                        if (landscapeOrganizerParams.selectedLandscapeId != null) {
                            Object match = null;
                            Iterator iterator = copiedItems.iterator();
                            while (iterator.hasNext()) {
                                Object next = iterator.next();
                                String landscapeId = ((LandscapeViewItem) next).landscapeId;
                                LandscapeOrganizerParams currentParams = (LandscapeOrganizerParams) landscapeItemRepository.getMyLandscapeOrganizerParams();
                                if (currentParams == null) {
                                    AppUtilsKt.throwUninitialized("landscapeOrganizerParams");
                                    throw null;
                                }
                                if (AppUtilsKt.equalsNullSafe(landscapeId, currentParams.selectedLandscapeId)) {
                                    match = next;
                                    break;
                                }
                            }
                            LandscapeViewItem landscapeViewItem = (LandscapeViewItem) match;
                            if (landscapeViewItem != null) {
                                landscapeViewItem.isSelected = true;
                            }
                        }
                    }
                } else {
                    // Any other category id is reported as an exception, and the emptied copy is
                    // still stored below.
                    String message = StringConcat.concat2("reloadCategoryItems NOT implemented for ", id);
                    CrashlyticsReporter.logException(new Exception(message));
                }
                // The copy replaces the map entry for this category id before the visible list is
                // touched.
                categoriesByName.put(this.path, itemCategoryCopy);
                // Active only with more than two items: three items give true, two give false.
                itemCategoryCopy.active = itemCategoryCopy.items.size() > 2;
                List list = (List) ((ObservableValue2) landscapeItemRepository.getItemsState()).value;
                // Without a current item list the method stops here, and the state callback is not
                // invoked.
                if (list == null) {
                    return;
                }
                // An expanded state, which doRun sets for an empty non-author category, drops the
                // category from both the map and the list; the list removal matches by equality
                // with the original itemCategory.
                if (landscapeCategoryState.expanded) {
                    categoriesByName.remove(this.path);
                    list.remove(itemCategory);
                } else {
                    // Finds the index of the first category whose id equals the category id: for
                    // ids [a, recent, b] and path "recent", i ends at 1 and that slot gets the
                    // copy; if none matches, i becomes -1 and the list is unchanged.
                    Iterator iterator = list.iterator();
                    int i = 0;
                    while (true) {
                        if (!iterator.hasNext()) {
                            i = -1;
                            break;
                        } else if (AppUtilsKt.equalsNullSafe(((ItemCategory) iterator.next()).id, this.path)) {
                            break;
                        } else {
                            i++;
                        }
                    }
                    if (i != -1) {
                        list.set(i, itemCategoryCopy);
                    }
                }
                // The listener must be set by now; if it is not, an uninitialized error is thrown
                // after the lists have already been updated.
                Callback2 callback2 = landscapeItemRepository.onCategoryStateChanged;
                if (callback2 == null) {
                    AppUtilsKt.throwUninitialized("onCategoryStateChanged");
                    throw null;
                }
                callback2.invoke(landscapeCategoryState);
                return;
            }
            default:
                super.doFinish(response);
                return;
        }
    }

    @Override
    public final void doRun() {
        int type = this.taskType;
        String path = this.path;
        int index = 0;
        switch (type) {
            case 0: {
                ServerLoadTask serverLoadTask = (ServerLoadTask) this.target;
                kotlinx.serialization.json.JsonElement json;
                // Parse failures of either kind end the task with a "loadError" carrying the
                // exception message.
                try {
                    json = JsonUtils.parseJson(path);
                    this.payload = json;
                } catch (SerializationException e) {
                    errorFinish(new RsError("loadError", LocaleManager.translate("Error"), e.getMessage()));
                    return;
                } catch (IllegalStateException e) {
                    errorFinish(new RsError("loadError", LocaleManager.translate("Error"), e.getMessage()));
                    return;
                }
                if (json == null) {
                    errorFinish(new RsError("loadError", LocaleManager.translate("Error"), "json is null"));
                } else if (json instanceof kotlinx.serialization.json.JsonObject) {
                    kotlinx.serialization.json.JsonObject jsonObject = (kotlinx.serialization.json.JsonObject) json;
                    if (json != null) {
                        RsError serverError = UpdateErrorParser.parseUpdateError(jsonObject);
                        if (serverError != null) {
                            MpLoggerKt.severe(serverLoadTask.getName() + ", server error: " + serverError);
                            errorFinish(serverError);
                        }
                    } else {
                        CommonListener.throwIllegalState(CommonHelpers.concat2("json is null, url=", serverLoadTask.getUrl()));
                    }
                }
                return;
            }
            case 1: {
                BitmapLoadTask imageSpec = (BitmapLoadTask) this.payload;
                InputStream inputStream = null;
                try {
                    Context context = imageSpec.context;
                    int resourceId = imageSpec.resourceId;
                    // With no path, a raw resource is opened only when a context exists and
                    // resourceId is not -1; otherwise the stream stays null.
                    if (path == null) {
                        if (context != null && resourceId != -1) {
                            inputStream = context.getResources().openRawResource(resourceId);
                        }
                    } else {
                        boolean isAssetPath = !StringSearch.contains(path, "://") && !StringUtil.startsWith(path, "/", false);
                        String resolvedPath = path;
                        if (!isAssetPath && StringUtil.startsWith(path, "assets://", false)) {
                            resolvedPath = path.substring(9);
                            isAssetPath = true;
                        }
                        if (!isAssetPath) {
                            inputStream = new FileInputStream(resolvedPath);
                        } else {
                            // "archive:entry" points to an entry inside a zip archive
                            List parts = StringSearch.split(resolvedPath, new String[]{":"});
                            AssetManager assetManager = (AssetManager) this.extra;
                            // Exactly two parts after splitting on ":" mean archive and entry, and
                            // the archive is tried as an asset first, then as a file. With any
                            // other count the whole name is opened as an asset.
                            if (parts.size() == 2) {
                                InputStream archiveStream;
                                try {
                                    archiveStream = assetManager.open((String) parts.get(0));
                                } catch (IOException notAnAsset) {
                                    archiveStream = new FileInputStream((String) parts.get(0));
                                }
                                ZipInputStream zipInputStream = new ZipInputStream(archiveStream);
                                ZipEntry nextEntry;
                                // Scans entries until one's name equals the requested entry; when
                                // none matches, the zip stream is closed and inputStream stays
                                // null, which gives "fileNotFound" below.
                                do {
                                    nextEntry = zipInputStream.getNextEntry();
                                    if (nextEntry == null) {
                                        zipInputStream.close();
                                        break;
                                    }
                                } while (!AppUtilsKt.equalsNullSafe(nextEntry.getName(), parts.get(1)));
                                if (nextEntry != null) {
                                    inputStream = zipInputStream;
                                }
                            } else {
                                inputStream = assetManager.open(resolvedPath);
                            }
                        }
                    }
                } catch (IOException e) {
                    inputStream = null;
                }
                if (inputStream == null) {
                    MpLoggerKt.severe("bitmap not found, path: \"" + path + "\"");
                    errorFinish(new RsError("fileNotFound", "Bitmap not found", (String) null));
                    return;
                }
                RsError rsError;
                // A path-based image is read fully and decoded by HeifBitmapLoader, while a raw
                // resource goes through decodeBitmap. In both branches failures become rsError and
                // are passed on in the posted result; errorFinish is not called.
                if (path != null) {
                    try {
                        byte[] bytes = kotlin.io.ByteStreamsKt.readBytes(inputStream);
                        HeifBitmapLoader heifBitmapLoader = new HeifBitmapLoader(null, 0, 0);
                        heifBitmapLoader.load(1, bytes);
                        this.target = heifBitmapLoader;
                        rsError = null;
                    } catch (OutOfMemoryError oom) {
                        CrashlyticsReporter.setCustomKey("path", path);
                        CrashlyticsReporter.setCustomKey("e", oom.getMessage());
                        CrashlyticsReporter.logException(new OutOfMemoryError("Bitmap load"));
                        rsError = new RsError("outOfMemory", "Out of memory bitmap load", (String) null);
                        rsError.internalMessage = oom.getMessage();
                        HashMap params = new HashMap();
                        params.put("path", path);
                        RsFirebaseAnalytics analytics = AnalyticsHolder.analytics;
                        if (analytics != null) {
                            analytics.logEvent("bitmap_load_error_oom", params);
                        }
                    } catch (Exception exception) {
                        if (AnalyticsAsserts.assertsEnabled) {
                            EngineLocator.main().post(new MultiActionLambda2(29, this, exception));
                        }
                        rsError = new RsError("error", "Bitmap load error", (String) null);
                        rsError.internalMessage = exception.getMessage();
                        CrashlyticsReporter.setCustomKey("path", path);
                        CrashlyticsReporter.logException(new IllegalStateException("Bitmap load error"));
                        HashMap params = new HashMap();
                        params.put("path", path);
                        RsFirebaseAnalytics analytics = AnalyticsHolder.analytics;
                        if (analytics != null) {
                            analytics.logEvent("bitmap_load_error", params);
                        }
                    }
                } else {
                    try {
                        this.target = decodeBitmap(inputStream);
                        if (this.target == null) {
                            rsError = new RsError("error", "Unknown error", (String) null);
                        } else {
                            rsError = null;
                        }
                    } catch (OutOfMemoryError oom) {
                        MpLoggerKt.analyticsAssert("BitmapLoadTask.OutOfMemory", StringIndent.trimIndent("\n     myPath=" + path + ", e...\n     " + MpLoggerKt.formatStackTrace(oom) + "\n     "));
                        rsError = new RsError("outOfMemory", "Out of memory", (String) null);
                    } catch (RsError loadError) {
                        rsError = loadError;
                    } catch (IllegalStateException decodeError) {
                        rsError = new RsError("error", LocaleManager.translate("Error"), decodeError.getMessage());
                    } catch (Error error) {
                        rsError = new RsError("error", LocaleManager.translate("Error"), error.getMessage());
                    }
                }
                // The stream is closed whatever the decode outcome, and close failures are
                // ignored.
                try {
                    inputStream.close();
                } catch (IOException ignored) {
                }
                ValueHolder3 themeColorsHolder = new ValueHolder3();
                // Colors are extracted only after a successful load, when the spec asks for them,
                // and only on API 27 or later, which WallpaperColors.fromBitmap needs.
                if (rsError == null && imageSpec.extractColors && Build.VERSION.SDK_INT >= 27) {
                    long startTime = System.currentTimeMillis();
                    RsBitmap rsBitmap = (HeifBitmapLoader) this.target;
                    if (rsBitmap == null) {
                        Checks.fail("Required value was null.");
                        return;
                    }
                    Bitmap bitmap;
                    // Only uncompressed 4-channel pixels are copied into an ARGB_8888 bitmap; any
                    // other form leaves bitmap null, and the check below returns without posting a
                    // result.
                    if (!rsBitmap.isCompressed() && rsBitmap.channels == 4) {
                        byte[] pixels = rsBitmap.pixels;
                        if (pixels == null) {
                            Checks.fail("Required value was null.");
                            return;
                        }
                        ByteBuffer buffer = ByteBuffer.wrap(pixels);
                        bitmap = Bitmap.createBitmap(rsBitmap.width, rsBitmap.height, Bitmap.Config.ARGB_8888);
                        bitmap.copyPixelsFromBuffer(buffer);
                    } else {
                        bitmap = null;
                    }
                    if (bitmap == null) {
                        Checks.fail("Required value was null.");
                        return;
                    }
                    WallpaperColors wallpaperColors = WallpaperColors.fromBitmap(bitmap);
                    // Missing colors fall back down the chain: with only a primary color P, the
                    // result is (P, P, P); with P and S but no tertiary, it is (P, S, S).
                    themeColorsHolder.value = new ThemeColors(wallpaperColors.getPrimaryColor().toArgb(), wallpaperColors.getSecondaryColor() != null ? wallpaperColors.getSecondaryColor().toArgb() : wallpaperColors.getPrimaryColor().toArgb(), wallpaperColors.getTertiaryColor() != null ? wallpaperColors.getTertiaryColor().toArgb() : wallpaperColors.getSecondaryColor() != null ? wallpaperColors.getSecondaryColor().toArgb() : wallpaperColors.getPrimaryColor().toArgb());
                    // The temporary bitmap is recycled as soon as the colors are read; the loaded
                    // texture in target is kept.
                    bitmap.recycle();
                    MpLoggerKt.p("wallpaperColors extracted ms=" + (System.currentTimeMillis() - startTime) + ", thread=" + Thread.currentThread());
                }
                // Hands back the spec, the color holder (its value stays null when no colors were
                // extracted) and the error, which is null on success, on the controller's thread.
                getThreadController().post(new MultiCaseTask(imageSpec, themeColorsHolder, this, rsError, 4));
                return;
            }
            default: {
                LandscapeItemRepository landscapeItemRepository = (LandscapeItemRepository) this.target;
                HashMap providers = (HashMap) landscapeItemRepository.getItemRepositories();
                String logTag = (String) landscapeItemRepository.getLogTag();
                MpLoggerKt.p(logTag, "startReloadTask: doRun");
                MpLoggerKt.p(logTag, "loadCategoryItems: " + path);
                ArrayList items;
                // Author items are loaded from storage and each is registered with the repository;
                // the shared pendingItems list is then replaced in place for doFinish to read.
                if (AppUtilsKt.equalsNullSafe(path, "author")) {
                    Object provider = providers.get("author");
                    if (provider == null) {
                        Checks.fail("Required value was null.");
                        return;
                    }
                    LandscapeRepository2 authorRepository = (LandscapeRepository2) provider;
                    LandscapeViewItemKt.beginLoad();
                    long startTime = System.currentTimeMillis();
                    items = new ArrayList();
                    items.addAll((Collection) LandscapeRepository2.getStorage().loadItems());
                    int size = items.size();
                    while (index < size) {
                        Object item = items.get(index);
                        index++;
                        LandscapeViewItem landscapeViewItem = (LandscapeViewItem) item;
                        LandscapeRepository2 repository = LandscapeRepository2.instance;
                        LandscapeRepository2.registerItem(landscapeViewItem);
                    }
                    ArrayList pendingItems = LandscapeRepository2.pendingItems;
                    pendingItems.clear();
                    pendingItems.addAll(items);
                    MpLoggerKt.p("AuthorLandscapeRepository", "loadInfoAndViewItems: finished with " + items.size() + " items in " + (System.currentTimeMillis() - startTime) + " ms");
                } else if (AppUtilsKt.equalsNullSafe(path, "recent")) {
                    Object provider = providers.get("recent");
                    if (provider == null) {
                        Checks.fail("Required value was null.");
                        return;
                    }
                    RecentItemsProvider recentItemsProvider = (RecentItemsProvider) provider;
                    long startTime = System.currentTimeMillis();
                    items = new ArrayList();
                    // Recent items come from the cache snapshot. Each one gets action mode,
                    // comments turned off, and selection when its id equals the organizer's
                    // selected id. The organizer params must be set, or an uninitialized error is
                    // thrown.
                    items.addAll((Collection) ((ListSnapshot) RecentItemsProvider.cache.getValue()).getSnapshot());
                    int size = items.size();
                    int itemIndex = 0;
                    while (itemIndex < size) {
                        Object item = items.get(itemIndex);
                        itemIndex++;
                        LandscapeViewItem landscapeViewItem = (LandscapeViewItem) item;
                        RecentItemsProvider instance = RecentItemsProvider.INSTANCE;
                        landscapeViewItem.supportsActionMode = true;
                        landscapeViewItem.showComments = false;
                        String landscapeId = landscapeViewItem.landscapeId;
                        LandscapeOrganizerParams organizerParams = RecentItemsProvider.params;
                        if (organizerParams == null) {
                            AppUtilsKt.throwUninitialized("organizerParams");
                            throw null;
                        }
                        landscapeViewItem.isSelected = Checks.equalsNullSafe(landscapeId, organizerParams.selectedLandscapeId);
                    }
                    // The shared recentIds list is replaced in place, and its size is recorded as
                    // a crash-report key.
                    ArrayList recentIds = RecentItemsProvider.recentIds;
                    recentIds.clear();
                    recentIds.addAll(items);
                    CrashlyticsReporter.setCustomKey("recentLandscapesCount", items.size());
                    MpLoggerKt.p("ImportedLandscapeRepository", "loadInfoAndViewItems: finished with " + items.size() + " items in " + (System.currentTimeMillis() - startTime) + " ms");
                } else {
                    String message = StringConcat.concat2("loadCategoryItems NOT implemented for ", path);
                    CrashlyticsReporter.logException(new Exception(message));
                    // Unsupported categories leave extra null, so doFinish returns without
                    // changes.
                    items = null;
                }
                if (items != null) {
                    MpLoggerKt.p(logTag, "startReloadTask: " + items.size() + " items loaded in category " + path);
                    LandscapeCategoryState landscapeCategoryState = new LandscapeCategoryState(path);
                    // Apart from the author category, a category is expanded only when it loaded
                    // no items, for example a recent category with zero items. The author category
                    // keeps the state's default. Any state that is not expanded is marked
                    // selected.
                    if (!"author".equals(((ItemCategory) this.payload).id)) {
                        landscapeCategoryState.expanded = items.isEmpty();
                    }
                    if (!landscapeCategoryState.expanded) {
                        landscapeCategoryState.selected = true;
                    }
                    this.extra = landscapeCategoryState;
                }
                return;
            }
        }
    }

    /**
     * Decodes the stream with BitmapFactory and converts the result into an RGBA texture named and
     * sized by the spec, recycling the Android bitmap afterwards. When decoding yields null, it
     * throws IllegalStateException for a null path, and otherwise an RsError that says whether the
     * file is missing or present but undecodable. doRun calls it only when the path is null, and
     * there the IllegalStateException is turned into an RsError.
     */
    public HeifBitmapLoader decodeBitmap(InputStream inputStream) throws RsError {
        BitmapLoadTask imageSpec = (BitmapLoadTask) this.payload;
        String path = this.path;
        Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
        if (bitmap != null) {
            HeifBitmapLoader texture = TextureUtil.argbToRgbaTexture(bitmap, imageSpec.getName(), imageSpec.size);
            bitmap.recycle();
            return texture;
        }
        if (path == null) {
            throw new IllegalStateException("Required value was null.");
        }
        if (!new File(path).exists()) {
            throw new RsError("error", LocaleManager.translate("Landscape load error"), "Bitmap file missing, myPath=".concat(path));
        }
        MpLoggerKt.analyticsAssert("BitmapLoadTask.loadJava(), bitmap is null, but file exists", "myPath=".concat(path));
        throw new RsError("error", LocaleManager.translate("Landscape load error"), "Bitmap is null, but file exists");
    }

    /**
     * Type 1: the AssetManager resolves asset names and archives; a null path loads the spec's raw
     * resource.
     */
    public LandscapeLoadTask2(BitmapLoadTask imageSpec, AssetManager assetManager, String path) {
        super(WorkerContext.DEFAULT);
        this.taskType = 1;
        this.payload = imageSpec;
        this.extra = assetManager;
        this.path = path;
    }

    /**
     * Type 2: extra stays null until doRun creates the category state.
     */
    public LandscapeLoadTask2(LandscapeItemRepository landscapeItemRepository, String categoryId, ItemCategory itemCategory) {
        super(WorkerContext.DEFAULT);
        this.taskType = 2;
        this.target = landscapeItemRepository;
        this.path = categoryId;
        this.payload = itemCategory;
    }
}
