/*
 * Runs one of three background jobs chosen by kind, which the constructor used fixes: doRun does
 * the work, and doFinish handles completion. Kind 0 asks the controller's delete callback about
 * each selected item, splits them into deleted and kept lists, and then its doFinish updates the
 * controller's sections and signals; doFinish expects doRun to have filled both lists first. Kind
 * 1 opens a stream from a path, an asset or a raw resource, reads it fully and parses it with a
 * named BufferReader, leaving the object in firstList or finishing with an RsError. Kind 2 only
 * registers a completion lambda on a script handle.
 */
package unnamed;

import android.content.res.AssetManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;

import rs.core.MpLoggerKt;
import rs.core.RsError;

public final class ItemTask extends ScopedExecutionTask {
    // 0 deletes the picked items, 1 loads an FB object
    public final int kind;
    /**
     * Kind 0: the items the callback deleted, set at the end of doRun; kind 1: the parsed object;
     * kind 2: the list passed to the constructor.
     */
    public Object firstList;
    public Object secondList;
    /**
     * The controller for kind 0, the load request for kind 1, or a string for kind 2; it is stored
     * as Object and cast according to kind.
     */
    public final Object source;

    @Override
    public void doFinish(PendingResponse event) {
        // Only deletion has its own completion; kinds 1 and 2 use the base class's handling.
        if (this.kind != 0) {
            super.doFinish(event);
            return;
        }
        ActionModeController actionModeController = (ActionModeController) this.source;
        ArrayList deletedItems = (ArrayList) this.firstList;
        ArrayList keptItems = (ArrayList) this.secondList;
        // doRun publishes both lists together after its loop, so a null list here means doRun
        // never reached its end.
        if (keptItems == null || deletedItems == null) {
            ThrowHelpers.throwIllegalState("Required value was null.");
            return;
        }
        SignalDispatcher signalDispatcher = actionModeController.selectionSignal;
        // The in-progress flag is cleared before any item signal is dispatched.
        actionModeController.deleteInProgress.setValue(Boolean.FALSE);
        int size = keptItems.size();
        // Kept items stay in their section; each one is marked as not loading and announced as an
        // updated change at its current index.
        for (int i = 0; i < size; i++) {
            LandscapeViewItem keptItem = (LandscapeViewItem) keptItems.get(i);
            keptItem.loading = false;
            String category = keptItem.category;
            ItemCategory categoryViewItem = (ItemCategory) actionModeController.itemsBySection.get(category);
            if (categoryViewItem == null) {
                ThrowHelpers.throwIllegalState("Required value was null.");
                return;
            }
            ItemChange itemChange = new ItemChange(categoryViewItem.items.indexOf(keptItem), keptItem, true, false);
            itemChange.updated = true;
            signalDispatcher.dispatch(itemChange);
        }
        int deletedSize = deletedItems.size();
        // The change is built before removal so it carries the index the item had; for example, an
        // item at index 2 yields a change for 2, and then the section list shrinks.
        for (int i = 0; i < deletedSize; i++) {
            LandscapeViewItem deletedItem = (LandscapeViewItem) deletedItems.get(i);
            String category = deletedItem.category;
            ItemCategory categoryViewItem = (ItemCategory) actionModeController.itemsBySection.get(category);
            if (categoryViewItem == null) {
                ThrowHelpers.throwIllegalState("Required value was null.");
                return;
            }
            deletedItem.loading = false;
            ItemChange itemChange = new ItemChange(categoryViewItem.items.indexOf(deletedItem), deletedItem, false, true);
            itemChange.removed = true;
            categoryViewItem.items.remove(deletedItem);
            signalDispatcher.dispatch(itemChange);
            ItemCategory nativeCategory = (ItemCategory) actionModeController.itemsBySection.get("native");
            if (nativeCategory != null) {
                Iterator it = nativeCategory.items.iterator();
                while (it.hasNext()) {
                    LandscapeViewItem nativeItem = (LandscapeViewItem) it.next();
                }
            }
            String landscapeId = deletedItem.landscapeId;
            String actionTitle = actionModeController.label;
            // When the deleted item's landscapeId equals the controller's label, the host is told
            // that the item's category is now selected; a missing host fails through
            // throwUninitialized.
            if (AppUtilsKt.equalsNullSafe(landscapeId, actionTitle)) {
                LandscapeCategoryState landscapeCategoryState = new LandscapeCategoryState(categoryViewItem.id);
                landscapeCategoryState.selected = true;
                LandscapeOrganizerCallback onCategoryStateChanged = actionModeController.host;
                if (onCategoryStateChanged == null) {
                    AppUtilsKt.throwUninitialized("onCategoryStateChanged");
                    throw null;
                }
                onCategoryStateChanged.invoke(landscapeCategoryState);
            }
        }
        // Selection is cleared only after every item is handled, and the change signal fires only
        // if at least one item was deleted; deleteTask is cleared last, detaching this task from
        // the controller.
        actionModeController.clearSelection();
        if (!deletedItems.isEmpty()) {
            actionModeController.changeSignal.dispatch(deletedItems);
        }
        actionModeController.deleteTask = null;
    }

