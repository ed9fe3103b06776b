/*
 * Routes one callback from signals, timers and task finishes to one of about thirty handlers. The
 * int kind picks the branch, and target is the object that branch acts on, cast to the type it
 * expects. Each branch also casts the event argument, so an instance must be registered where the
 * payload fits its kind. Several branches remove this listener from the dispatcher that called
 * them, so they run only once. Many branches check a disposed or cancelled flag first, so late
 * events do nothing.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;

import rs.core.MpLoggerKt;
import rs.core.RsError;

import yo.app.AuthorLandscapeWizard;
import yo.lib.mp.model.YoModel;
import yo.lib.mp.model.landscape.eggHunt.EggHuntModel;
import yo.lib.mp.model.options.EggHuntOptions;

public final class TaskEventHandler2 implements EventHandler5 {
    public final int kind;
    public final Object target;

    /**
     * The wizard argument is not stored; this sets kind 10, the photo-pick branch, with the
     * callback as target.
     */
    public TaskEventHandler2(AuthorLandscapeWizard wizard, PickPhotoCallback callback) {
        this.kind = 10;
        this.target = callback;
    }

    /**
     * obj becomes target and i becomes the kind; the pair must match one of the branches in
     * onEvent.
     */
    public TaskEventHandler2(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onEvent(Object obj) {
        switch (this.kind) {
            case 0:
                Event event = (Event) obj;
                AirplaneActor airplaneActor = (AirplaneActor) this.target;
                // A disposed airplane ignores the event.
                if (!airplaneActor.isDisposed()) {
                    Object obj2 = event.data;
                    obj2.getClass();
                    WeatherChangeFlags weatherChangeFlags = (WeatherChangeFlags) obj2;
                    // Only a full change or a light change recolors the plane, using a distance
                    // 1000 past the plane's own, and then applies the transform.
                    if (weatherChangeFlags.allChanged || weatherChangeFlags.lightChanged) {
                        float distanceMeters = airplaneActor.getDistanceMeters() + 1000.0f;
                        float[] colorTransform = airplaneActor.requestColorTransform();
                        LandscapeContext.updateColorTransform(airplaneActor.landscapeView.getLandscapeContext(), colorTransform, distanceMeters, null, 12);
                        airplaneActor.applyColorTransform();
                        break;
                    }
                }
                break;
            case 1:
                Event event2 = (Event) obj;
                InvalidatablePanel multiPanelController = (InvalidatablePanel) this.target;
                event2.getClass();
                Object obj3 = event2.data;
                obj3.getClass();
                WeatherChangeFlags weatherChangeFlags2 = (WeatherChangeFlags) obj3;
                // A full change, a weather change or a present moment delta invalidates the panel;
                // other changes leave it alone.
                if (weatherChangeFlags2.allChanged || weatherChangeFlags2.weatherChanged) {
                    multiPanelController.invalidate();
                } else {
                    ShowFlags showFlags = weatherChangeFlags2.momentDelta;
                    if ((showFlags != null ? Boolean.valueOf(showFlags.weather) : null) != null) {
                        multiPanelController.invalidate();
                    }
                }
                break;
            case 2:
                WarningButton warningButton = (WarningButton) this.target;
                // The ReadyTaskAction is posted to the button's thread controller instead of
                // running inline.
                warningButton.getThreadController().post(new ReadyTaskAction(warningButton, 3));
                break;
            case 3:
                ((RsTimer) obj).getClass();
                AnimatedIcon fadeEffect = (AnimatedIcon) this.target;
                float width = fadeEffect.viewWidth;
                Cloud cloud = fadeEffect.model;
                float height = fadeEffect.viewHeight;
                // A disposed effect does not animate.
                if (!fadeEffect.isDisposed()) {
                    int i = NumberFormats.ZERO;
                    long now = System.currentTimeMillis();
                    long startTime = fadeEffect.startTime;
                    long elapsed = now - startTime;
                    fadeEffect.elapsed = elapsed;
                    DisplayObject displayObject = fadeEffect.view;
                    // Fade in for two seconds, hold, then fade out for two seconds and dispose
                    if (elapsed >= 2000) {
                        float duration = fadeEffect.duration;
                        // Example with duration 10000: elapsed 5000 holds the view fully shown;
                        // 11000 gives fadeOutTime 1000, halfway through the fade-out; 12000
                        // reaches 2000, sets the cloud image alpha back to 1 and disposes.
                        if (elapsed > duration) {
                            float fadeOutTime = elapsed - duration;
                            if (fadeOutTime >= 2000.0f) {
                                cloud.image.setAlpha(1.0f);
                                LogUtils.putFlag("disposed", fadeEffect.isDisposed());
                                if (!fadeEffect.isDisposed()) {
                                    fadeEffect.dispose();
                                }
                            } else {
                                // The view fades out while the cloud image fades back in, so the
                                // two alphas always sum to 1.
                                float fadeOut = AnalyticsHolder.mapRange(fadeOutTime, 0.0f, 2000.0f, 0.0f, 1.0f);
                                displayObject.setAlpha(1.0f - fadeOut);
                                cloud.image.setAlpha(fadeOut);
                            }
                        } else {
                            // In the hold stage the view takes the effect's color transform, and
                            // the cloud image is hidden.
                            displayObject.setColorTransform(fadeEffect.colorTransform);
                            cloud.image.setAlpha(0.0f);
                        }
                    } else {
                        // During fade-in the view is made visible and crossfades against the cloud
                        // image.
                        displayObject.setVisible(true);
                        float fadeIn = AnalyticsHolder.mapRange(elapsed, 0.0f, 2000.0f, 0.0f, 1.0f);
                        displayObject.setAlpha(fadeIn);
                        cloud.image.setAlpha(1.0f - fadeIn);
                    }
                    // Scale fits the cloud image height to the view height and is negated on x
                    // when mirrored. For example, image height 50 over view height 100 gives 0.5,
                    // or -0.5 on x.
                    float direction = fadeEffect.mirrored ? -1.0f : 1.0f;
                    float scale = cloud.image.getHeight() / height;
                    fadeEffect.setScaleX(scale * direction);
                    fadeEffect.setScaleY(1.0f * scale);
                    float pivotX = width / 2.0f;
                    fadeEffect.setPivotX(pivotX);
                    float pivotY = height / 2.0f;
                    fadeEffect.setPivotY(pivotY);
                    // The swing is sin of the elapsed seconds times swingAmplitude in degrees,
                    // converted to radians; an amplitude of 5 swings between about -0.087 and
                    // 0.087.
                    fadeEffect.setRotation((float) ((float) (Math.sin(fadeEffect.elapsed / 1000.0f) * fadeEffect.swingAmplitude) * 3.141592653589793d / 180.0d));
                    // The bob moves y 2 units to either side of the half-height pivot, at twice
                    // the swing frequency.
                    float y = pivotY + ((float) (Math.sin((fadeEffect.elapsed * 2.0f) / 1000.0f) * 2.0d));
                    fadeEffect.setX(pivotX);
                    fadeEffect.setY(y);
                    break;
                }
                break;
            case 4:
                Event event3 = (Event) obj;
                ValueTracker valueTracker = (ValueTracker) this.target;
                WindSoundController windSoundController = valueTracker.processor;
                ModelSnapshot modelSnapshot = valueTracker.channel;
                LandscapeContext landscapeContext = valueTracker.context;
                Object obj4 = event3.data;
                obj4.getClass();
                WeatherChangeFlags weatherChangeFlags3 = (WeatherChangeFlags) obj4;
                // lastValue caches the wind speed. A full or weather change refreshes it every
                // time, but a moment-only change updates the snapshot and volume only when the
                // speed differs: 3.0 then 3.0 does nothing, while 3.0 then 5.0 updates.
                if (weatherChangeFlags3.allChanged || weatherChangeFlags3.weatherChanged) {
                    valueTracker.lastValue = landscapeContext.model.weather.wind.speed.value;
                    modelSnapshot.invalidate();
                    windSoundController.updateVolume();
                } else {
                    ShowFlags showFlags2 = weatherChangeFlags3.momentDelta;
                    if (showFlags2 != null && showFlags2.weather) {
                        double windSpeed = landscapeContext.model.weather.wind.speed.value;
                        if (valueTracker.lastValue != windSpeed) {
                            valueTracker.lastValue = windSpeed;
                            modelSnapshot.invalidate();
                            windSoundController.updateVolume();
                        }
                    }
                }
                break;
            case 5:
                PendingResponse pendingResponse = (PendingResponse) obj;
                pendingResponse.getClass();
                TextureLoadTask textureLoadTask = (TextureLoadTask) this.target;
                // The load reference is cleared first, whatever happens next.
                textureLoadTask.loadTask = null;
                // Cancellation of this task is only logged here, and processing goes on to the
                // checks below.
                if (textureLoadTask.isCancelled()) {
                    MpLoggerKt.severe("onBitmapLoadFinish, this task cancelled");
                }
                Task4 loadedTask = pendingResponse.getTask();
                loadedTask.getClass();
                LoadTask3 loadTask3 = (LoadTask3) loadedTask;
                SignalDispatcher signalDispatcher = loadTask3.onFinishSignal;
                signalDispatcher.getClass();
                // Unsubscribing makes this branch handle each load's finish once.
                signalDispatcher.removeListener(this);
                Metrics metrics = textureLoadTask.getMetrics();
                Renderer2 renderer2 = metrics.manager.renderer;
                // Checks run in order: disposed renderer, cancelled load, load error, then missing
                // bitmap; only the missing-bitmap case builds a detailed message.
                if (renderer2.disposed) {
                    textureLoadTask.errorFinish(new RsError("error", "renderer is disposed", (String) null));
                } else if (loadTask3.isCancelled()) {
                    textureLoadTask.cancel();
                } else if (loadTask3.getError() != null) {
                    loadTask3.release();
                } else {
                    RsBitmap rsBitmap = loadTask3.bitmap;
                    if (rsBitmap == null) {
                        BitmapTexture bitmapTexture = (BitmapTexture) textureLoadTask.texture;
                        bitmapTexture.getClass();
                        String textureName = bitmapTexture.name;
                        RsError error = loadTask3.getError();
                        boolean cancelled = loadTask3.isCancelled();
                        boolean finished = loadTask3.isFinished();
                        String message = "SimpleTextureLoadTask.onBitmapLoadFinish(), task.getBitmap() is null, name="
                                + textureName + ", error=" + error + ", cancelled=" + cancelled + ", finished=" + finished;
                        MpLoggerKt.severe(message);
                        loadTask3.release();
                        textureLoadTask.errorFinish(new RsError("error", message, (String) null));
                    } else {
                        // The bitmap is handed on only when the metrics are live and the texture
                        // has no source yet; otherwise it reaches the release below.
                        if (!metrics.isDisposed) {
                            BitmapTexture bitmapTexture2 = (BitmapTexture) textureLoadTask.texture;
                            bitmapTexture2.getClass();
                            if (bitmapTexture2.source == null) {
                                // With copyFormat set, the metrics take the pixel format reported
                                // by the load task.
                                if (textureLoadTask.copyFormat) {
                                    metrics.pixelFormat = loadTask3.pixelFormat;
                                }
                                // Two steps follow: a kind 2 SwitchTask2 is posted to the
                                // renderer's thread controller, and a second SwitchTask2 carrying
                                // the metrics and load task is queued as a renderer event.
                                CallbackScheduler callbackScheduler = renderer2.getThreadController();
                                SwitchTask2 switchTask = new SwitchTask2(2, textureLoadTask, rsBitmap);
                                ((DelayedCallbackQueue) callbackScheduler).post(switchTask);
                                renderer2.queueEvent(new SwitchTask2(metrics, textureLoadTask, rsBitmap, loadTask3));
                                break;
                            }
                        }
                        Metrics metrics2 = textureLoadTask.texture;
                        metrics2.getClass();
                        MpLoggerKt.p("rare case to release bitmap, bitmapTexture.name=" + ((BitmapTexture) metrics2).name);
                        loadTask3.release();
                        break;
                    }
                }
                break;
            case 6:
                BaseGuide baseGuide = (BaseGuide) obj;
                baseGuide.getClass();
                // finishRequested is read before dispose so the decision uses the guide's state at
                // finish; only a guide that finished without that request leads to the update
                // offer.
                boolean wasCancelled = baseGuide.finishRequested;
                baseGuide.dispose();
                FlexibleUpdateGuide flexibleUpdateGuide = (FlexibleUpdateGuide) this.target;
                flexibleUpdateGuide.currentGuide = null;
                if (!wasCancelled) {
                    flexibleUpdateGuide.shouldOfferUpdate();
                    break;
                }
                break;
            case 7:
                SoundEffect soundEffect = (SoundEffect) this.target;
                // Volume is applied before playback is updated.
                soundEffect.applyVolume();
                soundEffect.updatePlayback();
                break;
            case 8:
                SoundStream soundStream = (SoundStream) this.target;
                if (!soundStream.disposed) {
                    soundStream.update();
                    break;
                }
                break;
            case 9:
                // Checks that this runs on the main thread before the effect is touched.
                EngineLocator.main().checkThread();
                SoundEffect2 soundEffect2 = (SoundEffect2) this.target;
                if (!soundEffect2.disposed) {
                    soundEffect2.updateAutoPause();
                    break;
                }
                break;
            case 10:
                IntentExtras intentExtras = (IntentExtras) obj;
                PickPhotoCallback pickPhotoCallback = (PickPhotoCallback) this.target;
                intentExtras.getClass();
                Intent intent = intentExtras.intent;
                // A null intent and an intent without data both mean nothing was picked, and the
                // callback receives null.
                Uri data = intent != null ? intent.getData() : null;
                if (data != null) {
                    MpLoggerKt.p("AuthorLandscape.Wizard", "picked photo " + data);
                    AuthorLandscapeWizard.onPhotoPicked(data, pickPhotoCallback);
                    break;
                }
                pickPhotoCallback.invoke(null);
                break;
            case 11:
                EventWrapper eventWrapper = (EventWrapper) obj;
                eventWrapper.getClass();
                WindowPreloadTask preloadController = (WindowPreloadTask) this.target;
                SignalDispatcher signalDispatcher2 = preloadController.getGlSurface().onSurfaceCreated;
                signalDispatcher2.getClass();
                // Unsubscribes first so the surface-created setup runs only once.
                signalDispatcher2.removeListener(this);
                MpLoggerKt.p("win.preload.onGLSurfaceCreated(), threadController=" + preloadController.getGlSurface().getThreadController());
                StoreType storeType = StoreFeatures.storeType;
                String storeInfo = InputStreamSource.describe();
                MpLoggerKt.p("Store=" + storeType + "\n" + storeInfo);
                YoWindowApp yoWindowApp = preloadController.app;
                DelayedCallbackQueue threadController = (DelayedCallbackQueue) preloadController.getGlSurface().getThreadController();
                yoWindowApp.getClass();
                threadController.getClass();
                // The surface's thread controller becomes the app's GL thread controller, and the
                // StageHost built next wraps that surface under the app's name.
                yoWindowApp.glThreadController = (GlThreadController) threadController;
                String appId = yoWindowApp.name;
                yoWindowApp.glView = new StageHost(preloadController.app, preloadController.getGlSurface(), appId);
                yoWindowApp.getStage().init();
                // isReady is set only after the stage is initialized.
                yoWindowApp.isReady = true;
                // The window's GL surface is created (win.isGlSurfaceCreated, which TaggedDispatcher kind 10 and the preload's finish read).
                yoWindowApp.windowOpen = true;
                HudScreenBase hudScreen = yoWindowApp.getStage();
                ResourceIds stage = hudScreen.getRoot();
                stage.setName("App stage");
                stage.setBackgroundColor(1146545);
                ScaleProvider scaleProvider = yoWindowApp.getStage().getRoot().getScaleProvider();
                scaleProvider.getClass();
                // The stage root's scale comes from an AppScaleStrategy over the app.
                scaleProvider.scaleStrategy = new AppScaleStrategy(yoWindowApp);
                Renderer2 megaRenderer = ((StageHost) yoWindowApp.getStage()).surface.renderer;
                // The UI load task gets the ui/tutorial atlas as a child, whose finish callback is
                // a kind 15 PromiseLambdaTask over that atlas task and this controller.
                UiAtlasLoadTask uiLoadTask = FlowBuilder.createUiLoadTask(megaRenderer);
                uiLoadTask.setName("App.uiLoadTask");
                Task4 textureAtlasLoadTask = new TextureAtlasLoadTask(megaRenderer, "ui/tutorial", 2);
                textureAtlasLoadTask.setOnFinishCallbackFun(new PromiseLambdaTask(15, textureAtlasLoadTask, preloadController));
                uiLoadTask.add(textureAtlasLoadTask);
                preloadController.uiAtlasTask = uiLoadTask;
                // Once the UI atlas is loaded the stage gets its UI and theme (glOnUiLoadFinish).
                uiLoadTask.onFinishCallback = preloadController.onLocationChange;
                // The landscapes draw with the surface's renderer, follow the window's live moment
                // and play their sounds through the window's sound manager.
                preloadController.landscapeContext = new LandscapeContext(megaRenderer, yoWindowApp.getGlView().model.liveModel, yoWindowApp.getSoundManager());
                // The model records the main landscape load task, and a new EggHuntModel is built
                // from the egg hunt options JSON.
                preloadController.getModel().landscapeLoadTask = preloadController.getMainLoadLandscapeTask();
                preloadController.getModel().eggHuntModel = new EggHuntModel(EggHuntOptions.INSTANCE.getJsonString());
                // The landscape context's egg hunt is the same model (LocationPreloadAction kind 1 and
                // the window's landscape controller read it there).
                preloadController.getLandscapeContext().eggHunt = preloadController.getModel().eggHuntModel;
                // The optional model-ready hook runs only after the model has its landscape task
                // and egg hunt.
                ScopeInitializer modelReadyCallback = preloadController.onModelReady;
                if (modelReadyCallback != null) {
                    modelReadyCallback.invoke(preloadController.getModel());
                }
                AnalyticsHolder.initialize();
                // A wait screen bound to the stage's renderer gets the app's bottom margin and is
                // added to the root, shown and started before preloading begins.
                TargetInfo targetInfo = new TargetInfo(((StageHost) hudScreen).surface.renderer);
                targetInfo.name = "WaitScreenController.App";
                hudScreen.waitScreenController = targetInfo;
                int bottomMargin = yoWindowApp.waitScreenBottomMargin;
                WaitScreenWidget waitScreenWidget = targetInfo.widget;
                waitScreenWidget.bottomMargin = bottomMargin;
                stage.addChild(waitScreenWidget);
                waitScreenWidget.setVisible(true);
                targetInfo.start();
                // glPreloadTask groups the stage's lazy task, the UI load, the main landscape load
                // and a manual location-selection task. The landscape finish callback is set
                // before that task is added.
                preloadController.glPreloadTask = new CompositeTask();
                preloadController.glPreloadTask.setName("glPreloadTask");
                CompositeTask value = (CompositeTask) stage.taskHolder.lazyTask.getValue();
                CompositeTask compositeTask = preloadController.glPreloadTask;
                if (compositeTask == null) {
                    AppUtilsKt.throwUninitialized("glPreloadTask");
                    throw null;
                }
                compositeTask.add(value);
                compositeTask.add(uiLoadTask);
                preloadController.getMainLoadLandscapeTask().onFinishCallback = preloadController.landscapeLoadFinishCallback;
                CompositeTask compositeTask2 = preloadController.glPreloadTask;
                if (compositeTask2 == null) {
                    AppUtilsKt.throwUninitialized("glPreloadTask");
                    throw null;
                }
                compositeTask2.add(preloadController.getMainLoadLandscapeTask());
                preloadController.glWaitLocationSelection = new ManualTask();
                preloadController.glWaitLocationSelection.setName("glLocationSelectedTask");
                CompositeTask compositeTask3 = preloadController.glPreloadTask;
                if (compositeTask3 == null) {
                    AppUtilsKt.throwUninitialized("glPreloadTask");
                    throw null;
                }
                ManualTask locationSelectionTask = preloadController.glWaitLocationSelection;
                if (locationSelectionTask == null) {
                    AppUtilsKt.throwUninitialized("glWaitLocationSelection");
                    throw null;
                }
                compositeTask3.add(locationSelectionTask);
                // The location-selection task starts at once, and then the whole composite is
                // added to this controller.
                Task4 task4 = preloadController.glWaitLocationSelection;
                if (task4 != null) {
                    task4.start();
                    CompositeTask compositeTask4 = preloadController.glPreloadTask;
                    if (compositeTask4 == null) {
                        AppUtilsKt.throwUninitialized("glPreloadTask");
                        throw null;
                    }
                    preloadController.add(compositeTask4);
                    // If the controller has already started, onLocationKnown runs now; after that
                    // a kind 13 TaskInvoker is posted to the main thread.
                    if (preloadController.started) {
                        preloadController.onLocationKnown();
                    }
                    EngineLocator.main().post(new TaskInvoker(preloadController, 13));
                } else {
                    AppUtilsKt.throwUninitialized("glWaitLocationSelection");
                    throw null;
                }
                break;
            case 12:
                Event event4 = (Event) obj;
                WaterPlayer waterPlayer = (WaterPlayer) this.target;
                Object obj5 = event4.data;
                obj5.getClass();
                DirtyFlags2 dirtyFlags2 = (DirtyFlags2) obj5;
                // Ice is updated on a full change or whenever a context delta is present.
                if (dirtyFlags2.all || dirtyFlags2.contextDelta != null) {
                    waterPlayer.updateIce();
                    break;
                }
                break;
            case 13:
                Number number = (Number) obj;
                RetryController retryController = (RetryController) this.target;
                int code = number.intValue();
                // The number is a code. Code 5 fails the pending callback with a translated error
                // and resets the callback, sets attempt to -1 and clears the request. Code 11
                // retries, code 20 stops listening to the holder's state signal, and other codes
                // are ignored.
                if (code != 5) {
                    if (code != 11) {
                        if (code == 20) {
                            ((Signal) ((ModelHolder) retryController.holder).state).removeListener(this);
                        }
                    } else {
                        retryController.retry();
                    }
                } else {
                    // A missing callback at code 5 is reported through throwIllegalState.
                    Callback2 callback2 = (Callback2) retryController.callback;
                    if (callback2 != null) {
                        callback2.invoke(new RsError("error", LocaleManager.translate("Error"), (String) null));
                        retryController.callback = null;
                        retryController.attempt = -1;
                        retryController.request = null;
                    } else {
                        ThrowHelpers.throwIllegalState("Required value was null.");
                    }
                }
                break;
            case 14:
                Event event5 = (Event) obj;
                event5.getClass();
                ((AbstractLandscapeActor) this.target).onEvent(event5);
                break;
            case 15:
                BaseGuide baseGuide2 = (BaseGuide) obj;
                baseGuide2.getClass();
                LandscapeGuidePrompt landscapeGuidePrompt = (LandscapeGuidePrompt) this.target;
                LandscapesDiscoveryGuide landscapesDiscoveryGuide = landscapeGuidePrompt.sheet;
                // sheet must be set. If the guide had finishRequested set, onSkipped is called
                // before the sheet is cleared, and finishGuide runs only when the prompt has
                // started.
                if (landscapesDiscoveryGuide != null) {
                    MpLoggerKt.p("cancelled=" + landscapesDiscoveryGuide.finishRequested);
                    if (landscapesDiscoveryGuide.finishRequested) {
                        landscapeGuidePrompt.onSkipped();
                    }
                    landscapeGuidePrompt.sheet = null;
                    if (landscapeGuidePrompt.started) {
                        landscapeGuidePrompt.finishGuide();
                        break;
                    }
                } else {
                    ThrowHelpers.throwIllegalState("Required value was null.");
                }
                break;
            case 16:
                WizardResult storageDialogResult = (WizardResult) obj;
                storageDialogResult.getClass();
                AppSettings.generalGroup.getClass();
                TimerSettings timerSettings = AppSettings.authoredLandscapesAndroidQMigrationGuide;
                StorageGuide storageGuide = (StorageGuide) this.target;
                // The wizard must be set. Its showAgain choice is saved to the migration guide
                // setting, the guide moves on unless it has already finished, and an OK result
                // then starts a StorageMigrationTask.
                StoragePermissionWizard storagePermissionWizard = (StoragePermissionWizard) storageGuide.wizard;
                if (storagePermissionWizard != null) {
                    timerSettings.setShow(storagePermissionWizard.showAgain);
                    storageGuide.wizard = null;
                    if (!storageGuide.finished) {
                        storageGuide.next();
                        if (WizardResult.OK == storageDialogResult) {
                            new StorageMigrationTask().start();
                        }
                    }
                } else {
                    ThrowHelpers.throwIllegalState("Required value was null.");
                }
                break;
            case 17:
                ((RsTimer) obj).getClass();
                RetryTask retryTask = (RetryTask) this.target;
                // Each timer tick logs the repeater name and runs its action once.
                MathUtils.logConcat("AutoRepeater.onRetryTick(), name=", retryTask.name);
                retryTask.action.invoke();
                break;
            case 18:
                Script script = (Script) obj;
                script.getClass();
                // A cancelled script ends here with no follow-up.
                if (!script.cancelled) {
                    AbductionBase abductionBase = (AbductionBase) this.target;
                    Precipitation precipitation = abductionBase.getContext().model.weather.sky.precipitation;
                    // Precipitation counts as heavy when it is present with an intensity other
                    // than light.
                    boolean noHeavyPrecipitation = !precipitation.hasPrecipitation() || Checks.equalsNullSafe(precipitation.intensity, "light");
                    // An abduction needs sun elevation below -6, no heavy precipitation, and a
                    // random draw below the chance. Because elevation is already below -6, the
                    // inner twilight test is false, so the chance is 0.1 when the light tint is
                    // dark and 0.01 otherwise. A draw of 0.05, for example, passes only when dark.
                    if (abductionBase.getContext().liveModel.sunMoon.getSunMoonState().sun.elevation < -6.0d && noHeavyPrecipitation && RandomGenerator.PROVIDER.nextFloat() < (!(abductionBase.getContext().liveModel.sunMoon.getSunMoonState().sun.elevation <= 1.0d && abductionBase.getContext().liveModel.sunMoon.getSunMoonState().sun.elevation > -6.0d) ? ((TintController) abductionBase.lightTint.getValue()).isDark() ? 0.1f : 0.01f : 1.0f)) {
                        // onAbductionStart runs from the callback given to loadSpine.
                        abductionBase.loadSpine((Callback2) loaded -> { abductionBase.onAbductionStart(); return kotlin.Unit.INSTANCE; });
                        break;
                    } else {
                        // When the test fails, a fade is scheduled instead.
                        abductionBase.scheduleFade();
                        break;
                    }
                }
                break;
            case 19:
                EventWrapper eventWrapper2 = (EventWrapper) obj;
                ArrayList arrayList = ((BackgroundRequestLog) this.target).timestamps;
                RequestFailure requestFailure = (RequestFailure) eventWrapper2;
                AuthorLandscapeState instance = AuthorLandscapeState.INSTANCE;
                // The background monitor must be initialized, or throwUninitialized is called.
                if (AuthorLandscapeState.applicationBackgroundMonitor == null) {
                    AppUtilsKt.throwUninitialized("applicationBackgroundMonitor");
                    throw null;
                }
                boolean inBackground = ApplicationBackgroundMonitor.isInBackground();
                String url = requestFailure.message;
                // A failure whose message contains &background& returns at once, before any
                // recording or pruning.
                if (url == null || !url.contains("&background&")) {
                    Date date = new Date();
                    // A timestamp is kept only for a failure that happens in the background while
                    // aggressive background downloads are not allowed.
                    if (inBackground && !YoModel.remoteConfig.isAggressiveBackgroundDownloadAllowed()) {
                        DateHolder dateHolder = new DateHolder();
                        dateHolder.timestamp = date;
                        arrayList.add(dateHolder);
                    }
                    // Drop entries older than one hour
                    int size = arrayList.size();
                    for (int i2 = 0; i2 < size; i2++) {
                        if (((DateHolder) arrayList.get(i2)).timestamp.getTime() + 3600000 < date.getTime()) {
                            arrayList.remove(0);
                            i2--;
                            size--;
                        }
                    }
                    break;
                } else {
                    return;
                }
            case 20:
                Script script2 = (Script) obj;
                script2.getClass();
                SignalDispatcher signalDispatcher3 = script2.cancelListeners;
                signalDispatcher3.getClass();
                // Unsubscribes from the script's cancel listeners, disposes the spawned actor if
                // it is still alive, clears it and schedules the next spawn.
                signalDispatcher3.removeListener(this);
                BalconySpawner balconySpawner = (BalconySpawner) this.target;
                DisplayObject displayObject2 = balconySpawner.spawnedActor;
                if (displayObject2 != null && !displayObject2.isDisposed()) {
                    PhysicsBodyActor physicsBodyActor = balconySpawner.spawnedActor;
                    if (physicsBodyActor != null) {
                        physicsBodyActor.dispose();
                    }
                }
                balconySpawner.spawnedActor = null;
                balconySpawner.scheduleSpawn();
                break;
            case 21:
                ((Event) obj).getClass();
                BalloonActor balloonActor = (BalloonActor) this.target;
                // Rotation is updated before colors on each event.
                balloonActor.updateRotation();
                balloonActor.updateColors();
                break;
            case 22:
                ((Number) obj).longValue();
                BoxActor boxActor = (BoxActor) this.target;
                // The time passed on comes from the renderer's ticker, not from the number in the
                // event; without a hue rotator nothing happens.
                long time = boxActor.getLandscapeContext().view.getStage().renderer.ticker.time;
                HueRotator hueRotator = boxActor.hueRotator;
                if (hueRotator != null) {
                    hueRotator.tick(time);
                    break;
                }
                break;
            case 23:
                DisplayEvent displayEvent = (DisplayEvent) obj;
                displayEvent.getClass();
                PhysicsBodyActor physicsBodyActor2 = displayEvent.actor;
                physicsBodyActor2.getClass();
                Actor actor = (Actor) physicsBodyActor2;
                Seating seating = (Seating) this.target;
                ArrayList arrayList2 = seating.seats;
                int size2 = arrayList2.size();
                Object obj6 = null;
                // A linear search finds the first seat whose curve is the actor; no match is
                // reported through throwIllegalState.
                for (int i3 = 0; i3 < size2; i3++) {
                    Object item = arrayList2.get(i3);
                    item.getClass();
                    MotionEntry motionState2 = (MotionEntry) item;
                    if (motionState2.curve == actor) {
                        obj6 = motionState2;
                        break;
                    }
                }
                if (obj6 != null) {
                    seating.occupySeat((MotionEntry) obj6);
                    break;
                } else {
                    ThrowHelpers.throwIllegalState("seat not found for man");
                }
                break;
            case 24:
                PendingResponse pendingResponse2 = (PendingResponse) obj;
                pendingResponse2.getClass();
                LoadTask3 loadTask32 = (LoadTask3) this.target;
                // If the owning load is cancelled, the branch returns without unsubscribing or
                // finishing.
                if (!loadTask32.isCancelled()) {
                    Task4 finishedTask = pendingResponse2.getTask();
                    finishedTask.getClass();
                    BitmapLoadTask bitmapLoadTask = (BitmapLoadTask) finishedTask;
                    LinkedHashMap linkedHashMap = BitmapManager.cache;
                    SignalDispatcher signalDispatcher4 = bitmapLoadTask.onFinishSignal;
                    signalDispatcher4.getClass();
                    // Unsubscribing makes each bitmap load finish handled once.
                    signalDispatcher4.removeListener(this);
                    if (bitmapLoadTask.isCancelled()) {
                        loadTask32.errorFinish(new RsError("error", "Cancelled", (String) null));
                        break;
                    } else {
                        RsBitmap heifBitmapLoader = bitmapLoadTask.result;
                        RsError error2 = bitmapLoadTask.getError();
                        // An error or a bitmap is handed, together with the theme colors, to a
                        // kind 1 MultiCaseTask on the task's thread controller; when both are null
                        // it is only logged.
                        if (error2 != null || heifBitmapLoader != null) {
                            ThemeColors themeColors = bitmapLoadTask.colors;
                            loadTask32.getThreadController().post(new MultiCaseTask(loadTask32, heifBitmapLoader, themeColors, error2, 1));
                            break;
                        } else {
                            MpLoggerKt.severe(StringUtil.concat("bitmap is null with no error, path=", loadTask32.path));
                            break;
                        }
                    }
                } else {
                    return;
                }
            case 25:
                Event event6 = (Event) obj;
                Room vaseController = (Room) this.target;
                float fromHour = vaseController.fromHour;
                float toHour = vaseController.toHour;
                event6.getClass();
                Object obj7 = event6.data;
                obj7.getClass();
                // On a day change the selected chair takes the current hour range.
                if (((WeatherChangeFlags) obj7).dayChanged) {
                    CafeRoom cafeRoom = vaseController.selectedChair;
                    if (cafeRoom != null) {
                        if (cafeRoom == null) {
                            ThrowHelpers.throwIllegalState("Required value was null.");
                            break;
                        } else {
                            cafeRoom.endHour = toHour;
                            cafeRoom.startHour = fromHour;
                        }
                    }
                }
                boolean inRange = TimeFormatUtils.isInHourRange(Clock2.getTimeOfDayHours(vaseController.host.getContext().moment.getLocalTimeMs()), fromHour, toHour);
                // active changes, and lock dispatches, only when the local time crosses into or
                // out of the range, not on every event.
                if (vaseController.active != inRange) {
                    vaseController.active = inRange;
                    vaseController.lock.dispatch(null);
                    break;
                }
                break;
            case 26:
                ((CafeLightsClip) this.target).applyColorTransforms();
                break;
            case 27:
                DisplayEvent displayEvent2 = (DisplayEvent) obj;
                VehicleActor vehicleActor = (VehicleActor) this.target;
                displayEvent2.getClass();
                // When the property value is 0 in phase 1, stopTimer is drawn. A draw below 0.2
                // gives 0; otherwise it is nextFloat times 2000, so 0.5 gives 1000. In about 1% of
                // those cases it is replaced by a value from 5000 to 15000.
                if (((StateProperty) displayEvent2).value == 0 && vehicleActor.phase == 1) {
                    RandomBase randomBase = RandomGenerator.PROVIDER;
                    if (randomBase.nextFloat() < 0.2d) {
                        vehicleActor.stopTimer = 0L;
                        break;
                    } else {
                        vehicleActor.stopTimer = (long) (randomBase.nextFloat() * 2000.0f);
                        if (randomBase.nextFloat() < 0.01d) {
                            vehicleActor.stopTimer = (long) (((randomBase.nextFloat() * 10.0f) + 5.0f) * 1000.0f);
                            break;
                        }
                    }
                }
                break;
            case 28:
                ((Number) obj).longValue();
                VehicleSpawn vehicleSpawn = (VehicleSpawn) this.target;
                // The vehicle, script and beacon light all tick with the renderer's ticker time;
                // beaconLight must be set, or throwUninitialized is called.
                long spawnTime = vehicleSpawn.getLandscapeContext().view.getStage().renderer.ticker.time;
                vehicleSpawn.getVehicle().tick(spawnTime);
                Script script3 = vehicleSpawn.script;
                if (script3 != null) {
                    script3.updateTime(spawnTime);
                }
                HueRotator hueRotator2 = vehicleSpawn.beaconLight;
                if (hueRotator2 != null) {
                    hueRotator2.tick(spawnTime);
                    break;
                } else {
                    AppUtilsKt.throwUninitialized("beaconLight");
                    throw null;
                }
            case 30:
                // The sky's crickets sound (MultiPanelController, SkyScene): its weather and moment handler.
                new ActionDispatcher3(this.target, 8).onEvent(obj);
                break;
            default:
                ((DisplayEvent) obj).getClass();
                // Kind 29 and any kind above 30 arrive here: the baby sprite is disposed once, and
                // later events are ignored.
                BabySprite babySprite = (BabySprite) this.target;
                if (!babySprite.isDisposed()) {
                    babySprite.dispose();
                    break;
                }
                break;
        }
    }
}
