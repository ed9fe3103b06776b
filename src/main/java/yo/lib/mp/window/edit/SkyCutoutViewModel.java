/*
 * Drives the sky-cutout step of a landscape wizard: after beforeOpenView supplies the photo, any
 * existing mask and the result callback, attach starts a SkyMaskInferenceServerTask on the photo
 * bytes unless a mask is already held. The task's start, error and finish signals feed back into
 * the model. An error records the event and its error and sets the auto-repeater running, while
 * finish stops the repeater and keeps the returned mask bytes. done, onSkip and goBack each report
 * a NavigationResult with the mask or null to the callback, then finish runs the onFinish action.
 */
package yo.lib.mp.window.edit;

import kotlin.jvm.internal.DefaultConstructorMarker;
import rs.core.MpLoggerKt;

import unnamed.NoArgAction;
import unnamed.AutoRepeater;
import unnamed.BaseTask;
import unnamed.Task4;
import unnamed.BinaryFunction;
import unnamed.ByteHolder;
import unnamed.CommonUtils;
import unnamed.DebugLog;
import unnamed.EventWrapper;
import unnamed.Initializer;
import unnamed.CallbackDispatcher2;
import unnamed.LocaleManager;
import unnamed.NavigationResult;
import unnamed.ObservableValue;
import unnamed.PendingResponse;
import unnamed.RetryCallback;
import unnamed.RsTimer;
import unnamed.Signal;
import unnamed.StringUtils;
import unnamed.ThrowHelpers;
import unnamed.UnitValue;
import unnamed.ViewModelBase;

import yo.lib.mp.model.server.ml.SkyMaskInferenceServerTask;

public class SkyCutoutViewModel extends ViewModelBase {
    public static final int MAX_INFERENCE_PHOTO_SIZE = 1920;
    public static final Companion Companion = new Companion(null);
    /**
     * Receives the navigation result and mask; it is read through get_callback, which throws until
     * beforeOpenView or set_callback has set it.
     */
    protected BinaryFunction _callback;
    private AutoRepeater autoRepeater;
    /**
     * Mask handed in by beforeOpenView or produced by the last successful inference; attach starts
     * inference only while it is null, and done passes it to the callback.
     */
    private ByteHolder currentMask;
    /**
     * Task of the current run, set when asyncLoadPhotoMask starts one and cleared in
     * onInferenceTaskFinish; detach cancels it.
     */
    private SkyMaskInferenceServerTask inferenceTask;
    private boolean isFinished;
    public String landscapeId;
    /**
     * Event of the last failed run, kept so retry can reach its listener; cleared when a new run
     * starts.
     */
    private PendingResponse lastTaskEvent;
    private NoArgAction onChange;
    private NoArgAction onFinish;
    private ByteHolder photo;
    private final Signal onInferenceTaskStart = new Signal(false);
    /**
     * Error of the last failed run, or null while none is pending; a new run and a finished run
     * both reset it to null.
     */
    private ObservableValue lastTaskError = new ObservableValue(null);
    private final String originalPhotoImageId;
    private final String resultMp4VideoName;

    /**
     * Every instance gets the same fixed image id and video name.
     */
    public SkyCutoutViewModel() {
        originalPhotoImageId = "paris";
        resultMp4VideoName = "paris_scroll";
    }

    // Entry point of the task start listener lambda.
    public static UnitValue onTaskStartBridge(SkyCutoutViewModel model, SkyMaskInferenceServerTask task,
            PendingResponse event) {
        return asyncLoadPhotoMask$lambda$1(model, task, event);
    }

    private final void asyncLoadPhotoMask() {
        MpLoggerKt.p("AuthorLandscape.Wizard", "asyncLoadPhotoMask");
        // Error state is reset first so observers of lastTaskError see null while the new run is
        // in progress.
        lastTaskEvent = null;
        lastTaskError.setValue(null);
        AutoRepeater autoRepeater = this.autoRepeater;
        if (autoRepeater != null) {
            // Stop the previous repeater's timer and detach its tick listener.
            RsTimer timer = autoRepeater.timer;
            timer.stop();
            timer.onTick.remove(autoRepeater.tickListener);
        }
        // A fresh repeater for each run; in the shown code it is set running only by
        // onInferenceTaskError and stopped by onInferenceTaskFinish.
        this.autoRepeater = new AutoRepeater(new Initializer(this, 14));

        // getPhoto throws if beforeOpenView has not supplied the photo, so attach must come after
        // it.
        SkyMaskInferenceServerTask task = new SkyMaskInferenceServerTask(getPhoto().bytes);
        inferenceTask = task;
        // All three listeners are connected before start, so signals raised once the task runs
        // reach this model.
        task.onStartSignal.add(new CallbackDispatcher2(19, this, task));
        task.onErrorSignal.connect(new SkyCutoutViewModel$asyncLoadPhotoMask$3(this));
        task.onFinishSignal.connect(new SkyCutoutViewModel$asyncLoadPhotoMask$4(this));
        task.start();
    }

