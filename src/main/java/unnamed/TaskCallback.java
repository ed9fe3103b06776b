/*
 * Holds one callback whose action is picked at construction. The three-argument constructor sets
 * caseId, receiver and argument for the no-argument invoke. The two-argument constructor sets kind
 * for the one-argument invoke. The cases complete a weather download worker from a task's outcome,
 * refresh a fetcher's request, defer an action to the save watcher, start a landscape surprise,
 * forward a manifest load result, or open the landscape setup panel. Each path returns the unit
 * value, except case 2, which passes on the watcher's result, and the missing-panel path, which
 * returns null.
 */
package unnamed;

import androidx.work.ListenableWorker;

import rs.core.MpLoggerKt;

import yo.host.worker.WeatherDownloadWorker;
import yo.lib.mp.model.YoModelSaveWatcher;
import yo.lib.mp.model.landscape.LandscapeManifestLoadTask;
import yo.lib.mp.model.ui.LandscapeOrganizerResult;

public final class TaskCallback implements NoArgAction, ScopeInitializer {
    public final int caseId;
    /**
     * The receiver's and argument's types depend on caseId; each case casts them, so a mismatch
     * fails with ClassCastException.
     */
    public final Object receiver;
    public final Object argument;

    /** The kind of a callback built with a receiver only (the second constructor); -1 for the cases above. */
    public final int kind;

    public TaskCallback(int i, Object obj, Object obj2) {
        this.caseId = i;
        this.receiver = obj;
        this.argument = obj2;
        // Kind -1 makes the one-argument invoke a no-op for callbacks built this way.
        this.kind = -1;
    }

    /**
     * A callback of one argument (the event) on receiver, chosen by kind. Kind 5: a texture
     * download's decode task finished (HomeProviders kind 11); its error, if any, reaches the
     * download through the composite load task that holds it (HomeProviders kind 10), so the
     * outcome is only logged here.
     */
    public TaskCallback(Object receiver, int kind) {
        // caseId -1 marks a kind-based callback; such callbacks are meant for the one-argument
        // invoke.
        this.caseId = -1;
        this.receiver = receiver;
        this.argument = null;
        this.kind = kind;
    }

    @Override // unnamed.ScopeInitializer
    public final Object invoke(Object event) {
        // Only kind 5 acts; the event must be a PendingResponse whose task is the decode task.
        if (this.kind == 5) {
            TrackHolder holder = (TrackHolder) this.receiver;
            Task4 decodeTask = ((PendingResponse) event).getTask();
            MpLoggerKt.p("decodeTask finished, path=" + holder.path + ", isSuccess=" + decodeTask.isSuccess());
        }
        return UnitValue.INSTANCE;
    }

