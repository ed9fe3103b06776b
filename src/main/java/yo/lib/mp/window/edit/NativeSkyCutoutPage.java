/*
 * Runs the sky cutout step of landscape editing by showing a native editor fragment and acting on
 * the mask it reports. doStart puts the editor into the edit container and passes it a result
 * callback. That callback goes back, finishes at once when the mask is unchanged, or saves through
 * the host's pending save task. The save task's finish signal leads to afterSave, which flags the
 * landscape for reload, reopens it, closes the host's wait task and completes the page.
 */
package yo.lib.mp.window.edit;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import rs.core.MpLoggerKt;
import rs.core.RsError;

import unnamed.AbstractHost;
import unnamed.BaseFragment;
import unnamed.ByteHolder;
import unnamed.EqualityUtils;
import unnamed.FragmentAttachAction;
import unnamed.NavigationResult;
import unnamed.SignalDispatcher;
import unnamed.SkyCutoutFragment;
import unnamed.PendingResponse;
import unnamed.ScopeInitializer;
import unnamed.ThrowHelpers;
import unnamed.UnitValue;
import unnamed.ManualTask;

import yo.app.AppWindow;
import yo.app.R;
import yo.lib.mp.model.landscape.LandscapeInfo;
import yo.lib.mp.model.landscape.LandscapeInfoCollection;
import yo.lib.mp.model.landscape.LandscapeManifest;
import yo.lib.mp.model.landscape.SaveLandscapeToFolderTask;

public final class NativeSkyCutoutPage extends NativePage {
    /**
     * Called when the pending save task finishes; returns early once the page is no longer
     * running, so a late save result does not complete a stopped page.
     */
    private final void afterSave() {
        MpLoggerKt.p("AuthorLandscape.Wizard", "skyCutout.onLandscapeSaved");
        if (!this.isRunning()) {
            return;
        }
        // The stored info may be absent; then the landscape is reopened without the reload flag.
        LandscapeInfo info = LandscapeInfoCollection.getOrNull(getHost().requireLandscapeId());
        if (info != null) {
            info.setReloadPending(true);
        }
        getHost().openLandscape(e -> { afterSave$lambda$0(this, e); return kotlin.Unit.INSTANCE; });
    }

    /**
     * Completion of openLandscape: an error finishes the page with that error; otherwise, if the
     * page still runs, the host's wait task is marked done before the page completes.
     */
    private static final UnitValue afterSave$lambda$0(NativeSkyCutoutPage page, RsError e) {
        if (e != null) {
            page.finish(e);
            return UnitValue.INSTANCE;
        }
        if (!page.isRunning()) {
            return UnitValue.INSTANCE;
        }
        ManualTask waitScreenManualTask = page.getHost().getWaitScreenManualTask();
        if (waitScreenManualTask != null) {
            waitScreenManualTask.done();
        }
        // Cleared even when no task was set, so later steps never see this one.
        page.getHost().setWaitScreenManualTask(null);
        MpLoggerKt.p("NativeSkyCutoutPage.openLandscape(), after toCheckStuck=true");
        page.done();
        return UnitValue.INSTANCE;
    }