    /**
     * Retry action that delegates to retry, which throws if no failed event has been stored.
     */
    private static final UnitValue asyncLoadPhotoMask$lambda$0(SkyCutoutViewModel model) {
        model.retry();
        return UnitValue.INSTANCE;
    }

    /**
     * Re-broadcasts the start on onInferenceTaskStart, passing the task rather than the event.
     */
    private static final UnitValue asyncLoadPhotoMask$lambda$1(SkyCutoutViewModel model,
            SkyMaskInferenceServerTask task, PendingResponse event) {
        model.onInferenceTaskStart.dispatch(task);
        return UnitValue.INSTANCE;
    }

    // Entry point of the auto-repeat lambda.
    public static UnitValue retryBridge(SkyCutoutViewModel model) {
        return asyncLoadPhotoMask$lambda$0(model);
    }

    /**
     * Handles a failed run; the event must be a PendingResponse whose target is the failed task.
     */
    final void onInferenceTaskError(EventWrapper event) {
        PendingResponse ev = (PendingResponse) event;
        // isPending is set on the event before it is stored, so retry later acts on this same
        // event.
        ev.isPending = true;
        lastTaskEvent = ev;
        lastTaskError.setValue(ev.requireTarget().getError());
        AutoRepeater autoRepeater = this.autoRepeater;
        if (autoRepeater != null) {
            // A failed run starts the auto-repeat, whose action retries it (retryBridge).
            autoRepeater.setRunning(true);
        }
    }

    /**
     * Handles the end of a run; the event's target must be the SkyMaskInferenceServerTask, or the
     * cast fails.
     */
    final void onInferenceTaskFinish(EventWrapper event) {
        Task4 target = ((PendingResponse) event).requireTarget();
        SkyMaskInferenceServerTask task = (SkyMaskInferenceServerTask) target;
        DebugLog.logValue("onInferenceTaskFinish: ok=", "AuthorLandscape.Wizard", task.isSuccess());
        lastTaskError.setValue(null);
        // These disconnects pass new listener objects that wrap onInferenceTaskError and
        // onInferenceTaskFinish, so whether they match the listeners added in asyncLoadPhotoMask
        // depends on how the listener types compare.
        task.onErrorSignal.disconnect(new SkyCutoutViewModel$onInferenceTaskFinish$1(this));
        task.onFinishSignal.disconnect(new SkyCutoutViewModel$asyncLoadPhotoMask$4(this));
        // Clearing the task means a later detach has nothing to cancel for this run.
        inferenceTask = null;
        AutoRepeater autoRepeater = this.autoRepeater;
        if (autoRepeater != null) {
            autoRepeater.setRunning(false);
        }
        // With no mask bytes, currentMask becomes null, so the next attach starts inference again.
        byte[] pngData = task.getMaskByteArray();
        if (pngData != null) {
            currentMask = new ByteHolder(pngData);
            return;
        }
        currentMask = null;
    }

    public final void attach() {
        if (currentMask == null) {
            asyncLoadPhotoMask();
        }
    }

    public void beforeOpenView(String landscapeId, ByteHolder photo, ByteHolder currentMask,
            BinaryFunction callback) {
        setLandscapeId(landscapeId);
        this.photo = photo;
        this.currentMask = currentMask;
        set_callback(callback);
    }

    /**
     * Cancels the current run if there is one; the field itself is not cleared here.
     */
    public final void detach() {
        Task4 inferenceTask = this.inferenceTask;
        if (inferenceTask != null) {
            inferenceTask.cancel();
        }
    }

    /**
     * Reports DONE with the current mask, which is null if no inference produced one, then
     * finishes.
     */
    public final void done() {
        MpLoggerKt.p("AuthorLandscape.Wizard", "done(), mask=" + currentMask);
        getCallback().invoke(NavigationResult.DONE, currentMask);
        finish();
    }

    /**
     * Marks the model finished and runs onFinish if one is set; done, onSkip and goBack call it
     * after their callback.
     */
    public void finish() {
        isFinished = true;
        MpLoggerKt.p("AuthorLandscape.Wizard", "finish()");
        NoArgAction onFinish = this.onFinish;
        if (onFinish != null) {
            onFinish.invoke();
        }
    }

    public final AutoRepeater getAutoRepeater() {
        return autoRepeater;
    }

    public final BinaryFunction getCallback() {
        return get_callback();
    }

    public final ByteHolder getCurrentMask() {
        return currentMask;
    }