    @Override // unnamed.NoArgAction
    public final Object invoke() {
        UnitValue result = null;
        UnitValue unitValue = UnitValue.INSTANCE;
        Object obj = this.argument;
        Object obj2 = this.receiver;
        switch (this.caseId) {
            case 0: {
                Task4 task = (Task4) obj2;
                WeatherDownloadWorker worker = (WeatherDownloadWorker) obj;
                // Cancellation is checked first, so a cancelled task with an error completes as
                // cancelled, not retried. Any other error asks WorkManager to retry, and no error
                // means success.
                if (task.isCancelled()) {
                    worker.getCompleter().setCancelled();
                } else if (task.getError() != null) {
                    worker.getCompleter().set(ListenableWorker.Result.retry());
                } else {
                    // Only the log line depends on the logger; success is set either way.
                    if (AuthorLandscapeState.logger != null) {
                        MpLoggerKt.p("onWeatherDownloadWorkerSuccess()");
                    }
                    worker.getCompleter().set(ListenableWorker.Result.success());
                }
                return unitValue;
            }
            case 1: {
                Fetcher fetcher = (Fetcher) obj2;
                WeatherRequest request = (WeatherRequest) obj;
                // The request is kept as is, with no counter reset, only when locationId,
                // requestId and providerId all match. Example: same location and request id but a
                // new provider skips to the reset. With no current request, the reset is skipped
                // too.
                WeatherRequest current = fetcher.request;
                if (current != null) {
                    if (Checks.areEqual(current.locationId, request.locationId)) {
                        WeatherRequest current1 = fetcher.request;
                        if (current1 == null) {
                            Checks.throwUninitializedProperty("request");
                            throw null;
                        }
                        if (Checks.areEqual(current1.getRequestId(), request.getRequestId())) {
                            WeatherRequest current2 = fetcher.request;
                            if (current2 == null) {
                                Checks.throwUninitializedProperty("request");
                                throw null;
                            }
                            if (Checks.areEqual(current2.getProviderId(), request.getProviderId())) {
                                fetcher.request = request;
                                fetcher.loadCacheRecordWithDelay();
                                return unitValue;
                            }
                        }
                    }
                    // The request changed: restart the fetch cycle
                    fetcher.errorRetryIndex = 0;
                    // The reset sets the retry index to 0, the last check time to now and the loop
                    // counter to 50, and only then is the new request stored and loaded.
                    fetcher.lastCheckTime = System.currentTimeMillis();
                    fetcher.loopCounter = 50;
                }
                fetcher.request = request;
                fetcher.loadCacheRecordWithDelay();
                return unitValue;
            }
            case 2:
                // YoModelSaveWatcher.runWhenVacant is given the action, and its return value is
                // passed on.
                return YoModelSaveWatcher.runWhenVacant((YoModelSaveWatcher) obj2, (NoArgAction) obj);
            case 3: {
                YoWindowApp app = (YoWindowApp) obj2;
                LandscapeOrganizerResult organizerResult = (LandscapeOrganizerResult) obj;
                // Nothing happens once the host is finished. A surprise already running under the
                // same id is not started again, so repeated calls have no further effect.
                if (!((HostState) app.getHost()).isFinished()) {
                    ActionCategories landscape = app.getEngine().getScreen().getLandscape();
                    String surpriseId = organizerResult.surpriseId;
                    if (!landscape.isSurpriseRunning(surpriseId)) {
                        landscape.surpriseController.startSurprise(surpriseId);
                    }
                }
                return unitValue;
            }
            case 4: {
                // The location properties' landscape manifest load has finished (its own handler).
                if (obj2 instanceof LandscapeManifestLoadTask) {
                    ((LocationPropertiesViewModel) obj).onManifestLoadFinish((LandscapeManifestLoadTask) obj2);
                    return unitValue;
                }
                YoWindowApp app = (YoWindowApp) obj2;
                String id = (String) obj;
                if (!((HostState) app.getHost()).isFinished()) {
                    ActionCategories landscape = app.getEngine().getScreen().getLandscape();
                    if (!landscape.isSurpriseRunning(id)) {
                        landscape.surpriseController.startSurprise(id);
                    }
                }
                return unitValue;
            }
            default: {
                YoWindowApp app = (YoWindowApp) obj2;
                String landscapeId = (String) obj;
                // A finished host or a locked setup does nothing. With no panel showing, the setup
                // panel is created once and cached on the app, the landscape is selected if one is
                // given, and the panel is shown. If the setup panel is already showing, only the
                // landscape is selected; if another panel is showing, nothing happens.
                if (!((HostState) app.getHost()).isFinished() && !app.setupLocked) {
                    LandscapeSetupPanel panel = app.setupPanel;
                    if (app.getPanelHost().current != null) {
                        if (Checks.areEqual(app.getPanelHost().current, app.setupPanel) && landscapeId != null) {
                            LandscapeSetupPanel panel2 = app.setupPanel;
                            if (panel2 == null) {
                                Failures.illegalState("Required value was null.");
                                // This path returns null, not the unit value.
                                return result;
                            }
                            panel2.controller.selectLandscape(landscapeId);
                        }
                    } else {
                        if (panel == null) {
                            panel = new LandscapeSetupPanel(app.getEngine());
                            app.setupPanel = panel;
                        }
                        if (landscapeId != null) {
                            panel.controller.selectLandscape(landscapeId);
                        }
                        app.getPanelHost().show(panel);
                    }
                }
                result = unitValue;
                return result;
            }
        }
    }
}