    /**
     * Editor result handler. BACK defers to the host's back action. A null mask still runs the
     * pending save task and reaches afterSave. A mask equal to the host's current one completes
     * without saving.
     */
    private static final UnitValue doStart$lambda$0(NativeSkyCutoutPage page, String landscapeId, NavigationResult action, ByteHolder mask) {
        MpLoggerKt.p("AuthorLandscape.Wizard", "skyCutout maskByteArray.ok: " + (mask != null) + ", action=" + action);
        if (action == NavigationResult.BACK) {
            page.getHost().onBackAction();
            return UnitValue.INSTANCE;
        }
        if (mask == null) {
            SignalDispatcher onFinishSignal = page.getHost().requestPendingSaveTask().onFinishSignal;
            onFinishSignal.add((ScopeInitializer) event -> doStart$lambda$0$lambda$1$0(page, (PendingResponse) event));
            page.getHost().checkNextDiskOperation();
            return UnitValue.INSTANCE;
        }
        if (EqualityUtils.areEqual(page.getHost().getMaskPng(), mask)) {
            MpLoggerKt.p("mask matched, call done()");
            page.done();
            return UnitValue.INSTANCE;
        }
        // New mask: record on the default view that the sky was auto masked, mark the manifest
        // part as changed, then apply.
        LandscapeInfo info = LandscapeInfoCollection.get(landscapeId);
        LandscapeManifest manifest = info.getManifest();
        manifest.modifySealed(() -> doStart$lambda$0$lambda$2(manifest));
        info.requestDelta().setManifest(true);
        info.apply();
        // Saving needs the photo; the mask goes to the host and to the save task before the queued
        // disk operation is started.
        if (page.getHost().getPhotoJpg() != null) {
            page.getHost().setMaskPng(mask);
            SaveLandscapeToFolderTask task = page.getHost().requestPendingSaveTask();
            task.setMaskPng(mask.bytes);
            SignalDispatcher onFinishSignal = task.onFinishSignal;
            // The listener is added before checkNextDiskOperation, so the finish is heard even if
            // the operation completes during that call.
            onFinishSignal.add((ScopeInitializer) event -> doStart$lambda$0$lambda$3$0(page, (PendingResponse) event));
            page.getHost().checkNextDiskOperation();
            return UnitValue.INSTANCE;
        }
        ThrowHelpers.fail("Required value was null.");
        return null;
    }

    private static final UnitValue doStart$lambda$0$lambda$1$0(NativeSkyCutoutPage page, PendingResponse event) {
        page.afterSave();
        return UnitValue.INSTANCE;
    }

    /**
     * Change run through modifySealed; it only sets the default view's auto-mask flag.
     */
    private static final UnitValue doStart$lambda$0$lambda$2(LandscapeManifest manifest) {
        manifest.getDefaultView().setWasSkyAutoMasked(true);
        return UnitValue.INSTANCE;
    }

    private static final UnitValue doStart$lambda$0$lambda$3$0(NativeSkyCutoutPage page, PendingResponse event) {
        page.afterSave();
        return UnitValue.INSTANCE;
    }

    @Override
    public void doStart() {
        MpLoggerKt.p("NativeSkyCutoutPage.doStart()");
        // Id and photo are required; the current mask may be null and is handed to the editor as
        // it is.
        String landscapeId = getHost().requireLandscapeId();
        ByteHolder photoJpg = getHost().getPhotoJpg();
        if (photoJpg == null) {
            ThrowHelpers.fail("Required value was null.");
            return;
        }
        // The native UI host is cast to AppWindow to reach its controller's root fragment.
        AbstractHost host = getHost().getWin().getNativeUi();
        ByteHolder maskPng = getHost().getMaskPng();
        AppWindow window = (AppWindow) host;
        // Put the sky cutout editor into the landscape edit container, on the back stack
        FragmentManager childFragmentManager = window.controller.getRootFragment().getChildFragmentManager();
        FragmentTransaction transaction = childFragmentManager.beginTransaction();
        int landscape_edit_fragment = R.id.landscape_edit_fragment;
        BaseFragment fragment = new SkyCutoutFragment();
        // The attach action carries the id, photo, mask and result callback; it is registered on
        // the fragment's attach signal before the commit, so it is in place when the fragment
        // attaches.
        FragmentAttachAction attachAction = new FragmentAttachAction(fragment, landscapeId, photoJpg, maskPng,
                (action, mask) -> doStart$lambda$0(this, landscapeId, action, mask), window, 0);
        SignalDispatcher onAttachSignal = fragment.attachState;
        onAttachSignal.add(attachAction);
        transaction.replace(landscape_edit_fragment, fragment, null);
        // On the back stack, so popping the stack removes the editor.
        transaction.addToBackStack(null);
        transaction.commit();
    }

    /**
     * Nothing to release; results arrive through the callback and the save listeners.
     */
    @Override
    public void doFinish() {
    }
}