    /**
     * Joins the two translated sentences with a single space.
     */
    public final String getDisclaimer() {
        String serverDisclaimer = LocaleManager.translate("Your photo will be sent to YoWindow server to detect the sky.");
        String keptDisclaimer = LocaleManager.translate("The photo will NOT be kept on the server.");
        return StringUtils.concat(serverDisclaimer, " ", keptDisclaimer);
    }

    public final String getHeader() {
        return LocaleManager.translate("Do you want the sky to reflect the weather?");
    }

    public final SkyMaskInferenceServerTask getInferenceTask() {
        return inferenceTask;
    }

    /**
     * The helper throws when the id is unset, so the throw null after it only ends the branch and
     * is never reached.
     */
    public final String getLandscapeId() {
        String landscapeId = this.landscapeId;
        if (landscapeId == null) {
            CommonUtils.throwUninitializedProperty("landscapeId");
            throw null;
        }
        return landscapeId;
    }

    public final ObservableValue getLastTaskError() {
        return lastTaskError;
    }

    public final PendingResponse getLastTaskEvent() {
        return lastTaskEvent;
    }

    public final String getMessage() {
        return LocaleManager.translate("YoWindow will cut out the sky from the picture to display the actual weather instead");
    }

    public final NoArgAction getOnChange() {
        return onChange;
    }

    public final NoArgAction getOnFinish() {
        return onFinish;
    }

    public final Signal getOnInferenceTaskStart() {
        return onInferenceTaskStart;
    }

    public final String getOriginalPhotoImageId() {
        return originalPhotoImageId;
    }

    /**
     * Same unset check as getLandscapeId; the photo comes from beforeOpenView.
     */
    public final ByteHolder getPhoto() {
        ByteHolder photo = this.photo;
        if (photo == null) {
            CommonUtils.throwUninitializedProperty("photo");
            throw null;
        }
        return photo;
    }

    public final String getResultMp4VideoName() {
        return resultMp4VideoName;
    }

    public final String getTitle() {
        return StringUtils.concat(LocaleManager.translate("New landscape"), " - ", LocaleManager.translate("Sky"));
    }

    /**
     * The ellipsis is appended after translation, so it is not part of the translated text.
     */
    public final String getWaitMessage() {
        return LocaleManager.translate("Detecting the sky on the image").concat("...");
    }

    public final BinaryFunction get_callback() {
        BinaryFunction callback = _callback;
        if (callback == null) {
            CommonUtils.throwUninitializedProperty("_callback");
            throw null;
        }
        return callback;
    }

    /**
     * BACK carries no mask.
     */
    public final void goBack() {
        MpLoggerKt.p("AuthorLandscape.Wizard", "goBack()");
        getCallback().invoke(NavigationResult.BACK, null);
        finish();
    }

    public final boolean isFinished() {
        return isFinished;
    }

    /**
     * Reports DONE like done, but with a null mask, so the caller gets no cutout.
     */
    public final void onSkip() {
        MpLoggerKt.p("AuthorLandscape.Wizard", "onSkip()");
        getCallback().invoke(NavigationResult.DONE, null);
        finish();
    }

    /**
     * Reruns through the stored failed event's listener with both flags true; with no stored event
     * it throws, and with no listener on the event it returns without doing anything.
     */
    public final void retry() {
        PendingResponse lastTaskEvent = this.lastTaskEvent;
        if (lastTaskEvent != null) {
            RetryCallback listener = lastTaskEvent.listener;
            if (listener != null) {
                listener.retry(true, true);
            }
            return;
        }
        ThrowHelpers.throwIllegalState("Required value was null.");
    }

    public final void setAutoRepeater(AutoRepeater autoRepeater) {
        this.autoRepeater = autoRepeater;
    }

    public final void setCurrentMask(ByteHolder currentMask) {
        this.currentMask = currentMask;
    }

    public final void setFinished(boolean isFinished) {
        this.isFinished = isFinished;
    }

    public final void setInferenceTask(SkyMaskInferenceServerTask inferenceTask) {
        this.inferenceTask = inferenceTask;
    }

    public final void setLandscapeId(String value) {
        this.landscapeId = value;
    }

    public final void setLastTaskError(ObservableValue value) {
        this.lastTaskError = value;
    }

    public final void setLastTaskEvent(PendingResponse value) {
        this.lastTaskEvent = value;
    }

    public final void setOnChange(NoArgAction onChange) {
        this.onChange = onChange;
    }

    public final void setOnFinish(NoArgAction onFinish) {
        this.onFinish = onFinish;
    }

    public final void set_callback(BinaryFunction callback) {
        _callback = callback;
    }

    /**
     * Nothing is released here; a running task is cancelled only through detach.
     */
    @Override
    public void onDispose() {}

    /**
     * Holds no state; the constant lives on the outer class.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {}
    }
}
