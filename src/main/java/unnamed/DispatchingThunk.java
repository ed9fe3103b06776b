/*
 * Packs many small callbacks into one NoArgAction. kind picks a branch of invoke, which casts
 * payload and extra to the types that branch expects and acts on them. Branches cover a slot-table
 * search that builds a composition result, worker completion, editor and header UI refreshes,
 * serial descriptor and JSON alternative-name tables, GL queue execution and landscape task
 * finishing. Most branches return UnitValue.INSTANCE. Cases 0, 4, 7 to 11, 13, 25 and 26 return
 * what they compute or what their delegate returns. The three fields are final and set once in the
 * constructor.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

import androidx.work.ListenableWorker;

import com.vk.id.storage.InternalVKIDEncryptedSharedPreferencesStorage;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlinx.serialization.json.internal.JsonDecodingException;

import rs.core.MpLoggerKt;
import rs.core.RsError;
import rs.lib.mp.spine.SpineTrackEntry;

import yo.host.worker.DownloadGeoLocationInfoWorker;
import yo.host.worker.DownloadLocationInfoWorker;
import yo.lib.mp.model.landscape.LandscapeInfo;
import yo.lib.mp.model.landscape.LandscapeInfoCollection;
import yo.lib.mp.model.landscape.LandscapeViewManifest;
import yo.lib.mp.window.edit.EditLandscapeController;
import yo.lib.mp.window.edit.Page;
import yo.weather.ui.mp.CurrentWeatherSettingsActivity;

public final class DispatchingThunk implements NoArgAction {
    /**
     * Selects the branch of invoke. Because it is final, one instance always runs the same branch.
     */
    public final int kind;
    /**
     * payload and extra are cast per branch, so a kind paired with objects of other types fails
     * with ClassCastException.
     */
    public final Object payload;
    public final Object extra;

    public DispatchingThunk(int kind, Object payload, Object extra) {
        this.kind = kind;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public Object invoke() {
        int kind = this.kind;
        // Set only by cases 22 and 23. It starts false, so the part stays hidden unless the frame
        // test passes.
        boolean flag = false;
        ObjectLocation location = null;
        // Case 0 uses this as its found marker, and cases 22 to 24 use it as their return value.
        Object result = null;
        UnitValue unit = UnitValue.INSTANCE;
        Object extra = this.extra;
        Object payload = this.payload;
        switch (kind) {
            case 0:
                {
                    // Case 0 searches the composer's slot table for extra, either as the element
                    // itself or as the source of a Pair3. It returns the matching group's slots
                    // plus the composer's scopes.
                    CompositionHost composer = ((ContextElement) payload).state;
                    ActionTarget target = composer.target;
                    // The finally below closes this cursor on every exit from the search,
                    // including the breaks out of the labelled blocks.
                    SlotCursor table = target.openCursor();
                    int i = 0;
                    l1:
                    {
                        l2:
                        {
                            try {
                                int next;
                                l3:
                                for (;i<target.groupCount; i = next) {
                                    l4:
                                    {
                                        // A group whose own element matches gives a location with
                                        // no slot offset. Otherwise, or when i is not a group, the
                                        // group's slots are scanned.
                                        if (table.isGroup(i)) {
                                            Object element = table.get(i);
                                            if (element != extra) {
                                                Pair3 pair;
                                                if (element instanceof Pair3) {
                                                    pair = (Pair3) element;
                                                } else {
                                                    pair = null;
                                                }
                                                // Both the element and the Pair3 source are compared
                                                // by identity, not equals.
                                                if ((pair != null ? pair.source : null) != extra) {
                                                    break l4;
                                                }
                                            }
                                            location = new ObjectLocation(i, null);
                                            break l2;
                                        }
                                    }
                                    int[] groups = table.groups;
                                    int groupStart = SlotTableUtils.groupStart(groups, i);
                                    next = i + 1;
                                    // The slot count is the value stored for the next group minus
                                    // groupStart, or slotsSize minus groupStart for the last
                                    // group. For example, 14 and 10 give count 4, so k scans 0 to
                                    // 3.
                                    int count = (next < table.groupsSize ? groups[next * 5 + 4] : table.slotsSize) - groupStart;
                                    int k = 0;
                                    while (k < count) {
                                        Object element = table.getAt(i, k);
                                        if (element != extra) {
                                            Pair3 pair;
                                            if (element instanceof Pair3) {
                                                pair = (Pair3) element;
                                            } else {
                                                pair = null;
                                            }
                                            if ((pair != null ? pair.source : null) != extra) {
                                                k++;
                                                continue;
                                            }
                                        }
                                        // A slot match stores result here directly, because break
                                        // l3 leaves through l1 and skips the assignment below.
                                        location = new ObjectLocation(i, k);
                                        result = location;
                                        break l3;
                                    }
                                }
                                // Reached when no group or slot matched, so result stays null.
                                break l1;
                            }
                            finally {
                                // Runs on all three exits: group match, slot match and no match.
                                table.close();
                            }
                        }
                        // Reached only from a group match, through break l2.
                        result = location;
                    }
                    List list;
                    // result and location are set together, so location is non-null inside this
                    // branch.
                    if (result != null) {
                        int group = location.group;
                        Integer index = location.dataOffset;
                        // A second cursor is opened for collecting, since the search cursor is
                        // already closed.
                        SlotCursor table2 = target.openCursor();
                        ArrayList items;
                        try {
                            items = SupportKt.collectGroupSlots(table2, group, index);
                        }
                        finally {
                            table2.close();
                        }
                        // The matched group's slots come first, followed by the composer's scopes.
                        list = CollectionUtils.plus(items, (Iterable) composer.getScopes());
                    } else {
                        // No match gives an empty list, which is still paired with the parent
                        // scope.
                        list = EmptyList.INSTANCE;
                    }
                    return new ComposedResult(list, composer.parentScope);
                }
            case 1:
                {
                    // Case 1 passes a non-null URL to the model's onOpenUrl callback. A null URL
                    // does nothing.
                    String url = (String)payload;
                    CoverViewModel model = (CoverViewModel)extra;
                    if (url != null) {
                        Callback2 onOpenUrl = model.onOpenUrl;
                        if (onOpenUrl != null) {
                            onOpenUrl.invoke(url);
                            return unit;
                        } else {
                            // Reached when onOpenUrl was never assigned. The helper reports it
                            // under that name.
                            Intrinsics.throwUninitialized("onOpenUrl");
                            throw null;
                        }
                    }
                    return unit;
                }
            // Case 2 forwards the chosen station to the settings view model.
            case 2:
                ((CurrentWeatherSettingsViewModel)payload).selectStation((StationItem)extra);
                return unit;
            case 3:
                {
                    DebugMenuDialog menu = (DebugMenuDialog)payload;
                    Dialog dialog = (AlertDialog)extra;
                    // The debug menu's "TimeSwipeTutorial" item: the state is the window's time-swipe
                    // tutorial controller (as SwipeReminderAction reads it), which is started before
                    // the alert is closed.
                    Object state = menu.getHostActivity().timeSwipeController.getValue();
                    ((TutorialTimeSwipeController)state).start();
                    // Dismissed only after start returns, so an exception from start leaves the
                    // dialog open.
                    dialog.dismiss();
                    return unit;
                }
            case 4:
                {
                    // Case 4 yields a document file name. A given name gets the .yla extension;
                    // otherwise the name of the document the saver already finds is used.
                    String name = (String) payload;
                    DocumentStorageSaver saver = (DocumentStorageSaver) extra;
                    if (name != null) {
                        // For example, "home" becomes "home.yla".
                        return name.concat(".yla");
                    }
                    androidx.documentfile.provider.DocumentFile document = saver.findExistingDocument();
                    String documentName;
                    if (document != null) {
                        documentName = document.getName();
                    } else {
                        documentName = null;
                    }
                    // Both a missing document and a document without a name end here.
                    if (documentName == null) {
                        ErrorUtils.fail("Required value was null.");
                    }
                    return documentName;
                }
            case 5:
                {
                    // Case 5 settles the geo-location worker's future from the finished task,
                    // checking cancelled, then failed, then succeeded, in that order.
                    Task4 task = (CompositeTask) payload;
                    DownloadGeoLocationInfoWorker worker = (DownloadGeoLocationInfoWorker) extra;
                    MpLoggerKt.log("DownloadGeoLocationInfoWorker, YoModelSaveWatcher.whenVacant()");
                    // Cancellation is checked before the error, so a cancelled task that also
                    // holds an error is reported as cancelled.
                    if (task.isCancelled()) {
                        FutureOwner completer = worker.completer;
                        if (completer != null) {
                            completer.setCancelled();
                            return unit;
                        } else {
                            Intrinsics.throwUninitialized("completer");
                            throw null;
                        }
                    } else if (task.getError() != null) {
                        // A task error completes the future with Result.retry(), so WorkManager
                        // reschedules the work instead of marking it failed.
                        FutureOwner completer = worker.completer;
                        if (completer != null) {
                            completer.set(ListenableWorker.Result.retry());
                            return unit;
                        } else {
                            Intrinsics.throwUninitialized("completer");
                            throw null;
                        }
                    } else {
                        MpLoggerKt.log("DownloadGeoLocationInfoWorker, finish, success");
                        FutureOwner completer = worker.completer;
                        if (completer != null) {
                            completer.set(ListenableWorker.Result.success());
                            return unit;
                        } else {
                            Intrinsics.throwUninitialized("completer");
                            throw null;
                        }
                    }
                }
            case 6:
                {
                    // Case 6 applies the same cancel, retry and success mapping to the
                    // location-info worker's completer.
                    Task4 task = (Task4) payload;
                    DownloadLocationInfoWorker worker = (DownloadLocationInfoWorker) extra;
                    MpLoggerKt.log("DownloadLocationInfoWorker, AuthorLandscapeState.onWorkFinished()");
                    if (task.isCancelled()) {
                        FutureOwner completer = worker.completer;
                        if (completer != null) {
                            completer.setCancelled();
                            return unit;
                        } else {
                            Intrinsics.throwUninitialized("completer");
                            throw null;
                        }
                    } else if (task.getError() != null) {
                        FutureOwner completer = worker.completer;
                        if (completer != null) {
                            completer.set(ListenableWorker.Result.retry());
                            return unit;
                        } else {
                            Intrinsics.throwUninitialized("completer");
                            throw null;
                        }
                    } else {
                        MpLoggerKt.log("DownloadLocationInfoWorker, finish, success");
                        FutureOwner completer = worker.completer;
                        if (completer != null) {
                            completer.set(ListenableWorker.Result.success());
                            return unit;
                        } else {
                            Intrinsics.throwUninitialized("completer");
                            throw null;
                        }
                    }
                }
            // Cases 7 to 11 delegate to static EditLandscapeController handlers and return their
            // results unchanged.
            case 7:
                return EditLandscapeController.onManifestReady((LandscapeViewManifest) payload, (IntBox) extra);
            case 8:
                return EditLandscapeController.onLoadError((Callback2) payload, (RsError) extra);
            case 9:
                return EditLandscapeController.runWithCallback((EditLandscapeController) payload, (Callback2) extra);
            case 10:
                return EditLandscapeController.onPageSelected((EditLandscapeController) payload, (Page) extra);
            case 11:
                return EditLandscapeController.onValueChanged((EditLandscapeController) payload, (ValueHolder3) extra);
            case 12:
                {
                    // Case 12 marks the egg-hunt welcome as seen only when the feature dialog has
                    // expired. Otherwise it changes nothing.
                    TimedTask featureDialog = (NewFeatureDialog) payload;
                    BaseGuide session = (UpdateSession) extra;
                    if (featureDialog.isExpired()) {
                        yo.lib.mp.model.options.EggHuntOptions.INSTANCE.setWelcomeSeen(true);
                    }
                    return unit;
                }
            case 13:
                {
                    // Case 13 builds an enum serial descriptor named serialName, with one element
                    // per entry of source.values.
                    EnumDescriptorSource source = (EnumDescriptorSource) payload;
                    String serialName = (String) extra;
                    Enum[] entries;
                    // The element count given to the descriptor is the array length, and the loop
                    // adds entries in array order using each constant's name().
                    SerialDescriptorImpl descriptor = new SerialDescriptorImpl3(serialName, (entries = source.values).length);
                    for (Enum entry : entries) {
                        descriptor.addElement(entry.name(),false);
                    }
                    return descriptor;
                }
            case 14:
                // The village arena's event bus (VillageArena.timers) takes the spec at once.
                ((ArenaEventBus) payload).schedule((LabelSpec) extra,0);
                return unit;
            // Case 15 stores the current animatable value for the sky colour key into the holder.
            case 15:
                ((ValueHolder3) payload).value = AnimatableOps.currentValueOf((CommentPoller)extra, SkyColorKeys.colorKey);
                return unit;
            case 16:
                {
                    // Case 16 runs a task for the GL surface queue, or parks it wrapped in a
                    // RunnableAction in pendingEvents when the queue's thread is not alive.
                    GlSurfaceEventQueue queue = (GlSurfaceEventQueue) payload;
                    Task2 task = (Task2) extra;
                    // Parking happens only while failed is false. Once a run has thrown and set
                    // failed, this test is false, so later tasks run directly even if the thread
                    // is dead.
                    if (!queue.failed && !queue.thread.isAlive()) {
                        MpLoggerKt.severe("ThreadController thread is not alive. Skipped queued code execution.");
                        queue.pendingEvents.add(new RunnableAction(task, 0));
                    } else {
                        try {
                            task.run();
                        } catch (Exception e) {
                            // failed is set before rethrowing, so the caller still receives the
                            // original exception.
                            queue.failed = true;
                            throw e;
                        }
                    }
                    return unit;
                }
            case 17:
                {
                    // Case 17 follows the same rules as case 16, but queues the action itself
                    // without wrapping it.
                    GlSurfaceEventQueue queue = (GlSurfaceEventQueue) payload;
                    NoArgAction action = (NoArgAction) extra;
                    if (!queue.failed && !queue.thread.isAlive()) {
                        MpLoggerKt.severe("ThreadController thread is not alive. Skipped queued code execution.");
                        queue.pendingEvents.add(action);
                    } else {
                        try {
                            action.invoke();
                        } catch (Exception e) {
                            queue.failed = true;
                            throw e;
                        }
                    }
                    return unit;
                }
            case 18:
                {
                    // Case 18 refreshes the header title button from the edit controller. It does
                    // nothing once the panel is disposed.
                    HeaderPanel panel = (HeaderPanel) payload;
                    LabeledButton button = (LabeledButton) extra;
                    if (!panel.isDisposed()) {
                        // Visibility follows showTitle, and the label text is updated only while
                        // the button is visible.
                        button.setVisible(panel.getEditLandscapeController().getShowTitle());
                        if (button.isVisible()) {
                            String glTitle = panel.getEditLandscapeController().getGlTitle();
                            // A null title is shown as "?".
                            if (glTitle == null) {
                                glTitle = "?";
                            }
                            button.ensureLabel().setText(glTitle);
                            button.invalidate();
                        }
                        // Relayout the header for the new title (refreshContent posts this very
                        // case, so it is not what runs here).
                        panel.invalidate();
                    }
                    return unit;
                }
            case 19:
                {
                    // Case 19 copies the boxed index into the current list item's selection,
                    // unless the session is closed.
                    EditorSession session = (EditorSession) payload;
                    IntBox box = (IntBox) extra;
                    if (!session.closed) {
                        DisplayObject item = ((HeaderPanel) session.holder).list.getCurrentItem();
                        // getClass() throws NullPointerException when there is no current item. An
                        // item of another type fails the cast below.
                        item.getClass();
                        HighlightableItem highlightable = (HighlightableItem) item;
                        highlightable.selectedIndex = box.value;
                        highlightable.applySelection();
                    }
                    return unit;
                }
            case 20:
                {
                    // Case 20 handles an overlay event. Only "currentSettings" opens the current
                    // weather settings activity. Any other id, null included, is reported and
                    // closes the overlay.
                    ContextElement3 element = (ContextElement3) payload;
                    String eventId = (String) extra;
                    Object hostApi = ((LandscapeViewScreen) element.screen).host.host.getApp();
                    if ("currentSettings".equals(eventId)) {
                        MainFragment fragment = (MainFragment) ((yo.app.YoApp) hostApi).mainHolder.getMainFragment();
                        MpLoggerKt.log("openCurrentWeatherSettings(), before native-window open");
                        // The fragment is told a native window is about to open before the intent
                        // is built and launched.
                        fragment.onBeforeNativeWindowOpen2();
                        Intent intent = new Intent(fragment.getActivity(), CurrentWeatherSettingsActivity.class);
                        Signal signal = (Signal) fragment.getActivityResultController().onResult;
                        MainFragmentCallback callback = new MainFragmentCallback(fragment, 9);
                        signal.getClass();
                        // The result callback is added to onResult before launch, so it is
                        // registered before the activity starts.
                        signal.add(callback);
                        fragment.getActivityResultController().launch(fragment, intent);
                    } else {
                        ErrorReporter reporter = Diagnostics.reporter;
                        DebugLog.report("Unexpected event id");
                        ((MainFragment) ((yo.app.YoApp) hostApi).mainHolder.getMainFragment()).closeOverlay();
                    }
                    return unit;
                }
            case 21:
                {
                    // Case 21 shows an alert titled with the translated "Error". The body is the
                    // error message, or the error id when the message is null.
                    RsError error = (RsError) payload;
                    ContextElement3 element = (ContextElement3) extra;
                    String details = error.message;
                    String text = details;
                    if (details == null) {
                        text = error.errorId;
                    }
                    AlertBuilder alert = ((LandscapeViewScreen) element.screen).host.host.getApp().createAlert();
                    alert.title = LocaleManager.translate("Error");
                    alert.message = text;
                    alert.show();
                    return unit;
                }
            case 22:
                {
                    // Case 22 shows the gift's animated part only after frame 20 of the actor's
                    // first Spine track.
                    ScriptAction script = (ScriptAction) payload;
                    GiftLandscapeActor actor = (GiftLandscapeActor) extra;
                    SpineTrackEntry entry = ((ScriptArenaActor) script.getTarget()).getArenaActor().trackEntries[0];
                    // A null first track entry goes to ErrorUtils.fail instead of changing
                    // visibility.
                    if (entry != null) {
                        int secondsToFrame = SpineTrackEntry.Companion.secondsToFrame(entry.getTrackTime());
                        GiftLandscapeView view = actor.view;
                        // For example, frame 21 shows the part, while frames 20 and below hide it.
                        if (secondsToFrame > 20) {
                            flag = true;
                        }
                        view.animatedPart.setVisible(flag);
                        result = unit;
                    } else {
                        ErrorUtils.fail("Required value was null.");
                    }
                    return result;
                }
            case 23:
                {
                    // Case 23 is the reverse: the part is visible only before frame 20. At exactly
                    // frame 20, both case 22 and case 23 hide it.
                    ScriptAction script = (ScriptAction) payload;
                    GiftLandscapeActor actor = (GiftLandscapeActor) extra;
                    SpineTrackEntry entry = ((ScriptArenaActor) script.getTarget()).getArenaActor().trackEntries[0];
                    if (entry != null) {
                        int secondsToFrame = SpineTrackEntry.Companion.secondsToFrame(entry.getTrackTime());
                        GiftLandscapeView view = actor.view;
                        if (secondsToFrame < 20) {
                            flag = true;
                        }
                        view.animatedPart.setVisible(flag);
                        result = unit;
                    } else {
                        ErrorUtils.fail("Required value was null.");
                    }
                    return result;
                }
            case 24:
                {
                    // Case 24 swaps the closed part for the overlay at frame 20. Below 20 the
                    // closed part shows and the overlay is inactive; from 20 on it is the reverse,
                    // so exactly one of them is on.
                    ScriptArenaActor arenaActor = (ScriptArenaActor) payload;
                    GiftLandscapeActor actor = (GiftLandscapeActor) extra;
                    SpineTrackEntry entry = arenaActor.getArenaActor().trackEntries[0];
                    if (entry != null) {
                        int secondsToFrame = SpineTrackEntry.Companion.secondsToFrame(entry.getTrackTime());
                        GiftLandscapeView view = actor.view;
                        view.closedPart.setVisible(secondsToFrame < 20);
                        actor.overlay.setActive(secondsToFrame >= 20);
                        result = unit;
                    } else {
                        ErrorUtils.fail("Required value was null.");
                    }
                    return result;
                }
            case 25:
                // Case 25 delegates to the storage class's static helper with the context and
                // returns its result.
                return InternalVKIDEncryptedSharedPreferencesStorage.a((InternalVKIDEncryptedSharedPreferencesStorage) payload, (Context) extra);
            case 26:
                {
                    // Case 26 builds a map from each JsonNames alternative name to its element
                    // index, and rejects a name that is already taken.
                    TypeDescriptor descriptor = (TypeDescriptor) payload;
                    StringFormat format = (StringFormat) extra;
                    Map map = new LinkedHashMap<>();
                    // Linking runs before any element count or annotation is read.
                    ModuleLinker.link(format, descriptor);
                    int count = descriptor.getElementsCount();
                    for (int i = 0; i < count; i++) {
                        Iterable iterable = (Iterable) descriptor.getElementAnnotations(i);
                        ArrayList list = new ArrayList<>();
                        for (Object element : iterable) {
                            if (element instanceof kotlinx.serialization.json.JsonNames) {
                                list.add(element);
                            }
                        }
                        kotlinx.serialization.json.JsonNames annotation;
                        // An element with no JsonNames annotation, or with more than one,
                        // contributes no names.
                        if (list.size() == 1) {
                            annotation = (kotlinx.serialization.json.JsonNames) list.get(0);
                        } else {
                            annotation = null;
                        }
                        if (annotation != null) {
                            String[] names = annotation.names();
                            if (names != null) {
                                for (String name : names) {
                                    String kindName;
                                    // The kind word only shapes the error message: "enum value"
                                    // when the descriptor kind equals DefaultBufferPool.DEFAULT,
                                    // "property" otherwise.
                                    if (Intrinsics.areEqual(descriptor.getKind(), DefaultBufferPool.DEFAULT)) {
                                        kindName = "enum value";
                                    } else {
                                        kindName = "property";
                                    }
                                    // A duplicate inside one element is caught too, because its
                                    // earlier names are already in the map. For example, name a on
                                    // element 0 and again on element 2 throws at element 2, naming
                                    // both elements.
                                    if (map.containsKey(name)) {
                                        String message = "The suggested name '" + name + "' for " + kindName + " " + descriptor.getElementName(i) + " is already one of the names for " + kindName + " " + descriptor.getElementName(((Number) MapFactory.getValue(name, map)).intValue()) +  " in " + descriptor;
                                        throw new JsonDecodingException(JsonErrors.create(-1, message, null, null, null));
                                    }
                                    // The LinkedHashMap keeps names in element order, then
                                    // annotation order.
                                    map.put(name, i);
                                }
                            }
                        }
                    }
                    // An empty result is returned as EmptyMap.INSTANCE instead of the empty
                    // LinkedHashMap.
                    return map.isEmpty() ? EmptyMap.INSTANCE : map;
                }
            case 27:
                {
                    // Case 27 counts a landscape opening by incrementing and applying its open
                    // counter, unless the controller is disposed.
                    LandscapeController controller = (LandscapeController) payload;
                    String landscapeId = (String) extra;
                    if (!controller.disposed) {
                        LandscapeInfo info = LandscapeInfoCollection.getOrNull(landscapeId);
                        // An unknown id is recorded as a crash-report key and logged at severe
                        // level, and the count is skipped.
                        if (info == null) {
                            ErrorReporter reporter = Diagnostics.reporter;
                            CrashlyticsReporter.setCustomKey("landscapeId", landscapeId);
                            MpLoggerKt.severe("landscapeOpened(), landscapeInfo not found, skipped");
                        } else {
                            info.setOpenCounter(info.getOpenCounter() + 1);
                            info.apply();
                        }
                    }
                    return unit;
                }
            case 28:
                {
                    // Case 28 finishes the grayscale texture task. When the task is cancelled or
                    // has an error, the temporary bitmap is cleared and released, then done() is
                    // called. Otherwise the task finishes with a translated load error carrying
                    // extra as details.
                    LandscapeGrayscaleTextureLoadTask task = (LandscapeGrayscaleTextureLoadTask) payload;
                    String details = (String) extra;
                    if (task.isCancelled() || task.getError() != null) {
                        RsBitmap decoder = task.tempTexture;
                        if (decoder != null) {
                            decoder.clear();
                        }
                        // Nulled after clearing, so the task no longer holds the cleared bitmap.
                        task.tempTexture = null;
                        task.done();
                    } else {
                        task.errorFinish(new RsError("error", LocaleManager.translate("Landscape load error"), details));
                    }
                    return unit;
                }
            // Any kind outside 0 to 28 lands here and finishes the import task with the given
            // error.
            default:
                ((LandscapeImportTask) payload).errorFinish((RsError) extra);
                return unit;
        }
    }
}
