/*
 * Supplies showcase landscape items to a list being composed and loads them on demand. transform
 * appends whatever list stateHolder holds, or calls loadMore when nothing has loaded. loadMore
 * waits for an update in progress, builds items from an already loaded showcase model, or reads
 * the showcase database first, with listeners reporting back. handleUpdateFinished records a
 * failure or builds items, and applyLockState marks items premium or available from the license
 * state.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import rs.core.MpLoggerKt;

import yo.lib.mp.model.YoModel;
import yo.lib.mp.model.landscape.LandscapeInfo;
import yo.lib.mp.model.landscape.LandscapeInfoCollection;
import yo.lib.mp.model.landscape.ServerLandscapeInfo;
import yo.lib.mp.model.landscape.showcase.LandscapeShowcaseRepository;
import yo.lib.mp.model.landscape.showcase.ShowcaseModel;
import yo.lib.mp.model.options.DebugOptions;

public final class ShowcaseViewItemRepository implements ListTransformer {
    public boolean unlimited;

    /**
     * Kept in a field so the same listener object stays connected to the license manager's
     * onChange.
     */
    public final Initializer licenseListener;

    public final ObservableValue2 stateHolder;

    public ShowcaseViewItemRepository() {
        ObservableValue2 observableValue2;
        // Results use state 0 with null data before anything loads, 1 once loadMore starts, and 2
        // when an update finishes without a loaded model.
        observableValue2 = new ObservableValue2(new OperationResult(null, null, 0));
        this.stateHolder = observableValue2;
        this.unlimited = YoModel.INSTANCE.getLicenseManager().isUnlimited();
        this.licenseListener = new Initializer(this, 10);
        new ArrayList();
        YoModel.INSTANCE.getLicenseManager().onChange.connect(this.licenseListener);
    }

    /**
     * Resets isPremium, then marks the item premium only when landscapes are locked, the server
     * flags it premium and the debug option does not disable locking. In trial mode such an item
     * ends with isAvailable true and isPremium false; outside trial, the reverse. Missing local or
     * server info throws.
     */
    public static void applyLockState(LandscapeViewItem item) {
        LandscapeInfo orNull = LandscapeInfoCollection.getOrNull(item.landscapeId);
        if (orNull == null) {
            ThrowHelpers.throwIllegalState("Required value was null.");
            return;
        }
        ServerLandscapeInfo serverInfo = orNull.getServerInfo();
        if (serverInfo == null) {
            ThrowHelpers.throwIllegalState("Required value was null.");
            return;
        }
        boolean z = false;
        item.isPremium = false;
        boolean landscapesLockingDisabled = DebugOptions.INSTANCE.isLandscapesLockingDisabled();
        if (YoModel.INSTANCE.getLicenseManager().getAreLandscapesAndActionsLocked()) {
            if (serverInfo.isPremium() && !landscapesLockingDisabled) {
                z = true;
            }
            item.isPremium = z;
            if (z) {
                item.isPremium = !(item.isAvailable = orNull.isTrialMode());
            }
        }
    }

    @Override
    public final List transform(ArrayList arrayList) {
        MpLoggerKt.p("LandscapeOrganizer::ShowcaseViewItemRepository", "composeItemList");
        OperationResult result = (OperationResult) this.stateHolder.value;
        // A state-0 result with data is appended to the caller's list; with no data a load starts
        // and the list is returned without showcase items, as it is for any other state.
        if (result.state == 0 && result.data != null) {
            List data = (List) result.data;
            if (data != null) {
                arrayList.addAll(data);
            }
        } else if (result.state == 0) {
            loadMore();
        }
        return arrayList;
    }

    public final void handleUpdateFinished() {
        boolean zIsLoaded = YoModel.INSTANCE.getShowcaseRepo().getShowcaseModel().isLoaded();
        Diagnostics.logWithFlag("handleUpdateTaskFinished: ok=", "LandscapeOrganizer::ShowcaseViewItemRepository", zIsLoaded);
        if (!zIsLoaded) {
            this.stateHolder.setValue(new OperationResult(null, null, 2));
        } else {
            ShowcaseModel showcaseModel = YoModel.INSTANCE.getShowcaseRepo().getShowcaseModel();
            new LandscapeItemTask(this, showcaseModel).start();
        }
    }

    public final void loadMore() {
        MpLoggerKt.p("LandscapeOrganizer::ShowcaseViewItemRepository", "loadMore:");
        // Must run on the main thread. A current result whose isSuccess is true counts as a load
        // in progress, and nothing new starts.
        ListUtils.assertMainThread();
        if (((OperationResult) this.stateHolder.value).isSuccess()) {
            MpLoggerKt.p("LandscapeOrganizer::ShowcaseViewItemRepository", "loadMore: Already loading");
            return;
        }
        // State 1 is set before any of the three paths runs, so transform does not start another
        // load while this one is pending.
        this.stateHolder.setValue(new OperationResult(null, null, 1));
        LandscapeShowcaseRepository showcaseRepo = YoModel.INSTANCE.getShowcaseRepo();
        if (showcaseRepo == null) {
            ThrowHelpers.throwIllegalState("Required value was null.");
            return;
        }
        // An update in progress is not raced: ActionCallback 0 is attached to
        // onShowcaseLoadFinished and this call ends.
        if (showcaseRepo.isShowcaseLoading()) {
            MpLoggerKt.p("LandscapeOrganizer::ShowcaseViewItemRepository", "loadMore: waiting for update task to finish");
            SignalDispatcher signalDispatcher = showcaseRepo.onShowcaseLoadFinished;
            ActionCallback loadFinishedCallback = new ActionCallback(this, 0);
            signalDispatcher.getClass();
            signalDispatcher.addListener(loadFinishedCallback);
            return;
        }
        // With the model loaded, a LandscapeItemTask builds the items, and ShowcaseLoadTask mode 1
        // is attached to its finish signal before start.
        if (showcaseRepo.getShowcaseModel().isLoaded()) {
            MpLoggerKt.p("LandscapeOrganizer::ShowcaseViewItemRepository", "loadMore: preparing result from cache");
            ShowcaseModel showcaseModel = YoModel.INSTANCE.getShowcaseRepo().getShowcaseModel();
            Task4 task = new LandscapeItemTask(this, showcaseModel);
            SignalDispatcher signalDispatcher2 = task.onFinishSignal;
            ShowcaseLoadTask finishListener = new ShowcaseLoadTask(showcaseRepo, this, 1);
            signalDispatcher2.getClass();
            signalDispatcher2.addListener(finishListener);
            task.start();
            return;
        }
        MpLoggerKt.p("LandscapeOrganizer::ShowcaseViewItemRepository", "loadMore: loading showcase from DB");
        // The listener is attached to onReadShowcaseFinished before readShowcaseDatabase is
        // called, so it is in place when the read completes.
        SignalDispatcher signalDispatcher3 = showcaseRepo.onReadShowcaseFinished;
        ShowcaseLoadTask readFinishedTask = new ShowcaseLoadTask(showcaseRepo, this, 0);
        signalDispatcher3.getClass();
        signalDispatcher3.addListener(readFinishedTask);
        showcaseRepo.readShowcaseDatabase();
    }
}
