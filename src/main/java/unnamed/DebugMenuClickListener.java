/*
 * Runs the debug command behind a tapped list row. The row's LabeledText subtitle is the command
 * key, and it picks one action on the host fragment, app singletons, WorkManager or the runtime.
 * Four keys are tested by a chain of ifs, and a switch on the key's hashCode then handles the
 * rest, so every key passes through both stages. Most actions dismiss the dialog when done. The
 * dumps, gc, the ad inspector and the old organizer leave it open, and an unmet precondition
 * returns or throws before any dismiss.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import java.io.File;
import java.util.concurrent.TimeUnit;

import rs.core.MpLogger;
import rs.core.MpLoggerKt;

import yo.host.YoWindowApplication;
import yo.host.ui.landscape.LandscapeOrganizerActivity;
import yo.host.worker.CheckShowcaseVersionWorker;
import yo.lib.mp.model.LicenseManager;
import yo.lib.mp.model.YoModel;
import yo.lib.mp.model.ad.YoAdvertisingAccess;
import yo.lib.mp.model.billing.BillingModel;
import yo.lib.mp.model.landscape.LandscapeServer;
import yo.tv.TvFragment;

public final class DebugMenuClickListener implements AdapterView.OnItemClickListener {
    
    /**
     * Source of the tapped item; the position passed to onItemClick indexes its adapter.
     */
    public final ListView listView;

    /**
     * Supplies the input dialogs, the fragment and the host activity whose thread controller
     * receives the callbacks of several commands.
     */
    public final DebugMenuDialog actions;

    public final AlertDialog dialog;
    public final MainFragment fragment;

    public DebugMenuClickListener(ListView listView, DebugMenuDialog actions, AlertDialog dialog, MainFragment mainFragment) {
        this.listView = listView;
        this.actions = actions;
        this.dialog = dialog;
        this.fragment = mainFragment;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // getClass() on view, and later on the item, is a null check: a null throws
        // NullPointerException before any command runs.
        view.getClass();
        Object itemAtPosition = this.listView.getAdapter().getItem(position);
        itemAtPosition.getClass();
        // Items must be LabeledText or the cast throws; the subtitle, not a title, is the command
        // key.
        String string = ((LabeledText) itemAtPosition).subtitle;
        // These four checks are separate ifs that never return, so control goes on to the switch,
        // where their keys match no case and nothing more happens.
        boolean equals = string.equals("server");
        DebugMenuDialog actions = this.actions;
        AlertDialog dialog = this.dialog;
        if (equals) {
            actions.showInputDialog("server", "yoserver URL");
            dialog.dismiss();
        }
        if (string.equals("mapServer")) {
            actions.showInputDialog("mapServer", "Map server URL");
            dialog.dismiss();
        }
        if (string.equals("rootDomain")) {
            // rootDomain opens the server dialog with the fragment's context instead of an input
            // dialog.
            LayoutInflaters.showServerDialog(actions.getFragment().getContext());
            dialog.dismiss();
        }
        if (string.equals("timeSwipeTutorial")) {
            ThreadBoundObject threadController = actions.getHostActivity().getThreadController();
            // The dialog is handed to the thunk rather than dismissed here.
            DispatchingThunk dispatchingThunk = new DispatchingThunk(3, actions, dialog);
            ((DelayedCallbackQueue) threadController).cancelPost(dispatchingThunk);
        }
        // Each case matches the precomputed hashCode and then rechecks equals, since distinct
        // strings can share a hash. An unknown key, or a colliding one that fails equals, does
        // nothing and leaves the dialog open.
        int hashCode = string.hashCode();
        MainFragment fragment = this.fragment;
        switch (hashCode) {
            case -2027491580:
                if (string.equals("newLandscapesGuide")) {
                    // The dialog closes before the guide starts. The active guide must be a
                    // FlexibleUpdateGuide or the cast throws, and forceShow, dismissible and
                    // persistent are all set before start.
                    dialog.dismiss();
                    GuideController activeGuide = fragment.getTestController().host.getGuideController();
                    activeGuide.getClass();
                    FlexibleUpdateGuide flexibleUpdateGuide = (FlexibleUpdateGuide) activeGuide;
                    GuideOptions guideOptions = new GuideOptions(flexibleUpdateGuide);
                    guideOptions.forceShow = true;
                    guideOptions.dismissible = true;
                    guideOptions.persistent = true;
                    flexibleUpdateGuide.start(guideOptions);
                    return;
                }
                return;
            case -2015324112:
                if (string.equals("cleanLandscapeCache")) {
                    RsSystemContext scene = RsSystemContext.instance;
                    // Without RsSystemContext.instance, only a warning is logged and the dialog
                    // stays open.
                    if (scene != null) {
                        Context context2 = (YoWindowApplication) scene.application;
                        File file = new File(LandscapeServer.getCachePath());
                        // Three trees are removed: the landscape cache path, appdata under the
                        // files directory and appdata under the cache directory. Only the first
                        // result is logged.
                        boolean deleteRecursively = JsonUtils.deleteRecursive(file);
                        MpLoggerKt.p("cleanLandscapeCache(), after deleteDirectory(), dir=" + file + ", result=" + deleteRecursively);
                        File filesDir = context2.getFilesDir();
                        JsonUtils.deleteRecursive(new File(filesDir, "appdata"));
                        File externalCacheDir = null;
                        // getExternalCacheDir can throw NullPointerException here; it is reported,
                        // and either that or a null return falls back to the internal cache
                        // directory, so the third delete still has a parent.
                        try {
                            externalCacheDir = context2.getExternalCacheDir();
                        } catch (NullPointerException e) {
                            DebugLog.report(e);
                        }
                        if (externalCacheDir == null) {
                            externalCacheDir = context2.getCacheDir();
                        }
                        JsonUtils.deleteRecursive(new File(externalCacheDir, "appdata"));
                        Toast.makeText(actions.getHostActivity().getActivityContext(), "Cache cleaned", Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                        return;
                    }
                    DebugLog.warn("RsSystemContext is not initialized. Call RsSystemContext.initialize(Context) in main Activity.onCreate()");
                    return;
                }
                return;
            case -1851354821:
                if (string.equals("oldLandscapeOrganizer")) {
                    // The MainFragment is cast through Object to TvFragment, which throws
                    // ClassCastException unless the fragment really is one.
                    TvFragment tvFragment = (TvFragment) (Object) fragment;
                    // The extras open the organizer in selection mode, with opening and the camera
                    // disabled and no landscape preselected.
                    Intent intent = new Intent().putExtra("openEnabled", false).putExtra("selectedLandscapeId", (String) null);
                    intent.putExtra("extra_open_camera_enabled", false);
                    intent.putExtra("extra_landscape_selection_mode", true);
                    intent.setClass(tvFragment.requireActivity(), LandscapeOrganizerActivity.class);
                    // The window is destroyed before the organizer starts, and its result comes
                    // back under request code 2; the menu dialog is not dismissed.
                    tvFragment.destroyWindow();
                    tvFragment.startActivityForResult(intent, 2);
                }
                return;
            case -1206044107:
                if (string.equals("testCrash")) {
                    ThrowHelpers.throwIllegalState("test-crash");
                    return;
                }
                return;
            case -861771105:
                if (string.equals("rainNotification")) {
                    AuthorLandscapeState authorLandscapeState = AuthorLandscapeState.INSTANCE;
                    RainNotificationController rainNotificationController = AuthorLandscapeState.rainNotificationController;
                    if (rainNotificationController == null) {
                        // throw null after the helper ends the branch for the compiler, and it
                        // throws NullPointerException should the helper return.
                        AppUtilsKt.throwUninitialized("rainNotificationController");
                        throw null;
                    }
                    // A controller that exists but has not started raises an error instead of
                    // running the test.
                    if (!rainNotificationController.started) {
                        Checks.throwError("Controller NOT started");
                        return;
                    }
                    // The forced check runs only when MpLogger's getRd() is true; the dialog is
                    // dismissed either way.
                    if (MpLogger.INSTANCE.getRd()) {
                        rainNotificationController.locationManager.getClass();
                        // ensureReady runs before selectedId is read, and that id is the location
                        // opened on the notifier.
                        LocationManager2.ensureReady();
                        String locationId = rainNotificationController.locationManager.selectedId;
                        rainNotificationController.rainNotifier.openLandscape(locationId);
                        rainNotificationController.forced = true;
                        Context context = rainNotificationController.context;
                        MpLoggerKt.p("RainCheckWeatherUpdateWorker", "cancel");
                        WorkManager workManager = WorkManager.getInstance(context);
                        workManager.getClass();
                        // The pending rain_check unique work is cancelled before the check tagged
                        // test is enqueued, with forced already set.
                        workManager.cancelUniqueWork("rain_check");
                        rainNotificationController.enqueueRainCheck("test");
                    }
                    dialog.dismiss();
                    return;
                }
                return;
            case -595470998:
                if (string.equals("openAdInspector")) {
                    YoAdvertisingAccess.INSTANCE.getPrimaryAdvertising();
                    return;
                }
                return;
            case 3292:
                if (string.equals("gc")) {
                    // Only requests a collection; the dialog stays open.
                    Runtime.getRuntime().gc();
                    return;
                }
                return;
            case 108806663:
                if (string.equals("temperatureLeapNotification")) {
                    AuthorLandscapeState authorLandscapeState2 = AuthorLandscapeState.INSTANCE;
                    // Same steps as the rain case, applied to the temperature controller, its
                    // forceCheck flag and temperature_change_check work.
                    LeapNotificationController leapNotificationController = AuthorLandscapeState.temperatureLeapNotificationController;
                    if (leapNotificationController == null) {
                        AppUtilsKt.throwUninitialized("temperatureLeapNotificationController");
                        throw null;
                    }
                    if (!leapNotificationController.started) {
                        ThrowHelpers.throwIllegalState("Check failed.");
                        return;
                    }
                    if (MpLogger.INSTANCE.getRd()) {
                        leapNotificationController.locationManager.getClass();
                        LocationManager2.ensureReady();
                        String locationId2 = leapNotificationController.locationManager.selectedId;
                        leapNotificationController.getModel().openLandscape(locationId2);
                        leapNotificationController.forceCheck = true;
                        WorkManager.getInstance(leapNotificationController.context).cancelUniqueWork("temperature_change_check");
                        leapNotificationController.enqueueWorker();
                    }
                    dialog.dismiss();
                    return;
                }
                return;
            case 110251488:
                if (string.equals("test2")) {
                    // Both results are discarded, so this command only dismisses the dialog.
                    fragment.getTestController();
                    MpLogger.INSTANCE.getRd();
                    dialog.dismiss();
                    return;
                }
                return;
            case 414751765:
                if (string.equals("dumpMemory")) {
                    // Collecting first makes the free figures below reflect the heap after the
                    // request.
                    System.gc();
                    boolean legacyMode = DeviceQuirks.legacyMode;
                    // Byte counts become whole megabytes by integer division by 1048576 (2^20),
                    // which truncates: 268435456 bytes is 256 MB, and 1048575 bytes is 0 MB.
                    long maxMemory = Runtime.getRuntime().maxMemory() / 1048576L;
                    long totalMemory = Runtime.getRuntime().totalMemory() / 1048576L;
                    // Free here is maxMemory minus totalMemory, the room the heap may still grow
                    // into. freeMemory, reported separately, is the unused part of the heap
                    // already allocated. Example: max 256 and total 64 give Free 192 whatever
                    // freeMemory says.
                    long freeMemory = (Runtime.getRuntime().maxMemory() - Runtime.getRuntime().totalMemory()) / 1048576L;
                    long runtimeFreeMemory = Runtime.getRuntime().freeMemory() / 1048576L;
                    StringBuilder formatMemory = DebugLog.formatMemory(maxMemory, "Memory...\n\tAvailable: ", "MB\n\tConsumed: ");
                    formatMemory.append(totalMemory).append("MB\n\tFree: ").append(freeMemory).append("MB\n\tRuntime.getRuntime().freeMemory(): ").append(runtimeFreeMemory).append("MB");
                    MpLoggerKt.p(formatMemory.toString());
                    return;
                }
                return;
            case 448691765:
                if (string.equals("checkShowcaseUpdates")) {
                    AuthorLandscapeState authorLandscapeState3 = AuthorLandscapeState.INSTANCE;
                    WorkManager workManager2 = WorkManager.getInstance(AuthorLandscapeState.getApplication());
                    // The request is built with a one-second initial delay whether or not it is
                    // enqueued.
                    OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(CheckShowcaseVersionWorker.class)
                            .setInitialDelay(1000L, TimeUnit.MILLISECONDS).build();
                    if (DeviceQuirks.showcaseEnabled) {
                        // ExistingWorkPolicy.REPLACE cancels any unfinished showcase work and
                        // enqueues this request in its place. When showcaseEnabled is false
                        // nothing is enqueued, though the dialog still closes.
                        workManager2.beginUniqueWork("showcase", ExistingWorkPolicy.REPLACE, request).enqueue();
                    }
                    dialog.dismiss();
                    return;
                }
                return;
            case 941048291:
                if (string.equals("discardUnlimited")) {
                    YoModel yoModel = YoModel.INSTANCE;
                    LicenseManager licenseManager = yoModel.getLicenseManager();
                    BillingModel billingModel = licenseManager.billingModel;
                    // Without a billing model the helper throws and the dialog stays open.
                    if (billingModel == null) {
                        ThrowHelpers.throwIllegalState("Required value was null.");
                        return;
                    }
                    // Each entitlement is cleared only when present, so setters run just for state
                    // that exists: subscription, temporary unlock, coupon, then trial.
                    if (billingModel.isUnlimitedSubscribed()) {
                        billingModel.setUnlimitedSubscribed(false);
                    }
                    if (billingModel.isTemporaryUnlocked()) {
                        billingModel.setTemporaryUnlocked(false);
                    }
                    if (billingModel.getLicenseKeyCoupon() != null) {
                        billingModel.setLicenseKeyCoupon((String) null);
                    }
                    if (licenseManager.isTrial()) {
                        licenseManager.discardTrial();
                    }
                    dialog.dismiss();
                    return;
                }
                return;
            case 1284706616:
                if (string.equals("dumpDeviceInfo")) {
                    // Logs the device info string and leaves the dialog open.
                    MpLoggerKt.p(InputStreamSource.getDeviceInfo());
                    return;
                }
                return;
            case 2035561751:
                if (string.equals("dumpSpriteTree")) {
                    ThreadBoundObject threadController2 = actions.getHostActivity().getThreadController();
                    // Like dumpOptions below, this hands an object to the host thread controller's
                    // cancelPost and leaves the dialog open.
                    ContinuationDispatcher continuationDispatcher = new ContinuationDispatcher(actions, 5);
                    ((DelayedCallbackQueue) threadController2).cancelPost(continuationDispatcher);
                    return;
                }
                return;
            case 2068613642:
                if (string.equals("dumpOptions")) {
                    ThreadBoundObject threadController3 = actions.getHostActivity().getThreadController();
                    DefaultProviderFactory defaultProviderFactory = new DefaultProviderFactory(22);
                    ((DelayedCallbackQueue) threadController3).cancelPost(defaultProviderFactory);
                    return;
                }
                return;
        }
    }
}
