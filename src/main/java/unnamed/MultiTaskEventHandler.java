/*
 * Sends one event callback to one of several unrelated handler bodies, chosen by kind, so a single
 * class can listen to timers, finished tasks, scripts, visibility flags and disposal signals. Each
 * body casts the event, payload and context to the types it expects, so an instance built with a
 * kind that doesn't match its objects fails with ClassCastException on its first event. Several
 * bodies remove this instance from the signal or cancel list that called it, so those listeners
 * fire once. Kinds 0 to 26 have their own bodies; any other value reaches the default fading body.
 */
package unnamed;

import android.net.Uri;
import android.util.Log;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import rs.core.MpLogger;
import rs.core.MpLoggerKt;
import rs.core.RsError;

import yo.app.AuthorLandscapeWizard;
import yo.host.worker.DownloadLocationInfoWorker;
import yo.host.worker.WeatherDownloadWorker;
import yo.lib.mp.model.YoModel;
import yo.lib.mp.model.landscape.LandscapeInfo;
import yo.lib.mp.model.landscape.LandscapeInfoCollection;

public final class MultiTaskEventHandler implements EventHandler5 {
    // Selects which of the handler bodies in onEvent runs.
    public final int kind;
    /**
     * First object the chosen body works on; its type depends on kind, for example a Picasso
     * instance for kind 14 or a Uri for kind 0.
     */
    public final Object payload;
    /**
     * Second object for the chosen body, such as the URL list for kind 14 or the pick callback for
     * kind 0; each body casts it unchecked.
     */
    public final Object context;

    /**
     * Builds the thumbnail cache-clearing handler (kind 14); urls must hold String entries,
     * because the body casts it to List<String> and parses each one.
     */
    public MultiTaskEventHandler(Picasso picasso, ArrayList urls) {
        this.kind = 14;
        this.payload = picasso;
        this.context = urls;
    }

    public MultiTaskEventHandler(int kind, Object payload, Object context) {
        this.kind = kind;
        this.payload = payload;
        this.context = context;
    }

    /**
     * Builds the photo-pick handler (kind 0), keeping the picked Uri as payload and the callback
     * as context.
     */
    public MultiTaskEventHandler(Uri uri, AuthorLandscapeWizard directory, PickPhotoCallback callback) {
        this.kind = 0;
        this.payload = uri;
        this.context = callback;
    }