    @Override
    public final void doRun() {
        int i = this.kind;
        Object obj = this.source;
        switch (i) {
            case 0: {
                ActionModeController controller = (ActionModeController) obj;
                ArrayList picked = controller.selectedItems;
                MpLoggerKt.log("ActionModeController", "doRun: delete " + picked.size() + " items");
                ArrayList deleted = new ArrayList<>(picked.size());
                ArrayList kept = new ArrayList<>();
                Threads.checkWorkerThread();
                int size = picked.size();
                int index = 0;
                // The callback is invoked once per picked item, in selection order, and its
                // Boolean result decides which list the item goes to.
                while (index < size) {
                    Object o = picked.get(index);
                    index++;
                    LandscapeViewItem item = (LandscapeViewItem) o;
                    // The callback is re-read for each item; if it is unset, throwUninitialized is
                    // called, and throw null stops the loop.
                    ScopeInitializer callback = controller.callback;
                    if (callback == null) {
                        AppUtilsKt.throwUninitialized("onDeleteItemCallback");
                        throw null;
                    }
                    boolean isDeleted = (Boolean) callback.invoke(item);
                    MpLoggerKt.log("ActionModeController", "deletePickedItems " + item.landscapeId + " deleted " + isDeleted);
                    if (isDeleted) {
                        deleted.add(item);
                        continue;
                    }
                    kept.add(item);
                }
                // The lists are published only after all items are processed, so an exception from
                // the callback leaves both fields null.
                this.firstList = deleted;
                this.secondList = kept;
                return;
            }
            case 1: {
                FbObjectLoadRequest request = (FbObjectLoadRequest) obj;
                InputStream stream = null;
                try {
                    Callback6 locator = request.locator;
                    // The locator chooses the source: a StringValue holds a path, a ContextHolder
                    // holds a Context and raw resource id, and anything else is rejected.
                    if (locator instanceof StringValue) {
                        AssetManager assets = AppContextHolder.getContext().getAssets();
                        StringValue stringValue = (StringValue) locator;
                        String str = stringValue.value;
                        // plain relative paths are read from the assets
                        boolean isAssetPath = !StringSearch.contains(str, "://") && !StringUtil.startsWith(str, "/", false);
                        if (!isAssetPath && StringUtil.startsWith(str, "assets://", false)) {
                            str = str.substring(9);
                            isAssetPath = true;
                        }
                        if (isAssetPath) {
                            stream = assets.open(str);
                        } else {
                            Intrinsics.checkNotNullExpressionValue(str, "path");
                            stream = new FileInputStream(new File(str));
                        }
                    } else if (!(locator instanceof ContextHolder)) {
                        throw new IllegalStateException("Unexpected input, resourceLocator=" + locator);
                    } else {
                        int resourceId = ((ContextHolder) locator).dimension;
                        setName("FbObjectLoadTask, resourceId=" + resourceId);
                        stream = ((ContextHolder) locator).context.getResources().openRawResource(resourceId);
                    }
                    // The stream is read to its end, so the parse sees the whole content.
                    byte[] bArr = kotlin.io.ByteStreamsKt.readBytes(stream);
                    String parserName = request.parserName;
                    if (parserName == null) {
                        AppUtilsKt.throwUninitialized("parser");
                        throw null;
                    }
                    // The parser name selects a BufferReader from TypeRegistry.factories, and an
                    // unknown name fails like any other error in this block.
                    BufferReader parser = (BufferReader) TypeRegistry.factories.get(parserName);
                    if (parser == null) {
                        throw new IllegalStateException("Required value was null.");
                    }
                    Object result = parser.read(ByteBuffer.wrap(bArr));
                    // firstList gets the parsed object, set only after the parse succeeds.
                    this.firstList = result;
                } catch (Exception e) {
                    // Checks.rethrow is given the exception first when asserts are enabled;
                    // otherwise the trace is logged and the task ends through errorFinish, with
                    // the exception's message as the RsError's internal message.
                    if (AnalyticsAsserts.assertsEnabled) {
                        Checks.rethrow(e);
                    }
                    MpLoggerKt.severe(MpLoggerKt.formatStackTrace(e));
                    RsError rsError = new RsError("error", "FBObject load error", (String) null);
                    rsError.internalMessage = e.getMessage();
                    errorFinish(rsError);
                } finally {
                    // Once opened, the stream is closed on every path, and a failure to close is
                    // ignored so it cannot replace the load result or error.
                    if (stream != null) {
                        try {
                            stream.close();
                        } catch (IOException ignored) {
                        }
                    }
                }
                return;
            }
            default: {
                SkiScriptContract handle = SkiScriptProvider.get();
                // Kind 2 does no work itself: it attaches a SwitchLambda to the provider's handle
                // through ResultUtils.whenDone.
                ResultUtils.whenDone(handle, new SwitchLambda(5, this, handle));
                return;
            }
        }
    }

    public ItemTask(FbObjectLoadRequest fbObjectLoadRequest) {
        super(WorkerContext.DEFAULT);
        this.kind = 1;
        this.source = fbObjectLoadRequest;
    }

    /**
     * This is the only constructor that fills both list fields up front.
     */
    public ItemTask(ArrayList firstList, ArrayList secondList, String source) {
        super(WorkerContext.DEFAULT);
        this.kind = 2;
        int flags = BuildInfo.flags;
        this.firstList = firstList;
        this.secondList = secondList;
        this.source = source;
    }

    public ItemTask(ActionModeController actionModeController) {
        super(WorkerContext.DEFAULT);
        this.kind = 0;
        this.source = actionModeController;
    }
}
