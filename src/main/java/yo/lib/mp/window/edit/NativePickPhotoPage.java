/*
 * Native-side step that gets a photo from the page's PhotoSource and saves it as the start of a
 * new landscape. doStart clears the host mask, posts the GL wait screen, makes sure the host has a
 * started ManualTask for that screen to watch, then calls pickImage. pickImage launches a gallery
 * or camera activity for result or opens a WizardParams uri, each reporting back through a
 * PickPhotoCallback. onImagePicked keeps the bytes in the host and, when there are bytes, runs a
 * CompositeTask that acquires a new landscape id; onLandscapeIdAcquired then adds a save of the
 * photo, and onSaveFinished calls done.
 */
package yo.lib.mp.window.edit;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.SparseArray;

import androidx.fragment.app.FragmentActivity;

import rs.core.MpLoggerKt;

import unnamed.AbstractHost;
import unnamed.ActionDispatcher5;
import unnamed.ActivityResultController;
import unnamed.AlertBuilder;
import unnamed.AndroidWindow;
import unnamed.ByteHolder;
import unnamed.JsonUtils;
import unnamed.CameraResultHandler;
import unnamed.CameraSource;
import unnamed.CompositeTask;
import unnamed.CrashReporter;
import unnamed.DialogButton;
import unnamed.DialogResult;
import unnamed.GalleryResultHandler;
import unnamed.GallerySource;
import unnamed.LocaleManager;
import unnamed.MainFragment;
import unnamed.ManualTask;
import unnamed.MultiActionLambda2;
import unnamed.PendingResponse;
import unnamed.PhotoSource;
import unnamed.PickIntents;
import unnamed.PickPhotoCallback;
import unnamed.CrashlyticsReporter;
import unnamed.Registry;
import unnamed.ScreenSwitcher;
import unnamed.SignalDispatcher;
import unnamed.SwitchTask;
import unnamed.Task4;
import unnamed.TaskEventHandler2;
import unnamed.SwitchLambda;
import unnamed.WeatherCacheTasks;
import unnamed.ThrowHelpers;
import unnamed.UnitValue;
import unnamed.ValueHolder3;
import unnamed.TargetInfo;
import unnamed.WaitScreenWidget;
import unnamed.WizardParams;

import yo.app.YoAppActivity;
import yo.lib.mp.model.YoModel;
import yo.lib.mp.model.landscape.AcquireNewLandscapeIdTask;
import yo.lib.mp.model.landscape.SaveLandscapeToFolderTask;

public final class NativePickPhotoPage extends NativePage {
    /**
     * Fixed at construction; pickImage compares it with the gallery and camera singletons by
     * equality, then checks for WizardParams, and does nothing for any other source.
     */
    private final PhotoSource source;

    public NativePickPhotoPage(PhotoSource photoSource) {
        this.source = photoSource;
    }

    public final PhotoSource getSource() {
        return this.source;
    }

    @Override
    public void doFinish() {
    }

    public final void pickImage() {
        AbstractHost platformUi = getHost().getWin().getNativeUi();
        PhotoSource photoSource = this.source;
        PickPhotoCallback callback = new PickPhotoCallback(this, 1);
        // The native UI must be a YoAppActivity here, or the cast throws ClassCastException.
        YoAppActivity yoAppActivity = (YoAppActivity) platformUi;
        AndroidWindow androidWindow = yoAppActivity.window;
        MpLoggerKt.logWithTag("AuthorLandscape.Wizard", "pickImageFrom: " + photoSource);
        if (photoSource.equals(GallerySource.INSTANCE)) {
            Intent intent = PickIntents.createPickImageIntent();
            ActivityResultController activityResultController = ((MainFragment) androidWindow.getFragment()).getActivityResultController();
            GalleryResultHandler galleryResultHandler = new GalleryResultHandler(yoAppActivity, callback);
            ((SparseArray) activityResultController.callbacks).put(24, galleryResultHandler);
            ActivityResultController.startForResult(intent, androidWindow.getFragment(), 24);
            return;
        }
        if (photoSource.equals(CameraSource.INSTANCE)) {
            Context context = androidWindow.getFragment().requireContext();
            // When no camera uri can be made, the callback gets null at once, the same as a failed
            // pick.
            Uri uri = CrashReporter.createCameraUri(context);
            if (uri == null) {
                callback.invoke(null);
                return;
            }
            FragmentActivity activity = androidWindow.getFragment().requireActivity();
            Intent intent = JsonUtils.createImageCaptureIntent(activity, uri);
            // A missing capture intent is reported the same way, as a null result.
            if (intent == null) {
                callback.invoke(null);
                return;
            }
            ActivityResultController activityResultController = ((MainFragment) androidWindow.getFragment()).getActivityResultController();
            CameraResultHandler cameraResultHandler = new CameraResultHandler(uri, yoAppActivity, callback);
            ((SparseArray) activityResultController.callbacks).put(26, cameraResultHandler);
            ActivityResultController.startForResult(intent, androidWindow.getFragment(), 26);
            return;
        }
        // A WizardParams source already carries a uri string, which is parsed and opened directly
        // without launching an activity.
        if (photoSource instanceof WizardParams) {
            Uri uri = Uri.parse(((WizardParams) photoSource).uri);
            YoAppActivity.openPhotoUri(uri, callback);
        }
    }

