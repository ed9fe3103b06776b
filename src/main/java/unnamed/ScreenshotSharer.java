/*
 * Runs a screenshot share from the main fragment. start shows a cancelable wait dialog, looks up
 * the landscape info for the selected location and starts a LandscapeInitStage whose finish goes
 * to loadFinishCallback. paintScreenshotStage renders one frame in captureMode and then switches
 * capture off, and openSharingIntent opens a chooser for a JPEG with a subject and text while
 * listening for the result. isRunning and updateState tie the progress dialog to whether a share
 * is running.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Objects;

import rs.core.MpLoggerKt;

import yo.lib.mp.model.LandscapeManager;
import yo.lib.mp.model.YoModel;
import yo.lib.mp.model.landscape.LandscapeInfo;
import yo.lib.mp.model.landscape.LandscapeInfoCollection;

public final class ScreenshotSharer {
    public final MainFragment fragment;
    public LandscapeInitStage loadTask;
    public boolean isRunning;
    public AlertDialog progressDialog;
    /**
     * The capture mode set on the landscape view for a single render; it starts at 1, and 0 means
     * normal drawing.
     */
    public int captureMode;
    public final FinishListener loadFinishCallback;
    public final CancelHandler cancelListener;

    public ScreenshotSharer(MainFragment fragment) {
        this.fragment = fragment;
        this.captureMode = 1;
        // Both handlers are built once and reused by every share this sharer runs.
        this.loadFinishCallback = new MultiRoleHolder(this, 7);
        this.cancelListener = new CancelHandler(this, 9);
    }

    public final void openSharingIntent(Uri uri, String str, String str2) {
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("image/jpeg");
        intent.putExtra("android.intent.extra.SUBJECT", str);
        intent.putExtra("android.intent.extra.STREAM", uri);
        intent.putExtra("android.intent.extra.TEXT", str2);
        ArrayList targetedShareIntents = new ArrayList();
        String headerString = Localizer.translate("Share");
        Intent chooserIntent = Intent.createChooser(intent, headerString);
        Parcelable[] initialIntents = (Parcelable[]) targetedShareIntents.toArray(new Intent[0]);
        chooserIntent.putExtra("android.intent.extra.INITIAL_INTENTS", initialIntents);
        MpLoggerKt.log("openSharingScreenshotIntent(), before native-window open");
        MainFragment mainFragment = this.fragment;
        // The fragment is told before the chooser window opens, and a BooleanEventHandler joins
        // the result signal before launch.
        mainFragment.onBeforeNativeWindowOpen2();
        ActivityResultController resultController = mainFragment.getActivityResultController();
        ((Signal) resultController.onResult).add(new BooleanEventHandler(this, 0));
        resultController.launch(mainFragment, chooserIntent);
    }

    public final void paintScreenshotStage() {
        HudScreenBase hudScreen = fragment.getWindowController().getGlView();
        LandscapeViewScreen view = hudScreen.getLandscapeView();
        // Capture mode is on only for this one render call; setting it back to 0 afterwards
        // restores normal drawing.
        view.setCaptureMode(this.captureMode);
        view.invalidate();
        hudScreen.getStage().renderer.render();
        view.setCaptureMode(0);
    }

    public final void start() {
        this.isRunning = true;
        showProgressDialog();
        AuthorLandscapeState registry = AuthorLandscapeState.current;
        AppLocationManager locationController = AuthorLandscapeState.get().locationManager;
        LandscapeManager landscapeManager = YoModel.INSTANCE.getLandscapeManager();
        LocationManager2.ensureReady();
        // The landscape id is resolved from the selected location id; when no landscape info
        // exists for it, the precondition fails and no load starts.
        LandscapeInfo orNull = LandscapeInfoCollection.getOrNull(landscapeManager.resolveLandscapeIdForLocationId(locationController.getSelectedId()));
        if (orNull != null) {
            LandscapeInitStage task = new LandscapeInitStage(this, orNull);
            task.onFinishCallback = this.loadFinishCallback;
            task.start();
            this.loadTask = task;
        } else {
            Preconditions2.fail("Required value was null.");
        }
    }

    /** Shares a plain screenshot: the same path as the chooser's "screenshot" option. */
    public final void shareScreenshot() {
        this.captureMode = 1;
        start();
    }

    public final void showProgressDialog() {
        // Only one dialog exists at a time; a second call keeps the existing one.
        if (this.progressDialog != null) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(Objects.requireNonNull(this.fragment.requireActivity()));
        AlertDialog.Builder message = builder.setMessage(Localizer.translate("Please wait..."));
        // Cancelable, so back can close it, which calls cancelListener.
        message.setCancelable(true);
        message.setTitle("YoWindow");
        message.setOnCancelListener(this.cancelListener);
        AlertDialog dialog = builder.create();
        dialog.show();
        this.progressDialog = dialog;
    }

    /**
     * Shows the progress dialog while a share is running and takes it down once it is not
     * (ActionTask4 marks the sharer running, then updates, before the capture starts).
     */
    public final void updateState() {
        if (this.isRunning) {
            showProgressDialog();
            return;
        }
        AlertDialog dialog = this.progressDialog;
        if (dialog != null) {
            dialog.dismiss();
            // Clearing the field lets a later share create a fresh dialog.
            this.progressDialog = null;
        }
    }
}