    /**
     * Each case ends in a return or a throw, so no case falls through into the next.
     */
    @Override
    public final void onEvent(Object e) {
        switch (kind) {
            case 0: {
                ((IntentExtras) e).getClass();
                // The event carries nothing used here; it is only null-checked before the stored
                // Uri is logged and passed to the wizard with the callback.
                Uri uri = (Uri) payload;
                MpLoggerKt.p("AuthorLandscape.Wizard", "picked photo " + uri);
                AuthorLandscapeWizard.onPhotoPicked(uri, (PickPhotoCallback) context);
                return;
            }
            case 1: {
                Script script = (Script) e;
                ActorBinder binder = (ActorBinder) payload;
                script.getClass();
                // A cancelled script leaves the binder untouched; otherwise the binder is disabled
                // before the context actor is bound to it.
                if (!script.cancelled) {
                    binder.setEnabled(false);
                    binder.bindActor((Actor) context);
                }
                return;
            }
            case 2: {
                ((Number) e).longValue();
                // The event is the elapsed time in milliseconds; for example, 500 ms gives dt =
                // 0.5 seconds.
                long r1 = ((Number) e).longValue();
                SkyLayer s = (SkyLayer) context;
                ClassicCloudField field = s.clouds;
                ArrayList clouds = field.activeClouds;
                float dt = (float) r1 / 1000.0f;
                int size = clouds.size();
                for (int i = 0; i < size; i++) {
                    Object obj = clouds.get(i);
                    obj.getClass();
                    Cloud cloud = (Cloud) obj;
                    // Each cloud's shift is startY times dt, scaled by scale over the cloud's
                    // depth, so deeper clouds move less; with startY 40, dt 0.5, scale 1 and depth
                    // 2, p = 20 × 0.5 = 10.
                    float shift = field.startY * dt;
                    float depth = field.scale / cloud.depth;
                    float p = shift * depth;
                    float candidateX = cloud.getX() + p; // initial position after shifting
                    // wrap if leaving field
                    if (cloud.getX() + SizeUtil.widthOf(cloud) + p < -field.width / 2.0f) {
                        candidateX = field.width / 2.0f;
                    } else if (cloud.getX() + p > field.width / 2.0f) {
                        candidateX = -field.width / 2.0f - SizeUtil.widthOf(cloud);
                    }
                    if (candidateX != cloud.getX()) {
                        cloud.setX(candidateX);
                    }
                }
                return;
            }
            case 3: {
                Script checkScript = (Script) e;
                Actor a2 = (Actor) context;
                checkScript.getClass();
                DoorScript doorScript = (DoorScript) payload;
                Script walkAnimation = doorScript.walkAnimation;
                DoorActor animation = doorScript.house;
                // Without a walk script the body reports a failed check and stops. Otherwise it
                // detaches from the script's cancel listeners, so it runs once per walk.
                if (walkAnimation == null) {
                    StateChecks.fail("Required value was null.");
                    return;
                }
                walkAnimation.cancelListeners.removeListener(this);
                // A cancelled walk ends here with no change to the actor or the door.
                if (walkAnimation.cancelled) {
                    return;
                }
                // Direction 3 is the entering case: the actor is set just past startX in depth,
                // stops colliding, and is moved from the street into the door actor's root, below
                // its other children.
                if (a2.getDirection() == 3) {
                    a2.setWorldZ(doorScript.startX + 2.0f);
                    doorScript.state = 3;
                    a2.collides = false;
                    doorScript.elapsedMs = 0.0f;
                    // Mapping the actor's local origin to global and then into the root's local
                    // space keeps its screen spot after the move; the two components become its
                    // new display x and y.
                    Vector2 global = a2.localToGlobal(new Vector2());
                    Vector2 mapLoc = animation.getRoot().globalToLocal(global);
                    a2.setDobX(mapLoc.components[0]);
                    a2.setDobY(mapLoc.components[1]);
                    // The actor is removed from the street only if the street still holds it,
                    // before it is added under the door root and recorded as an occupant.
                    if (((StreetLife) a2.args.source).checkActorContainment(a2)) {
                        ((StreetLife) a2.args.source).removeActor(a2);
                    }
                    animation.getRoot().addChildAt(a2, 0);
                    animation.occupants.add(a2);
                    animation.setOpen(false);
                } else {
                    a2.setWorldZ(doorScript.endX);
                    doorScript.state = 6;
                    a2.getBody().stop();
                    a2.collides = true;
                    animation.setOpen(false);
                    doorScript.finish();
                }
                return;
            }
            case 4: {
                PendingResponse resp = (PendingResponse) e;
                Task4 finisher = (Task4) context;
                resp.getClass();
                WeatherLoadTask t = (WeatherLoadTask) payload;
                // Logs the finished weather request and any error, leaves the task's finish
                // signal, and marks the finisher done only if it hasn't finished yet.
                StringBuilder sb1 = new StringBuilder("DownloadGeoLocationInfoWorker.onWeatherTaskFinish(), request=");
                sb1.append(t.request);
                MpLoggerKt.p(sb1.toString());
                if (t.getError() != null) {
                    MpLoggerKt.p("error=" + t.getError());
                }
                SignalDispatcher onFinishSignal = t.onFinishSignal;
                onFinishSignal.getClass();
                onFinishSignal.removeListener(this);
                if (!finisher.isFinished()) {
                    finisher.done();
                }
                return;
            }
            case 5: {
                PendingResponse pending1 = (PendingResponse) e;
                pending1.getClass();
                LocationInfoLoadTask job = (LocationInfoLoadTask) payload;
                StringBuilder sb = new StringBuilder("DownloadLocationInfoWorker.onFinish(), request=");
                sb.append(job.request);
                MpLoggerKt.p(sb.toString());
                if (job.getError() != null) {
                    MpLoggerKt.p("error=" + job.getError());
                }
                SignalDispatcher onFinishSignal1 = job.onFinishSignal;
                onFinishSignal1.getClass();
                onFinishSignal1.removeListener(this);
                // A task that wasn't cancelled has its follow-up deferred until the model's save
                // watcher is vacant, through a kind-6 thunk that holds the task and the worker; a
                // cancelled task stops after logging.
                if (!job.isCancelled()) {
                    DownloadLocationInfoWorker worker = (DownloadLocationInfoWorker) context;
                    MpLoggerKt.p("DownloadLocationInfoWorker.taskFinished(), Waiting for Host to finish work");
                    YoModel.INSTANCE.getSaveWatcher().whenVacant(new DispatchingThunk(6, job, worker));
                }
                return;
            }
            case 6: {
                EggView bavView = (EggView) payload;
                // The egg view is shown only while its egg is not found and the landscape context
                // is valid; this is worked out again on every event.
                bavView.setVisible(!bavView.egg.isFound() && ((LandscapeView2) context).getLandscapeContext().valid);
                return;
            }
            case 7: {
                RsTimer dt = (RsTimer) e;
                dt.getClass();

                HorseTrackController horseData = (HorseTrackController) context;
                ScriptTrackTask odometer = (ScriptTrackTask) payload;
                // Elapsed time is read from the wall clock against startTimeMillis, which is then
                // moved forward, so each tick counts only the time since the last one.
                long r3 = System.currentTimeMillis();
                long r5 = r3 - odometer.startTimeMillis;
                float dt2 = (float) r5 / (float) 1000;
                odometer.startTimeMillis = r3;
                // position works as a velocity that grows by 0.98 × dt each tick; the move is that
                // velocity × dt × 20. From rest with dt 0.5, position becomes 0.49 and worldY
                // grows by 0.49 × 0.5 × 20 = 4.9.
                float f3 = 9.8f * dt2 * 0.1f + odometer.position;
                odometer.position = f3;
                float f4 = f3 * dt2 * 20.0f;
                horseData.setWorldY(horseData.getWorldY() + f4);
                // While stopping is set, any positive move sets startRequested.
                if (f4 > 0 && odometer.stopping) {
                    odometer.startRequested = true;
                }
                float y = horseData.getWorldY();
                float position = odometer.speed;
                // speed is the upper limit on worldY: going past it clamps worldY to that value
                // and finishes the task.
                if (y > position) {
                    horseData.setWorldY(position);
                    odometer.finish();
                }
                return;
            }
            case 8: {
                // Ends the horse's idle state first, then resumes the waiting script.
                RsTimer timer = (RsTimer) e;
                timer.getClass();

                ((HorseTrackController) payload).setIdle(false);
                ((Script) context).resume();
                return;
            }
            case 9: {
                RsTimer walkTimer = (RsTimer) e;
                walkTimer.getClass();

                HorseTrackController horse = (HorseTrackController) payload;
                WalkAnimationState state = (WalkAnimationState) context;
                // Each timer tick moves the horse by walkSpeed in world x; the step is per tick
                // and not scaled by elapsed time, so the pace follows the timer's rate.
                horse.setWorldX(horse.getWorldX() + state.walkSpeed);
                return;
            }
            case 10: {
                // Same per-tick x step as kind 9, with the distance taken from the move action's
                // speed.
                RsTimer dt3 = (RsTimer) e;
                dt3.getClass();

                ((HorseTrackController) payload).setWorldX(((HorseTrackController) payload).getWorldX() + ((MoveAction) context).speed);
                return;
            }
            case 11: {
                RsTimer timer2 = (RsTimer) e;
                SteppingWalker walker = (SteppingWalker) context;
                timer2.getClass();

                HorseTrackController horse1 = (HorseTrackController) payload;
                // A disposed horse only logs a severe message with its script and the walker's
                // timer, and doesn't move.
                if (horse1.isDisposed()) {
                    MpLoggerKt.severe("disposed, horse.script=" + horse1.getScript() + ", myTimer=" + walker.timer);
                    return;
                }
                MovieClipPlayer player = walker.animationState.track;
                if (player == null) {
                    throw null;
                }
                // The frame rate follows speedFactor against a base of 30 fps; a factor of 1.5
                // gives 45, truncated to int.
                player.setFps((int) (walker.speedFactor * 30.0f));
                int frame = player.clip.frameIndex;
                // Horses of any variant other than 1, or with the head up, step on every tick. A
                // variant-1 horse with its head down steps only on frames 15 to 39 and 63 to 89,
                // so at frame 50 or 95 it stays in place.
                if (horse1.variant != 1) {
                    horse1.setWorldX(horse1.getWorldX() + walker.stepDistance);
                    return;
                }
                if (!horse1.headDown) {
                    horse1.setWorldX(horse1.getWorldX() + walker.stepDistance);
                    return;
                }
                if (frame >= 15 && (40 > frame || frame >= 63) && frame < 90) {
                    horse1.setWorldX(horse1.getWorldX() + walker.stepDistance);
                }
                return;
            }
            case 12: {
                PendingResponse task = (PendingResponse) e;
                BitmapBackupManager backupMgr = (BitmapBackupManager) payload;
                task.getClass();

                // Both callbacks must be set, or throw null raises NullPointerException. Progress
                // is reported as false, the pending reference is cleared, and then the finish
                // callback runs, in that order.
                ScopeInitializer callback = (ScopeInitializer) backupMgr.progressListener;
                if (callback == null) {
                    throw null;
                }
                callback.invoke(false);
                ((LandscapeMigrationTask) context).getClass();
                backupMgr.pending = null;

                OrganizerTask finalCallback = (OrganizerTask) backupMgr.onFinished;
                if (finalCallback == null) {
                    throw null;
                }
                finalCallback.invoke();
                return;
            }
            case 13: {
                PendingResponse pending = (PendingResponse) e;
                BaseScene part = (BaseScene) context;
                pending.getClass();
                Task4 task = (Task4) payload;
                // A load error is reported with the part's name as a custom key before the preload
                // result is stored.
                RsError r1 = task.getError();
                if (r1 != null) {
                    CrashlyticsReporter rs = Registry.sharedInstance;
                    CrashlyticsReporter.setCustomKey("part.name", part.name);
                    DebugLog.error("error.internal", r1.internalMessage, "LandscapePart load error");
                }
                // noPreloadTask takes the task's success flag. A visible, detached part attaches
                // only when the task succeeded and its parent exists and is attached. preloadTask
                // is cleared at the end.
                part.noPreloadTask = task.isSuccess();
                part.onPreloadTask(task);
                if (part.getVisible() && !part.attached) {
                    BaseScene parent = part.parent;
                    if (parent != null && parent.attached && part.noPreloadTask) {
                        part.attach();
                    }
                }
                part.preloadTask = null;
                return;
            }
            case 14: {
                RsTimer timer = (RsTimer) e;
                timer.getClass();

                Picasso picasso = (Picasso) payload;
                List<String> urls = (List<String>) context;
                // After logging the item count, it goes on only while the shared dispose timer is
                // still set; the timer is stopped and cleared, so a second run finds null and
                // returns early.
                CommonUtils.logWithIndex(urls.size(), "clearCache: items ", "LandscapeThumbnailLoader");
                RsTimer timerRef = LandscapeThumbnailLoader.disposeTimer;
                if (timerRef == null) return;
                timerRef.stop();
                LandscapeThumbnailLoader.disposeTimer = null;
                // Each URL string is parsed to a Uri, and its cached image is invalidated in
                // Picasso.
                if (!urls.isEmpty()) {
                    int i = 0;
                    for (int n = urls.size(); i < n; i++) {
                        picasso.invalidate(Uri.parse(urls.get(i)));
                    }
                }
                MpLoggerKt.p("LandscapeThumbnailLoader", "clearCache: finished");
                return;
            }
            case 15: {
                PendingResponse pending1 = (PendingResponse) e;
                LocationInfoLoadTask job1 = (LocationInfoLoadTask) context;
                pending1.getClass();
                LocationOnboardingController ctrl = (LocationOnboardingController) payload;
                // Before IP detection has started, the result is posted to the main handler as a
                // kind-8 action rather than handled now; after it has started, the controller
                // handles the result directly.
                if (!ctrl.ipDetectionStarted) {

                    EngineLocator.main().post(new MultiActionLambda2(8, ctrl, job1));
                    return;
                }
                ctrl.onIpLocationTaskFinished(job1);
                return;
            }
            case 16: {
                PendingResponse pending2 = (PendingResponse) e;
                MainFragment fragment = (MainFragment) context;
                pending2.getClass();
                LandscapeImportTask importTask = (LandscapeImportTask) payload;
                String landscapeId = importTask.resultPath;
                // A null result path means the import failed: it is logged and nothing else
                // happens. Cancelled imports and disposed fragments are also ignored.
                if (landscapeId == null) {
                    MpLoggerKt.severe("landscape import error");
                    return;
                }
                if (importTask.isCancelled() || fragment.isDisposed) return;
                // A still-running pending task on the fragment is cancelled before the new open
                // task takes its place.
                Task4 t = fragment.pendingTimer;
                if (t != null && t.isRunning()) {
                    t.cancel();
                }
                String str = landscapeId.toString();
                MpLoggerKt.p("MainFragment", "importing landscape finished - " + landscapeId);
                HudScreenBase hud = fragment.getWindowController().getGlView();
                LandscapePresenter presenter = hud.getLandscapeNest();
                // The imported landscape is opened through the wait screen, and the open task is
                // stored as the fragment's pending task.
                OpenLandscapeTask t2 = new OpenLandscapeTask(presenter, str);
                fragment.pendingTimer = t2;
                fragment.getWindowController().getGlView().getWaitScreenController().execute(t2, true);

                // With no scene instance there is no handler to call, and only the error is
                // logged.
                Scene sys = Scene.instance;
                if (sys != null) {
                    ((HandlerScheduler) sys.target).cancelPost(new LandscapeTask3(fragment, str, 1));
                } else {
                    Log3.error("RsSystemContext is not initialized. Call RsSystemContext.initialize(Context) in main Activity.onCreate()");
                }
                return;
            }
            case 17: {
                ((EventWrapper) e).getClass();
                ((Actor) payload).controlPoint();
                PlatformWalkState state = (PlatformWalkState) context;
                // After the actor's control point updates, only a running state in state 1 that
                // isn't looping is clamped to its target depth.
                if (state.isRunning() && state.state == 1 && !state.looping) {
                    state.clampToTargetZ();
                    return;
                }
                return;
            }
            case 18: {
                Script walkCheck = (Script) e;
                Actor a = (Actor) context;
                walkCheck.getClass();
                ManCafeEntranceScript manCafeScript = (ManCafeEntranceScript) payload;
                Script walkScript1 = manCafeScript.walkScript;
                Chair chair = manCafeScript.chairSpot;
                // walkScript is read on two separate lines, and each read must be non-null or
                // throw null raises NullPointerException.
                if (walkScript1 == null) {
                    throw null;
                }
                walkScript1.cancelListeners.removeListener(this);
                if (manCafeScript.walkScript == null) {
                    throw null;
                }
                if (manCafeScript.walkScript.cancelled) {
                    return;
                }
                // Mode 3 sets a 500 ms delay, switches the body to the Profile armature, restarts
                // the walk animation from index 0 and turns the actor to the chair's direction.
                if (manCafeScript.mode == 3) {
                    manCafeScript.delayMs = 500L;
                    a.getBody().selectArmature("Profile");
                    DisplayObjectGroup animator = a.getBody().current;
                    if (animator == null) {
                        StateChecks.fail("Required value was null.");
                        return;
                    }
                    ArmatureAnimator motion = animator.context;
                    a.getBody().stop();
                    motion.startAnimation(0, "walk");
                    a.setDirection(chair.direction);
                    return;
                }
                // In other modes the chair is freed, with a severe log if it wasn't marked busy;
                // the actor stops sitting and roams again, and the script goes on to onArrived.
                if (!chair.busy) {
                    MpLoggerKt.severe("ManCafeEntranceScript.onWalkFinish(), the chair is NOT busy");
                }
                chair.busy = false;
                a.sitting = false;
                a.roaming = true;
                manCafeScript.onArrived();
                return;
            }
            case 19: {
                ((EventWrapper) e).getClass();
                ((Actor) payload).controlPoint();
                WalkScript walkScript = (WalkScript) context;
                // Clamps to target depth only for a walk that is running and not finishing.
                if (walkScript.running && !walkScript.finishing) {
                    walkScript.clampToTargetZ();
                }
                return;
            }
            case 20: {
                PendingResponse resp1 = (PendingResponse) e;
                ValueHolder3 holder = (ValueHolder3) context;
                resp1.getClass();
                // On success the landscape info's redownload flag is cleared and applied, then the
                // whole collection is applied; on failure nothing changes.
                if (((BackgroundTask) payload).isSuccess()) {
                    ((LandscapeInfo) holder.value).setRedownloadPending(false);
                    ((LandscapeInfo) holder.value).apply();
                    LandscapeInfoCollection.apply();
                }
                return;
            }
            case 21: {
                PendingResponse pending3 = (PendingResponse) e;
                pending3.getClass();
                CompositeTask composite = (CompositeTask) payload;
                // The fader's view refreshes only after the composite task succeeded and while the
                // fader isn't disposed.
                if (composite.isSuccess()) {
                    NightViewFader fader = (NightViewFader) context;
                    if (!fader.disposed) {
                        fader.updateView();
                    }
                }
                return;
            }
            case 22: {
                Boolean isIn = (Boolean) e;
                Train train = (Train) payload;
                // The Boolean event picks the branch: when true, the steam must exist or
                // NullPointerException is thrown, it loops, and the steam sound plays at volume 1.
                // Steam intensity is set to 1 in both branches.
                if (isIn) {
                    Smoke steam = train.steam;
                    if (steam == null) {
                        throw null;
                    }
                    steam.looping = isIn;
                    train.setSteamIntensity(1.0f);
                    ((TrainLocomotive) context).setTrackSound("train/train_steam", 1.0f);
                    return;
                }
                train.setSteamIntensity(1.0f);
                return;
            }
            case 23: {
                DisplayEvent disp = (DisplayEvent) e;
                disp.getClass();
                TrainLocomotive train1 = (TrainLocomotive) payload;
                // When the locomotive is disposed, this handler leaves the disposal signal and
                // removes the landscape's train listener from the state signal, so neither fires
                // again for that locomotive.
                SignalDispatcher onDisposed = train1.onDisposed;
                onDisposed.getClass();
                onDisposed.removeListener(this);
                train1.stateSignal.remove(((TrainLandscape) context).trainListener);
                return;
            }
            case 24: {
                PendingResponse resp2 = (PendingResponse) e;
                TrackHolder holder1 = (TrackHolder) payload;
                resp2.getClass();
                // Metrics are read only on success, and are queued on the sprite's renderer as a
                // kind-3 action rather than applied here.
                if (holder1.isSuccess()) {
                    Metrics m = holder1.getMetrics();
                    Sprite s = (Sprite) context;
                    s.getRenderer().queueEvent(new ActorIdleAction2(3, m));
                }
                return;
            }
            case 25: {
                PendingResponse output = (PendingResponse) e;
                NativeBannerController bannerCtrl = (NativeBannerController) payload;
                output.getClass();
                CompositeTask composite1 = (CompositeTask) context;
                // The controller's listener reference is cleared, then the load state becomes
                // SUCCESS or ERROR to match the composite task's result.
                boolean success = composite1.isSuccess();
                Log.w("Radar::WeatherCellsController", "weather load finished: success=" + success);
                bannerCtrl.listener = null;
                MpLogger.INSTANCE.getRd();
                ObservableValue2 data = (ObservableValue2) bannerCtrl.host;
                if (!success) {
                    data.setValue(LoadState.ERROR);
                    return;
                }
                data.setValue(LoadState.SUCCESS);
                return;
            }
            case 26: {
                PendingResponse out = (PendingResponse) e;
                Task4 t3 = (WeatherLoadTask) payload;
                out.getClass();
                SignalDispatcher onFinishSignal2 = t3.onFinishSignal;
                onFinishSignal2.getClass();
                onFinishSignal2.removeListener(this);
                // As in kind 5, a weather task that wasn't cancelled has its follow-up deferred
                // until the save watcher is vacant, through a kind-0 callback holding the task and
                // the worker.
                if (!t3.isCancelled()) {
                    YoModel m = YoModel.INSTANCE;
                    m.getSaveWatcher().whenVacant(new TaskCallback(0, t3, (WeatherDownloadWorker) context));
                    return;
                }
                return;
            }
            default: {
                // Any kind outside 0 to 26 lands here: unless the screen is disposed, the white
                // alpha source fades toward 1 over 2000 ms.
                if (!((LandscapeViewScreen) payload).isDisposed()) {
                    AlphaSource whiteFader = ((SkyModel) context).whiteAlphaSource;
                    whiteFader.setTarget(1.0f);
                    whiteFader.setDuration(2000L);
                    whiteFader.start();
                }
                return;
            }
        }
    }
}
