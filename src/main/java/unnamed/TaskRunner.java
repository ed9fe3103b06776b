/*
 * Runs one deferred action, chosen by the kind code given at construction, against a target
 * object, letting one Runnable class stand for thirty branches: view and layout refreshes, worker
 * cancellation, lifecycle events, emoji font loading, content-capture checks and small flag
 * resets. The target's runtime type must match the cast in the chosen branch; a mismatch fails
 * with a ClassCastException when run, not when built. Most branches are a single call; kinds 3, 4
 * and 17 wrap their steps in Trace sections so each step shows up as a named span in system
 * traces.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Trace;
import android.view.Gravity;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.work.CoroutineWorker;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.motion.MaterialBackOrchestrator;
import com.google.android.material.timepicker.MaterialTimePicker;
import com.google.firebase.installations.FirebaseInstallations;

import java.nio.MappedByteBuffer;

import rs.core.system.FileDownloadWorker;

import yo.location.ui.mp.search.view.LocationSearchView;

public final class TaskRunner implements Runnable {
    public final int kind;
    public final Object target;

    public TaskRunner(Object obj, int n) {
        this.kind = n;
        this.target = obj;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object target = this.target;
        // Kinds 0 to 28 each have a branch; any other value runs the default, which clears the
        // rain notification controller's forced flag.
        switch (kind) {
            case 0:
                ((Reloader) target).reload();
                return;
            case 1:
                ActivityCompat.recreate((Activity) target);
                return;
            case 2: {
                ((AlarmViewHolder) target).enabledSwitch.performClick();
                return;
            }
            case 3: {
                // Layout runs before the semantics check, so the check reads the updated tree;
                // semanticsPending is cleared only after both steps finish, so if either throws
                // the trace sections still close but the flag stays set.
                AccessibilityHost host = (AccessibilityHost) target;
                Trace.beginSection("measureAndLayout");
                try {
                    host.owner.measureAndLayout(true);
                } finally {
                    Trace.endSection();
                }
                Trace.beginSection("checkForSemanticsChanges");
                try {
                    host.checkSemantics();
                } finally {
                    Trace.endSection();
                }
                host.semanticsPending = false;
                return;
            }
            case 4: {
                ContentCaptureHolder holder = (ContentCaptureHolder) target;
                boolean enabled = holder.isEnabled();
                OwnerView view = holder.view;
                // While content capture is disabled nothing happens, and scheduled keeps its
                // current value.
                if (enabled) {
                    Trace.beginSection("ContentCapture:changeChecker");
                    try {
                        view.measureAndLayout(true);
                        // Walks the set of previously stored ids and, for each one missing from
                        // the current ids, queues a disappear event and sends a signal on the
                        // event channel.
                        androidx.collection.MutableIntSet previousIds = holder.storage;
                        int[] elements = previousIds.elements;
                        long[] metadata = previousIds.metadata;
                        // lastGroup is the metadata length minus 2; with fewer than two metadata
                        // longs the walk is skipped entirely.
                        int lastGroup = metadata.length - 2;
                        if (lastGroup >= 0) {
                            int group = 0;
                            while (true) {
                                long slots = metadata[group];
                                // skip groups that hold no occupied slot
                                if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                                    // For a group before the last, group - lastGroup is negative,
                                    // its complement is non-negative and the shifted top bit is 0,
                                    // giving 8 slots; at group == lastGroup the complement of 0 is
                                    // -1, giving 7. Example: lastGroup 2 gives 8 slots for group 0
                                    // and 7 for group 2.
                                    int slotCount = 8 - (~(group - lastGroup) >>> 31);
                                    for (int slot = 0; slot < slotCount; slot++) {
                                        // The low byte is this slot's tag; a value below 128 marks
                                        // an occupied slot, so only stored ids are checked, and
                                        // the shift moves the next tag into place.
                                        if ((0xffL & slots) < 128L) {
                                            int id = elements[(group << 3) + slot];
                                            if (!holder.getCurrentIds().contains(id)) {
                                                holder.pendingEvents.add(new ContentCaptureEvent(id, holder.sessionId, ContentCaptureEventType.VIEW_DISAPPEAR, null));
                                                holder.eventChannel.send(UnitValue.INSTANCE);
                                            }
                                        }
                                        slots >>= 8;
                                    }
                                    // Only the last group yields fewer than 8 slots, so this ends
                                    // the walk right after it.
                                    if (slotCount != 8) {
                                        break;
                                    }
                                }
                                if (group == lastGroup) {
                                    break;
                                }
                                group++;
                            }
                        }
                        Trace.beginSection("ContentCapture:sendAppearEvents");
                        try {
                            holder.sendAppearEvents(view.getSemanticsOwner().getRootNode(), holder.sessionStart);
                        } finally {
                            Trace.endSection();
                        }
                        // Current ids are then scheduled and flushed, and scheduled is reset only
                        // after the flush returns; if anything throws first, it stays set.
                        holder.scheduleEvents(holder.getCurrentIds());
                        holder.flush();
                        holder.scheduled = false;
                    } finally {
                        Trace.endSection();
                    }
                }
                return;
            }
            case 5:
                ((Task2) target).run();
                return;
            case 6: {
                ((NoArgAction) target).invoke();
                return;
            }
            case 7:
                ((AndroidWindow) target).pending = false;
                return;
            case 8: {
                // Re-setting the alignment to its own value runs the manager's private
                // refreshKeylineState (drops the keyline list and requests a layout).
                CarouselLayoutManager manager = (CarouselLayoutManager) target;
                manager.setCarouselAlignment(manager.getCarouselAlignment());
                return;
            }
            case 9: {
                androidx.recyclerview.widget.RecyclerView.Adapter adapter = ((CommentsFragment) target).commentsAdapter;
                if (adapter == null) {
                    AppUtilsKt.throwUninitialized("commentsAdapter");
                    throw null;
                }
                // A null adapter is reported through throwUninitialized, and the throw null after
                // it stops the branch if that call returns.
                adapter.notifyDataSetChanged();
                return;
            }
            case 10: {
                PendingRunnable pending = (PendingRunnable) target;
                Runnable action = pending.action;
                if (action != null) {
                    // The action is cleared only after it returns, so it runs once per set; an
                    // action that throws stays set.
                    action.run();
                    pending.action = null;
                }
                return;
            }
            case 11:
                ViewPostHelper.dispatch((ViewPostHelper) target);
                return;
            case 12:
                LibraryLambdas.call(ConstraintTrackingWorker.class, "startWork$lambda$0", null, (ConstraintTrackingWorker) target);
                return;
            case 13:
                ((CoroutineJob) target).cancel(null);
                return;
            case 14: {
                CoroutineWorker worker = (CoroutineWorker) target;
                // The worker's job is cancelled once its future has been cancelled.
                if (worker.getFuture$work_runtime_release().isCancelled()) {
                    worker.getJob$work_runtime_release().cancel(null);
                }
                return;
            }
            case 15: {
                FileDownloadWorker worker = (FileDownloadWorker) target;
                Task4 task = worker.downloadTask;
                // Only a task that exists and is running is cancelled; an absent or finished task
                // is left alone.
                if (task != null && task.isRunning()) {
                    Task4 runningTask = worker.downloadTask;
                    if (runningTask == null) {
                        AppUtilsKt.throwUninitialized("downloadTask");
                        throw null;
                    }
                    runningTask.cancel();
                }
                return;
            }
            case 16:
                ((FirebaseInstallations) target).getId();
                return;
            case 17: {
                FontRequestLoader loader = (FontRequestLoader) target;
                synchronized (loader.lock) {
                    // With no callback registered the branch returns before fetching, and release
                    // is not called.
                    if (loader.callback == null) {
                        return;
                    }
                }
                try {
                    FontEntry font = loader.fetchFonts();
                    int resultCode = font.resultCode;
                    if (resultCode == 2) {
                        // only waits for the lock, nothing is read under it
                        synchronized (loader.lock) {
                        }
                    }
                    // Any result code other than 0 throws into the outer catch, which reports it
                    // through onFailed. Example: code 1 fails with the message fetchFonts result
                    // is not OK. (1).
                    if (resultCode != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
                    }
                    MultiPanelController metadata;
                    try {
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        Context context = loader.context;
                        FontEntry[] fonts = new FontEntry[]{font};
                        TypefaceImpl typefaceImpl = TypefaceFactory.instance;
                        Trace.beginSection("TypefaceCompat.createFromFontInfo");
                        Typeface typeface;
                        try {
                            typeface = TypefaceFactory.instance.createFromFontInfo(context, fonts, 0);
                        } finally {
                            Trace.endSection();
                        }
                        // The font file is memory-mapped from its URI; a null buffer or a null
                        // typeface fails the load as Unable to open file.
                        MappedByteBuffer buffer = (MappedByteBuffer) androidx.core.graphics.TypefaceCompatUtil.mmap(loader.context, null, font.uri);
                        if (buffer == null || typeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create");
                            // Each Trace section is ended exactly once, whether this step returns
                            // or throws, so the nested sections stay balanced on both paths.
                            metadata = new MultiPanelController(typeface, SharedUtils.readMetadata(buffer));
                        } catch (Throwable createError) {
                            Trace.endSection();
                            throw createError;
                        }
                        Trace.endSection();
                    } catch (Throwable buildError) {
                        Trace.endSection();
                        throw buildError;
                    }
                    Trace.endSection();
                    // The callback is read and invoked under the lock, and release runs after
                    // either the success or the failure report.
                    synchronized (loader.lock) {
                        FontMetadataCallback callback = loader.callback;
                        if (callback != null) {
                            callback.onLoaded(metadata);
                        }
                    }
                    loader.release();
                    return;
                } catch (Throwable failure) {
                    synchronized (loader.lock) {
                        FontMetadataCallback callback = loader.callback;
                        if (callback != null) {
                            callback.onFailed(failure);
                        }
                    }
                    loader.release();
                    return;
                }
            }
            case 18: {
                ((DispatchingThunk) target).invoke();
                return;
            }
            case 19: {
                ((DispatchingThunk) target).invoke();
                return;
            }
            case 20:
                ((androidx.recyclerview.widget.RecyclerView.LayoutManager) target).requestLayout();
                return;
            case 21:
                ((RoomsHost) target).lifecycle.refresh();
                return;
            case 22:
                LocationSearchView.showSoftKeyboard((LocationSearchView) target);
                return;
            case 23: {
                ViewHolderBase viewHolder = (ViewHolderBase) target;
                int defaultValue = LocationSearchView.NO_FLAGS;
                viewHolder.setExpanded(true);
                return;
            }
            case 24: {
                AlarmClockController alarmController = (AlarmClockController) target;
                ((SpriteTree) alarmController.resultVector).play((AlarmInstance) alarmController.alarmInstance);
                return;
            }
            case 25:
                LibraryLambdas.call(MaterialTimePicker.class, "lambda$onViewCreated$0", (MaterialTimePicker) target);
                return;
            case 26:
                ((MaterialBackOrchestrator) target).startListeningForBackCallbacksWithPriorityOverlay();
                return;
            case 27: {
                // With startCount 0, pendingResume is set and ON_PAUSE sent; then, with stopCount
                // 0 and pendingResume set, ON_STOP is sent and resumeEnabled set. Example: both
                // counts at 0 send ON_PAUSE and then ON_STOP in one run.
                ResumeLifecycleOwner gate = (ResumeLifecycleOwner) target;
                LifecycleRegistry2 registry = gate.registry;
                if (gate.startCount == 0) {
                    gate.pendingResume = true;
                    registry.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_PAUSE);
                }
                if (gate.stopCount == 0 && gate.pendingResume) {
                    registry.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_STOP);
                    gate.resumeEnabled = true;
                }
                return;
            }
            case 28: {
                // The toast is shown in the fragment's activity with the translated text, centered
                // on screen.
                Toast toast = Toast.makeText(((RadarFragment) target).getActivity(), LocaleManager.translate("Network error"), Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                return;
            }
            default:
                ((RainNotificationController) target).forced = false;
                return;
        }
    }
}