    @Override
    public void doStart() {
        // Resets the host's mask before a new photo is picked.
        getHost().setMaskPng(null);
        getGlThreadController().post(new SwitchTask(this, 8));
        ValueHolder3 valueHolder3 = new ValueHolder3();
        // An existing host wait task is reused as is; only when none exists is one created,
        // stored, started, and handed to the GL thread through the holder to be watched.
        if ((valueHolder3.value = getHost().getWaitScreenManualTask()) == null) {
            valueHolder3.value = new ManualTask();
            getHost().setWaitScreenManualTask((ManualTask) valueHolder3.value);
            // It runs on this thread until the sky cutout page is done with it; the GL wait screen watches it.
            ((ManualTask) valueHolder3.value).start();
            getGlThreadController().post(new MultiActionLambda2(16, this, valueHolder3));
        }
        // The picker is opened whether or not a new wait task was made.
        pickImage();
    }

    private final void onImagePicked(ByteHolder byteHolder) {
        // The host's photo is replaced even with null, so a failed pick clears any earlier photo.
        getHost().setPhotoJpg(byteHolder);
        byte[] bytes;
        if (byteHolder != null) {
            bytes = byteHolder.bytes;
        } else {
            bytes = null;
        }
        MpLoggerKt.log("photoJpg=" + bytes);
        // No bytes means the pick failed or was abandoned, so the page backs out instead of
        // creating files.
        if (bytes == null) {
            getHost().onBackAction();
            return;
        }
        // The id task is the composite's first child; its finish listener can add the save task to
        // the same composite, so the composite's own finish listener runs only after the save.
        CompositeTask task = new CompositeTask();
        task.setName("NativePickPhotoPage, create files");
        Task4 idTask = YoModel.INSTANCE.getLandscapeManager().getDiskRepo().acquireNewId();
        SignalDispatcher signalDispatcher = idTask.onFinishSignal;
        ActionDispatcher5 actionDispatcher5 = new ActionDispatcher5(idTask, 24, task, this);
        signalDispatcher.addListener(actionDispatcher5);
        task.add(idTask);
        SignalDispatcher signalDispatcher2 = task.onFinishSignal;
        SwitchLambda finishHandler = new SwitchLambda(14, task, this);
        signalDispatcher2.addListener(finishHandler);
        // Started only after both listeners are attached.
        task.start();
    }

    public static UnitValue callRetryPickImage(NativePickPhotoPage page, DialogResult result) {
        return retryPickImage(page, result);
    }

    public static UnitValue callOnLandscapeIdAcquired(AcquireNewLandscapeIdTask idTask, CompositeTask task,
            NativePickPhotoPage page, PendingResponse response) {
        return onLandscapeIdAcquired(idTask, task, page, response);
    }

    public static UnitValue callOnImageReceived(NativePickPhotoPage page, ByteHolder byteHolder) {
        return onImageReceived(page, byteHolder);
    }

    /**
     * The GL side of opening the picker (SwitchTask 8, posted by doStart): the wait screen shows
     * while the native side picks the photo.
     */
    public static UnitValue openPicker(NativePickPhotoPage page) {
        return showWaitScreen(page);
    }

    public static UnitValue callShowWaitScreen(NativePickPhotoPage page) {
        return showWaitScreen(page);
    }

    public static UnitValue callWatchWaitTask(NativePickPhotoPage page, ValueHolder3 holder) {
        return watchWaitTask(page, holder);
    }

