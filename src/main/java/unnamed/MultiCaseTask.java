/*
 * Runs one of several deferred actions, using four untyped slots whose types depend on kind. Each
 * case casts the slots to its own types, so a wrong combination fails with ClassCastException when
 * invoked. The cases cover finishing a pending edit callback, finishing bitmap and colour loads,
 * restarting a float animation, saving a location's landscape choice, and placing an actor or
 * chaining an animation callback. Every case returns unit, except kind 5, which throws when its
 * actor is off stage.
 */
package unnamed;

import android.os.Build;

import java.util.LinkedHashMap;

import rs.core.RsError;
import rs.lib.mp.spine.SpineTrackEntry;

import yo.lib.mp.gl.landscape.arena.ArenaActor;
import yo.lib.mp.model.YoModel;

public final class MultiCaseTask implements NoArgAction {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public MultiCaseTask(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        // Stays null unless kind 5 finds its actor on a stage.
        UnitValue result = null;
        UnitValue unitValue = UnitValue.INSTANCE;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                CutoutEditViewModel cutoutEditViewModel = (CutoutEditViewModel) first;
                BinaryFunction function = (BinaryFunction) second;
                NavigationResult navigationResult = (NavigationResult) third;
                ByteHolder byteHolder = (ByteHolder) fourth;
                // pendingAction is cleared before the callback runs, so a new pending action set
                // by the callback is not erased afterwards.
                cutoutEditViewModel.pendingAction = null;
                function.invoke(navigationResult, byteHolder);
                return unitValue;
            case 1:
                // Stores the bitmap and colour result and clears the listener before finishing. An
                // error always ends in errorFinish. Without an error, done is called only if the
                // task is not cancelled.
                LoadTask3 loadTask3 = (LoadTask3) first;
                RsBitmap loadResult = (RsBitmap) second;
                ThemeColors themeColors = (ThemeColors) third;
                RsError rsError = (RsError) fourth;
                loadTask3.listener = null;
                loadTask3.bitmap = loadResult;
                loadTask3.callback = themeColors;
                if (rsError == null) {
                    if (!loadTask3.isCancelled()) {
                        loadTask3.done();
                    }
                } else {
                    loadTask3.errorFinish(rsError);
                }
                return unitValue;
            case 2:
                Float startValue = (Float) first;
                FloatAnimationState floatAnimationState = (FloatAnimationState) second;
                Float endValue = (Float) third;
                LoaderFactory loaderFactory = (LoaderFactory) fourth;
                // The animation restarts only when the start or end value changed. Float.equals
                // compares bit patterns, so NaN equals NaN while 0.0 and -0.0 count as different.
                if (!startValue.equals(floatAnimationState.startValue) || !endValue.equals(floatAnimationState.endValue)) {
                    floatAnimationState.startValue = startValue;
                    floatAnimationState.endValue = endValue;
                    // A new AnimationRun replaces the old one. The parent is marked active and the
                    // run state is reset.
                    floatAnimationState.animation = new AnimationRun(loaderFactory, FloatVectorConverter.defaultConverter, startValue, endValue, null);
                    floatAnimationState.parent.isActive.setValue(Boolean.TRUE);
                    floatAnimationState.isRunning = false;
                    floatAnimationState.isReversed = true;
                }
                return unitValue;
            case 3:
                LandscapePreviewPanel landscapePreviewPanel = (LandscapePreviewPanel) first;
                LandscapeController2 landscapeController2 = (LandscapeController2) second;
                String locationId = (String) third;
                String landscapeId = (String) fourth;
                // A disposed panel is left alone. Otherwise the follow-up action is posted on the
                // host thread even when nothing was saved.
                if (!landscapePreviewPanel.isDisposed()) {
                    LocationManager2 locationManager = landscapeController2.data;
                    LocationInfo forLocation = LocationInfoCache.forLocation(locationManager.findLocation(locationId));
                    // The location is written, saved and refreshed only when the landscape now
                    // resolved for it differs from landscapeId. Repeating the same choice does no
                    // I/O.
                    if (!AppUtilsKt.equalsNullSafe(YoModel.INSTANCE.getLandscapeManager().resolveLandscapeIdForLocationId(locationId), landscapeId)) {
                        forLocation.setLandscapeId(landscapeId);
                        forLocation.apply();
                        locationManager.save();
                        locationManager.refresh();
                    }
                    landscapePreviewPanel.host.getThreadController().post(new DeferredAction5(landscapePreviewPanel, 20));
                }
                return unitValue;
            case 4:
                // Ends a bitmap load according to its outcome. Extracted colours are used only
                // when extractColors is set and the device runs API level 27 or higher.
                BitmapLoadTask bitmapLoadTask = (BitmapLoadTask) first;
                ValueHolder3 valueHolder3 = (ValueHolder3) second;
                LandscapeLoadTask2 landscapeLoadTask2 = (LandscapeLoadTask2) third;
                RsError rsError2 = (RsError) fourth;
                if (bitmapLoadTask.extractColors && Build.VERSION.SDK_INT >= 27) {
                    bitmapLoadTask.colors = (ThemeColors) valueHolder3.value;
                }
                RsBitmap rsBitmap2 = (RsBitmap) landscapeLoadTask2.target;
                LinkedHashMap activeTasks = BitmapManager.activeTasks;
                // A cancelled load releases any bitmap, clears result and reports back through
                // onBitmapLoaded. It never calls done or errorFinish.
                if (bitmapLoadTask.isCancelled()) {
                    if (rsBitmap2 != null) {
                        rsBitmap2.release();
                    }
                    bitmapLoadTask.result = null;
                    BitmapManager.onBitmapLoaded(bitmapLoadTask);
                } else {
                    bitmapLoadTask.result = rsBitmap2;
                    if (rsError2 == null) {
                        // No error but also no bitmap is logged with the load path and turned into
                        // an RsError, so callers always see a failure instead of a null result.
                        if (rsBitmap2 == null) {
                            CrashlyticsReporter.setCustomKey("myPath", bitmapLoadTask.path);
                            CrashlyticsReporter.logException(new IllegalStateException("bitmap is null with no error"));
                            bitmapLoadTask.errorFinish(new RsError("error", "bitmap is null, but no error", (String) null));
                        } else {
                            // result holds the bitmap only for the length of done and is cleared
                            // right after.
                            bitmapLoadTask.done();
                            bitmapLoadTask.result = null;
                        }
                    } else {
                        // On error, the partial bitmap is released before errorFinish, so no
                        // bitmap stays held.
                        if (rsBitmap2 != null) {
                            rsBitmap2.release();
                        }
                        bitmapLoadTask.result = null;
                        bitmapLoadTask.errorFinish(rsError2);
                    }
                }
                return unitValue;
            case 5:
                // Requires the actor to be on a stage. It sets direction, level and world x in
                // that order, then runs the optional callback.
                LandscapeActor2 landscapeActor2 = (LandscapeActor2) first;
                IntBox intBox = (IntBox) second;
                Labeled labeled = (Labeled) third;
                NoArgAction noArgAction = (NoArgAction) fourth;
                if (((AnimalActor) (ArenaActor) landscapeActor2.getActor()).getStage() != null) {
                    ((AnimalActor) (ArenaActor) landscapeActor2.getActor()).setDirection(intBox.value);
                    ((AnimalActor) (ArenaActor) landscapeActor2.getActor()).setLevelId(labeled);
                    ((AnimalActor) (ArenaActor) landscapeActor2.getActor()).updateWorldXForDirection();
                    if (noArgAction != null) {
                        noArgAction.invoke();
                    }
                    result = unitValue;
                } else {
                    // Before throwing, it records the animal name, script id and disposed flag as
                    // crash keys.
                    CrashlyticsReporter.setCustomKey("animal", ((AnimalActor) (ArenaActor) landscapeActor2.getActor()).getName());
                    CrashlyticsReporter.setCustomKey("script", landscapeActor2.id);
                    CrashlyticsReporter.setCustomKey("animal.isDisposed", ((AnimalActor) (ArenaActor) landscapeActor2.getActor()).isDisposed());
                    ThrowHelpers.throwIllegalState("stage is null");
                }
                return result;
            default:
                // Plays the primary and secondary animations as a loop and hooks the callback to
                // the track's completion.
                WalkActor walkActor = (WalkActor) first;
                String primaryName = (String) second;
                String secondaryName = (String) third;
                NoArgAction noArgAction2 = (NoArgAction) fourth;
                SpineTrackEntry playTrack = ScriptArenaActor.playAnimation(walkActor, primaryName, secondaryName, true);
                // With no track or no onComplete signal, the callback is never connected and never
                // runs.
                if (playTrack != null) {
                    SignalDispatcher onComplete = playTrack.getOnComplete();
                    if (onComplete != null) {
                        onComplete.connect(new ActionAdapter(2, noArgAction2));
                    }
                }
                return unitValue;
        }
    }
}
