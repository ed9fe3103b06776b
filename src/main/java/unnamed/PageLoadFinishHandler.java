/*
 * Finishes showing a preloaded page on the UI side. run posts a LocationPreloadAction for the same
 * PreloadTask to the main engine thread. onFinish returns early, logging a skip, when the task is
 * finished or the response's target task was cancelled or failed, and returns silently when the UI
 * atlas task was cancelled. Otherwise it makes the atlas task's result, a PagedListView, the
 * landscape stage's root and scene selection, installs a new RsSkinCatalog, loads the location
 * icon when a locationId is set, and shows the page as the wait indicator.
 */
package unnamed;

import rs.core.MpLogger;
import rs.core.MpLoggerKt;

public final class PageLoadFinishHandler implements Task2, FinishListener {

    public final PreloadTask loadTask;

    public PageLoadFinishHandler(PreloadTask loadTask) {
        this.loadTask = loadTask;
    }

    @Override
    public void onFinish(PendingResponse response) {
        Task4 task = response.requireTarget();
        YoWindowApp window = this.loadTask.window;
        if (this.loadTask.isFinished() || task.isCancelled() || task.getError() != null) {
            MpLoggerKt.p("glOnUiLoadFinish() skipped");
            return;
        }
        HudScreenBase view = window.getGlView();
        WaitScreenWidget waitScreen = view.getWaitScreenController().waitScreen;
        if (this.loadTask.getUiAtlasTask().isCancelled()) {
            return;
        }
        Object task2 = this.loadTask.getUiAtlasTask().getTexture();
        PagedListView listView = (PagedListView) task2;
        Stage stage = view.getLandscapeRenderer();
        stage.stageRoot = listView;
        stage.getScene().setSelection(listView);
        window.getGlView().getLandscapeRenderer().getScaleProvider().landscapeRoot =
                new RsSkinCatalog(window.getGlView().getLandscapeRenderer().getScaleProvider(), view.getScreenLayout());
        LoadingPage page = waitScreen.getLocationTracker();
        if (this.loadTask.locationId != null) {
            String str = this.loadTask.locationId;
            if (str == null) {
                AppUtilsKt.throwUninitialized("locationId");
                throw null;
            }
            page.loadIcon(str);
        }
        waitScreen.setWaitIndicator(page);
        // Without a current CallbackScheduler the call ends in throwIllegalState after the stage
        // and wait screen were already changed; with one, a frame is requested and a fresh handler
        // for the same task is wrapped and posted to the renderer's thread controller.
        CallbackScheduler scheduler = EngineLocator.current();
        if (scheduler != null) {
            scheduler.getRenderLoop().requestFrame();
            stage.setMode(0);
            MpLogger.INSTANCE.getRd();
            Renderer2 renderer = ((MainHudScreen) view).surface.renderer;
            PageLoadFinishHandler handler = new PageLoadFinishHandler(this.loadTask);
            renderer.getClass();
            RunnableAction adapter = new RunnableAction(handler, 1);
            CallbackScheduler rendererScheduler = renderer.getThreadController();
            ListenerRegistration2 listenerRegistration = new ListenerRegistration2(renderer, adapter, 0);
            ((ThreadBoundObject) rendererScheduler).post(listenerRegistration);
            return;
        }
        ThrowHelpers.throwIllegalState("Required value was null.");
    }

    @Override
    public void run() {
        EngineLocator.main().post(new LocationPreloadAction(this.loadTask, 2));
    }
}