    public static UnitValue callOnSaveFinished(CompositeTask task, NativePickPhotoPage page, PendingResponse response) {
        return onSaveFinished(task, page, response);
    }

    /**
     * The wait screen widget is created on first use and cached on the switcher, so later calls
     * show the same widget.
     */
    private static final UnitValue showWaitScreen(NativePickPhotoPage page) {
        ScreenSwitcher switcher = page.getHost().getWin().getGlView().getWaitScreenController().switcher;
        WaitScreenWidget waitScreen = switcher.waitScreen;
        if (waitScreen == null) {
            waitScreen = new WaitScreenWidget(switcher);
            switcher.waitScreen = waitScreen;
        }
        switcher.showScreen(waitScreen);
        return UnitValue.INSTANCE;
    }

    private static final UnitValue watchWaitTask(NativePickPhotoPage page, ValueHolder3 holder) {
        TargetInfo controller = page.getHost().getWin().getGlView().getWaitScreenController();
        MpLoggerKt.log("NativePickPhotoPage.doStart(), before toCheckStuck=false");
        controller.watchTask((Task4) holder.value, true);
        return UnitValue.INSTANCE;
    }

    private static final UnitValue onLandscapeIdAcquired(AcquireNewLandscapeIdTask idTask, CompositeTask task,
            NativePickPhotoPage page, PendingResponse response) {
        String id = idTask.getId();
        UnitValue unit = UnitValue.INSTANCE;
        // A null id logs an exception and cancels the composite, so onSaveFinished returns without
        // calling done; the alert then tells the user.
        if (id == null) {
            CrashlyticsReporter reporter = Registry.sharedInstance;
            CrashlyticsReporter.logException(new IllegalStateException("acquireNewId() failed"));
            task.cancel();
            AlertBuilder alert = page.getHost().getWin().getNativeUi().createAlert();
            alert.title = LocaleManager.translate("Error");
            alert.message = "acquireNewId()";
            alert.positiveButton = new DialogButton("OK", null);
            alert.onResult = new PickPhotoCallback(page, 0);
            alert.show();
            return unit;
        }
        // Stores the id, then builds the pending save with a nomedia file and the photo bytes;
        // wrapping it and adding it to the composite makes the composite wait for the save before
        // finishing.
        page.getHost().setLandscapeId(id);
        MpLoggerKt.log("landscapeIdTask.onFinish(), landscapeId=".concat(id));
        SaveLandscapeToFolderTask saveTask = page.getHost().requestPendingSaveTask();
        saveTask.setIncludeNomediaFile(true);
        ByteHolder photoJpg = page.getHost().getPhotoJpg();
        // onImagePicked stored these bytes before the task began, so null here is treated as an
        // illegal state.
        if (photoJpg != null) {
            saveTask.setPhotoJpg(photoJpg.bytes);
            CompositeTask wrappedTask = new WeatherCacheTasks(saveTask);
            wrappedTask.setWatcher(true);
            task.add(wrappedTask);
            page.getHost().checkNextDiskOperation();
            return unit;
        }
        ThrowHelpers.throwIllegalState("Required value was null.");
        return null;
    }

    /**
     * The dialog result is ignored; every call simply opens the picker again.
     */
    private static final UnitValue retryPickImage(NativePickPhotoPage page, DialogResult result) {
        page.pickImage();
        return UnitValue.INSTANCE;
    }

    private static final UnitValue onSaveFinished(CompositeTask task, NativePickPhotoPage page, PendingResponse response) {
        MpLoggerKt.log("NativePickPhotoPage.onFinish saving");
        // A cancelled composite, such as after a failed id request, ends here without any further
        // action.
        boolean cancelled = task.isCancelled();
        UnitValue unit = UnitValue.INSTANCE;
        if (cancelled) {
            return unit;
        }
        // done is called only if the page is still running; requireLandscapeId is called first,
        // for its check that an id was stored.
        if (page.isRunning()) {
            page.getHost().requireLandscapeId();
            page.done();
        }
        return unit;
    }

    private static final UnitValue onImageReceived(NativePickPhotoPage page, ByteHolder byteHolder) {
        // Logs the source, then passes the bytes on, which may be null.
        MpLoggerKt.logWithTag("AuthorLandscape.Wizard", "received image from " + page.source);
        page.onImagePicked(byteHolder);
        return UnitValue.INSTANCE;
    }
}
