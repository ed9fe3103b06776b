/*
 * Runs the deferred steps that bring up the sky-eraser preview scene and keep it in step with the
 * UI, each instance performing the one step chosen by kind on the shared fragment. Steps chain by
 * posting new instances: kind 5 creates the weather model and posts kind 0, which opens the
 * landscape with kind 2 as its callback. Kind 2 builds the moment model, queues load tasks and
 * posts kind 3 to finish the layout task. Kind 9 assembles the landscape on the stage and posts
 * kinds 4 and 1, kind 7 fits the GL view over the photo, and any unlisted kind applies the chosen
 * time of day.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;

import java.util.Objects;

import rs.core.MpLoggerKt;

import yo.skyeraser.ui.view.PreviewPhotoView;

/**
 * Deferred actions of {@link EditorPreviewFragment}; {@code kind} selects the action.
 */
public final class PreviewFragmentLambda implements NoArgAction {
    /**
     * Fixed at construction; 0 through 9 have their own branches and every other value runs the
     * time-of-day branch.
     */
    public final int kind;
    public final EditorPreviewFragment fragment;

    public PreviewFragmentLambda(int i, EditorPreviewFragment editorPreviewFragment) {
        this.kind = i;
        this.fragment = editorPreviewFragment;
    }

    @Override
    public final Object invoke() {
        EditorMode horizonLevelMode = EditorMode.MODE_HORIZON_LEVEL;
        EditorMode cropMode = EditorMode.MODE_CROP;
        // Stays null on the two paths that stop when RsSystemContext.instance is missing, so those
        // paths return null instead of UnitResult.INSTANCE.
        UnitResult result = null;
        UnitResult unit = UnitResult.INSTANCE;
        EditorPreviewFragment fragment = this.fragment;
        switch (this.kind) {
            case 0:
                // Each chained step checks viewDestroyed first, so a step posted before the view
                // was torn down does nothing and ends the chain there.
                if (!fragment.viewDestroyed) {
                    LandscapeController2 location = fragment.backgroundTask;
                    if (location == null) {
                        // If throwUninitialized returns instead of throwing, the throw null after
                        // it raises a NullPointerException, so control never passes a null field;
                        // the same guard repeats for every field below.
                        AppUtilsKt.throwUninitialized("location");
                        throw null;
                    }
                    // Model building continues only when openLandscapeWith invokes the kind 2
                    // instance it is handed.
                    location.openLandscapeWith("2640729", new PreviewFragmentLambda(2, fragment));
                }
                return unit;
            case 1:
                fragment.hideProgress();
                // The editor is shown when a result is pending or the mode is crop. Otherwise the
                // host's onReady runs, skipped when the fragment is detached or no callback is
                // set, so preview mode without a pending result ends at onReady.
                if (fragment.pendingResult == null && fragment.mode != cropMode) {
                    if (!fragment.isDetached()) {
                        NoArgAction onReady = fragment.host.onReady;
                        if (onReady != null) {
                            onReady.invoke();
                        }
                    }
                } else {
                    fragment.showEditor();
                }
                return unit;
            case 2:
                if (!fragment.viewDestroyed) {
                    LandscapeController2 location = fragment.backgroundTask;
                    if (location == null) {
                        AppUtilsKt.throwUninitialized("location");
                        throw null;
                    }
                    // Stored in pendingLoad in the same step, which is where kind 9 later reads it
                    // as the moment model.
                    LiveMomentModel model = fragment.pendingLoad = new LiveMomentModel(location, "Preview moment model");
                    // It follows its location and moment, as the window's moment model does.
                    model.init();
                    // In horizon-level mode the moment is set to the start of today in the model's
                    // time zone plus the location info's offset, then applied.
                    if (fragment.mode == horizonLevelMode) {
                        long offset = model.location.getInfo().getOffset();
                        LiveMomentModel model1 = fragment.pendingLoad;
                        if (model1 == null) {
                            AppUtilsKt.throwUninitialized("momentModel");
                            throw null;
                        }
                        long localTime = Clock2.getStartOfDay(Clock2.getTimeAtOffset(model1.moment.timeZone)) + offset;
                        LiveMomentModel model2 = fragment.pendingLoad;
                        if (model2 == null) {
                            AppUtilsKt.throwUninitialized("momentModel");
                            throw null;
                        }
                        model2.moment.setLocalTime(localTime);
                        LiveMomentModel model3 = fragment.pendingLoad;
                        if (model3 == null) {
                            AppUtilsKt.throwUninitialized("momentModel");
                            throw null;
                        }
                        model3.moment.apply();
                    }
                    int featuresMarker = AppFeatures.MARKER;
                    Task4 mainTask = yo.lib.mp.model.YoModel.INSTANCE.getLoadTask();
                    CompositeTask taskGroup = fragment.loadingTasks;
                    // With no loadingTasks neither task is queued, yet the chain still goes on to
                    // kind 3.
                    if (taskGroup != null) {
                        taskGroup.addOrNot(mainTask);
                        // The landscapes' shared textures load with it on this GL thread, before the scene (kind 9).
                        taskGroup.add((CompositeTask) AppContainer.getInstance().textures.lazyTask.getValue());
                    }
                    RsSystemContext systemContext = RsSystemContext.instance;
                    // Without the system context the error is reported and null returned; the
                    // tasks above are already queued, but kind 3 is not posted, so layoutTask is
                    // not marked done on this path.
                    if (systemContext == null) {
                        DebugLog.report("RsSystemContext is not initialized. Call RsSystemContext.initialize(Context) in main Activity.onCreate()");
                        return result;
                    }
                    systemContext.mainThread.post(new PreviewFragmentLambda(3, fragment));
                }
                result = unit;
                return result;
            case 3: {
                ManualTask loadingTask = fragment.layoutTask;
                // A null layoutTask makes kind 3 a no-op.
                if (loadingTask != null) {
                    loadingTask.done();
                }
                return unit;
            }
            case 4:
                // Only kind 9 posts this step, and only in preview mode.
                fragment.showTooltip(fragment.getSwipeButton(), LocaleManager.translate("Swipe the screen to see weather changes over time"));
                return unit;
            case 5:
                DebugLog.debug(fragment.logTag, "onEvent: onSurfaceCreated");
                if (!fragment.viewDestroyed) {
                    // The app's service locator is the model (YoModel) that holds the location manager.
                    yo.lib.mp.model.YoModel locator = yo.lib.mp.model.YoModel.INSTANCE;
                    LocationManager locationManager = (LocationManager) locator.getLocationManager();
                    // Stored in backgroundTask, the field kinds 0 and 2 read as location; kind 0
                    // is posted to the main thread rather than run here.
                    fragment.backgroundTask = new WeatherModel(locationManager, "skyEraserPreview");
                    Threads.main().post(new PreviewFragmentLambda(0, fragment));
                }
                return unit;
            case 6:
                // Kind 6 refreshes only while the fragment has an activity; kind 8 refreshes
                // without that check.
                if (fragment.getActivity() != null) {
                    fragment.refreshGlView();
                }
                return unit;
            case 7: {
                View previewView = fragment.previewView;
                if (previewView == null) {
                    AppUtilsKt.throwUninitialized("previewView");
                    throw null;
                }
                // With a zero preview width or no photo, the GL view keeps its current layout.
                if (previewView.getWidth() != 0) {
                    PreviewPhotoView photoView = fragment.previewView;
                    if (photoView == null) {
                        AppUtilsKt.throwUninitialized("previewView");
                        throw null;
                    }
                    Bitmap photo = photoView.getPhoto();
                    if (photo != null) {
                        float photoWidth = photo.getWidth();
                        float photoHeight = photo.getHeight();
                        // The rect starts in photo pixels; mapRect then converts it in place to
                        // preview-view coordinates, e.g. a 4000x3000 photo drawn at 0.27 scale
                        // maps to 1080x810.
                        RectF photoRect = new RectF(0.0F, 0.0F, photoWidth, photoHeight);
                        PreviewPhotoView photoView2 = fragment.previewView;
                        if (photoView2 == null) {
                            AppUtilsKt.throwUninitialized("previewView");
                            throw null;
                        }
                        photoView2.getPhotoToView().mapRect(photoRect);
                        View glView = fragment.glView;
                        if (glView == null) {
                            AppUtilsKt.throwUninitialized("glView");
                            throw null;
                        }
                        ViewGroup.LayoutParams layoutParams = glView.getLayoutParams();
                        View view = fragment.getView();
                        // Without a root view nothing is resized.
                        if (view != null) {
                            View container = view.findViewById(2131362540);
                            ((ViewGroup) container).setBackgroundColor(-16777216);
                            // The GL view is first reset to fill the whole fragment view with no
                            // translation, left and right margins copied from the preview when
                            // both use margin params; the narrower-photo case below overrides size
                            // and offset.
                            layoutParams.height = view.getHeight();
                            layoutParams.width = view.getWidth();
                            View glView2 = fragment.glView;
                            if (glView2 == null) {
                                AppUtilsKt.throwUninitialized("glView");
                                throw null;
                            }
                            glView2.setTranslationY(0.0F);
                            View glView3 = fragment.glView;
                            if (glView3 == null) {
                                AppUtilsKt.throwUninitialized("glView");
                                throw null;
                            }
                            glView3.setTranslationX(0.0F);
                            View previewView2 = fragment.previewView;
                            if (previewView2 == null) {
                                AppUtilsKt.throwUninitialized("previewView");
                                throw null;
                            }
                            ViewGroup.LayoutParams previewParams = previewView2.getLayoutParams();
                            if (previewParams instanceof ViewGroup.MarginLayoutParams
                                    && layoutParams instanceof ViewGroup.MarginLayoutParams) {
                                ViewGroup.MarginLayoutParams glMargins = (ViewGroup.MarginLayoutParams) layoutParams;
                                ViewGroup.MarginLayoutParams previewMargins = (ViewGroup.MarginLayoutParams) previewParams;
                                glMargins.leftMargin = previewMargins.leftMargin;
                                glMargins.rightMargin = previewMargins.rightMargin;
                            }
                            float rectWidth = photoRect.width();
                            View previewView3 = fragment.previewView;
                            if (previewView3 == null) {
                                AppUtilsKt.throwUninitialized("previewView");
                                throw null;
                            }
                            // photo narrower than the preview: fit the GL view to it and center it horizontally
                            if (rectWidth < previewView3.getWidth()) {
                                // Worked example: a preview 1080 wide and a mapped photo 810.6 x
                                // 1080 give a size of 810 x 1080 after truncation and translationX
                                // (1080 - 810) / 2 = 135.
                                layoutParams.height = (int) photoRect.height();
                                layoutParams.width = (int) photoRect.width();
                                View glView4 = fragment.glView;
                                if (glView4 == null) {
                                    AppUtilsKt.throwUninitialized("glView");
                                    throw null;
                                }
                                View previewView4 = fragment.previewView;
                                if (previewView4 == null) {
                                    AppUtilsKt.throwUninitialized("previewView");
                                    throw null;
                                }
                                glView4.setTranslationX((previewView4.getWidth() - (int) photoRect.width()) / 2.0F);
                                View glView5 = fragment.glView;
                                if (glView5 == null) {
                                    AppUtilsKt.throwUninitialized("glView");
                                    throw null;
                                }
                                glView5.setTranslationY(0.0F);
                            }
                            View glView6 = fragment.glView;
                            if (glView6 == null) {
                                AppUtilsKt.throwUninitialized("glView");
                                throw null;
                            }
                            // The changed params take effect only through setLayoutParams, which
                            // requests a new layout.
                            glView6.setLayoutParams(layoutParams);
                            // In horizon-level mode the controls, sky horizon and maximum horizon
                            // threshold are recomputed after the resize.
                            if (fragment.mode == horizonLevelMode) {
                                fragment.positionControls();
                                fragment.updateSkyHorizon();
                                fragment.updateMaxHorizonThreshold();
                            }
                        }
                    }
                }
                return unit;
            }
            case 8:
                fragment.refreshGlView();
                return unit;
            case 9: {
                DebugLog.debug(fragment.logTag, "glOnPreloadFinish");
                SkyEraserView glView = fragment.glView;
                if (glView == null) {
                    AppUtilsKt.throwUninitialized("glView");
                    throw null;
                }
                Stage stage = glView.getRenderer().getStage();
                SkyEraserView glView2 = fragment.glView;
                if (glView2 == null) {
                    AppUtilsKt.throwUninitialized("glView");
                    throw null;
                }
                Renderer2 renderer = glView2.getRenderer();
                LiveMomentModel model = fragment.pendingLoad;
                if (model == null) {
                    AppUtilsKt.throwUninitialized("momentModel");
                    throw null;
                }
                Context context = fragment.requireContext();
                // The landscape context combines the GL renderer, the moment model built in kind 2
                // and a SoundManager over the fragment context, and is registered with
                // LandscapeSupport before the presenter wraps it.
                SoundManager contextHolder = new SoundManager(Objects.requireNonNull(context));
                LandscapeSupport.initialize(fragment.landscapeContext = new LandscapeContext(renderer, model, contextHolder));
                LandscapeContext landscapeContext = fragment.landscapeContext;
                if (landscapeContext == null) {
                    AppUtilsKt.throwUninitialized("landscapeContext");
                    throw null;
                }
                fragment.landscapeNest = new LandscapePresenter(landscapeContext);
                MpLoggerKt.p("PreviewFragment, landscapeNest=" + fragment.getLandscapeNest());
                // The presenter is on the stage before attachLandscape runs; the stage listener
                // only hears changes from then on, and stageLoaded is set after both.
                stage.addChild(fragment.getLandscapeNest());
                fragment.attachLandscape();
                stage.changeSignal.add(fragment.stageListener);
                fragment.stageLoaded = true;
                EditorMode mode = fragment.mode;
                EditorMode previewMode = EditorMode.MODE_PREVIEW;
                // Only preview mode posts the swipe tooltip (kind 4).
                if (mode == previewMode) {
                    RsSystemContext systemContext = RsSystemContext.instance;
                    if (systemContext == null) {
                        DebugLog.report("RsSystemContext is not initialized. Call RsSystemContext.initialize(Context) in main Activity.onCreate()");
                        return result;
                    }
                    systemContext.mainThread.post(new PreviewFragmentLambda(4, fragment));
                }
                fragment.onSceneReady();
                // Set only after onSceneReady returns.
                fragment.isSceneCreated = true;
                EditorMode currentMode = fragment.mode;
                // Kind 1 is posted for preview and crop modes, or when a result is pending and not
                // yet handled; since && binds tighter than ||, the pending check forms one
                // condition. Horizon-level mode with no pending result skips it.
                if (currentMode == previewMode || currentMode == cropMode || fragment.pendingResult != null && !fragment.isResultHandled) {
                    RsSystemContext systemContext = RsSystemContext.instance;
                    if (systemContext == null) {
                        DebugLog.report("RsSystemContext is not initialized. Call RsSystemContext.initialize(Context) in main Activity.onCreate()");
                        // Returning here also skips positionControls.
                        return result;
                    }
                    systemContext.mainThread.post(new PreviewFragmentLambda(1, fragment));
                }
                fragment.positionControls();
                result = unit;
                return result;
            }
            default: {
                // Reached by any kind outside 0 to 9; applies timeOfDay, in hours, to the
                // landscape's moment on its current local day.
                LandscapeContext landscapeContext = fragment.getLandscapeNest().landscapeContext;
                LandscapeInfoHolder model = landscapeContext.model;
                Moment moment = landscapeContext.timeSource;
                float timeOfDay = fragment.timeOfDay;
                // A live moment first takes the current time, from the device clock or from Clock2
                // as useDeviceClock selects, so the day used below is today's.
                if (moment.live) {
                    long currentTimeMillis;
                    if (moment.useDeviceClock) {
                        currentTimeMillis = System.currentTimeMillis();
                    } else {
                        currentTimeMillis = Clock2.getCurrentTime();
                    }
                    moment.setGmt(currentTimeMillis);
                }
                // Start of the moment's local day, found after applying its time zone to the
                // current GMT value.
                long dayStart = Clock2.getStartOfDay(Clock2.applyTimeOffset(moment.getGmt(), moment.timeZone));
                // hours to milliseconds, capped to the last millisecond of the day
                long offset = (long) Math.floor(timeOfDay * 3.6E06);
                // E.g. timeOfDay 13.5 gives 48,600,000 ms, while 24.0 gives 86,400,000 and is
                // capped to 86,399,999; the local sum is converted back to UTC.
                moment.setGmt(Clock2.localToUtc(dayStart + (offset >= 86400000L ? 86399999L : offset), moment.timeZone));
                // The new time is accepted only if nonzero and at least 31,536,000,000 ms (365
                // days) past the epoch. Acceptance stops live tracking, clears dayPart and dirty,
                // and applies the moment. Otherwise the value is recorded under "gmt" and an error
                // reported, though setGmt has already stored it.
                if (moment.getGmt() != 0L && moment.getGmt() >= 31536000000L) {
                    moment.live = false;
                    moment.dayPart = null;
                    moment.dirty = false;
                    moment.apply();
                } else {
                    ErrorReporter reporting = ErrorReporter.instance;
                    ErrorReporter.putValue(moment.getGmt(), "gmt");
                    ErrorReports.report(new IllegalStateException("gmt is unexpected, skipped"));
                }
                // The landscape model, live model and sky colors refresh in either case. The state
                // value then goes to ActionRunnable2 on the UI thread when an activity is
                // attached.
                model.apply();
                landscapeContext.liveModel.apply();
                landscapeContext.sky.updateColors();
                int value = landscapeContext.state.value;
                Activity activity = fragment.getActivity();
                if (activity != null) {
                    activity.runOnUiThread(new ActionRunnable2(value, fragment));
                }
                return unit;
            }
        }
    }
}
