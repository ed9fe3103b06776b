/*
 * Hosts one landscape as a child and keeps its size, attachment and play state in step with the
 * presenter. The constructor builds a lazy default landscape and shows it first. setLandscape
 * swaps in another landscape, carrying listeners, size and play state across, and dispatches a
 * "landscape-change" event on the one signal that onLandscapeChange, landscapeController,
 * changeEvent and showSignal all share. Stage add and remove connect and disconnect the key
 * listener and the touch controller's timers and listeners. onValidate attaches the landscape on
 * its first valid layout, and doDispose releases the context's listeners, storm sound and default
 * landscape.
 */
package unnamed;

import android.view.ViewConfiguration;

import yo.lib.mp.model.landscape.LandscapeInfo;
import yo.lib.mp.model.landscape.LandscapeTransform;

public final class LandscapePresenter extends ValidatingBox {
    public final LandscapeContext landscapeContext;
    public final Signal onLandscapeChange;
    /**
     * The presenter's render state as the main fragment's development mode reads it: its
     * landscapeController signal is the landscape change signal, on which the fragment asks for a
     * new frame.
     */
    public final LandscapePresenter renderState = this;
    public final Signal landscapeController;
    /** The landscape-change signal under the name the screens use. */
    public final Signal changeEvent;
    /** The same signal, as the sky eraser preview waits on it for its landscape to be shown. */
    public final Signal showSignal;
    public final ActionDispatcher onDataModeChange;
    /**
     * When true, setLandscape stops the outgoing landscape, recording its lastActiveTime, and
     * resumes the incoming one.
     */
    public boolean wasPlaying;
    /**
     * Starts at -1 and is copied onto the landscape in onValidate and setLandscape.
     */
    public int orientationMode;
    /**
     * Picks the editor in editTransform: "info" or "manifest"; with any other value editTransform
     * posts nothing.
     */
    public String dataMode;
    /**
     * When false, onValidate leaves the view's user transform alone on attach, and setEnabled2
     * clears it.
     */
    public boolean enabled;
    /**
     * Built on first read. setLandscape never disposes it, so it can be shown again; doDispose
     * disposes it.
     */
    public final LazyValue defaultLandscape;
    public ActionCategories landscape;
    public final NestTouchController touchController;
    public final LandscapeEventHandler landscapeInfoListener;

    /**
     * The landscape is read from the lazy value straight away, so the default landscape is built
     * during construction.
     */
    public LandscapePresenter(LandscapeContext landscapeContext) {
        this.landscapeContext = landscapeContext;
        this.onLandscapeChange = new Signal(false);
        this.landscapeController = this.onLandscapeChange;
        this.changeEvent = this.onLandscapeChange;
        this.showSignal = this.onLandscapeChange;
        this.onDataModeChange = new ActionDispatcher(false);
        this.orientationMode = -1;
        this.dataMode = "info";
        this.enabled = true;
        this.defaultLandscape = new LazyValue(new DeferredAction5(this, 16));
        this.landscape = (ActionCategories) this.defaultLandscape.getValue();
        this.touchController = new NestTouchController(this);
        // touchHandler and timeController both refer to the same touch controller.
        this.touchHandler = this.touchController;
        this.timeController = this.touchController;
        this.landscapeInfoListener = new LandscapeEventHandler(this, 0);
    }

    @Override
    public final void doBeforeChildrenDispose() {
        // Turns the host's timing state off before the children are disposed, as
        // onVisibilityChanged(false) would: the timer is disabled and the sound queue gets
        // setPaused(false).
        TimingState timingState = this.landscapeContext.host.timingState;
        if (timingState.active) {
            timingState.active = false;
            RsTimer options = timingState.options;
            if (options != null) {
                options.setEnabled(false);
            }
            SoundQueue timer = timingState.timer;
            if (timer != null) {
                timer.setPaused(false);
            }
        }
        ActionCategories landscapeController = this.landscape;
        // Detaches only an attached landscape; one that was never laid out is left as it is.
        if (landscapeController.attached) {
            landscapeController.detach();
        }
        super.doBeforeChildrenDispose();
    }

    @Override
    public final void doDispose() {
        // The current landscape is disposed first, unless it is already disposed.
        ActionCategories landscapeController = this.landscape;
        if (!landscapeController.isDisposed()) {
            landscapeController.dispose();
        }
        LandscapeContext context = this.landscapeContext;
        ContentModeTracker locationListener = context.locationListener;
        SignalDispatcher signal = locationListener.host.model.location.onChange;
        // disconnect gets a newly built callback naming the same receiver and method. This relies
        // on the signal matching callbacks by equality rather than by identity; the same holds for
        // the other disconnects below.
        ReceiverCallback3 observer = new ReceiverCallback3(1, locationListener, ContentModeTracker.class, "onLocationChange", "onLocationChange(Lrs/core/event/Event;)V", 0, 28);
        signal.getClass();
        signal.disconnect(observer);
        context.momentController.dispose();
        SkinLoader weatherSource = context.weatherSource;
        if (weatherSource != null) {
            weatherSource.dispose();
            context.weatherSource = null;
        }
        context.validator.getClass();
        SignalDispatcher signal2 = context.model.onChange;
        SignalChangeCallback invalidateCallback = new SignalChangeCallback(1, context, LandscapeContext.class, "onMomentModelChange", "onMomentModelChange(Lrs/core/event/DeltaEvent;)V", 0, 0);
        signal2.getClass();
        signal2.disconnect(invalidateCallback);
        SignalDispatcher manualOverride = context.manualOverride;
        SignalChangeCallback halloweenCallback = new SignalChangeCallback(1, context, LandscapeContext.class, "onHalloweenManualChange", "onHalloweenManualChange(Z)V", 0, 1);
        manualOverride.getClass();
        manualOverride.disconnect(halloweenCallback);
        LightningController stormState = context.stormState;
        // Shuts the storm down: it sets the flag, stops the thunder, removes the timer listener
        // and disposes the thunder loop, then nulls the loop so it is not disposed twice.
        stormState.flag = true;
        stormState.stopThunder();
        stormState.igniteTimer.onTick.remove(stormState.timerListener);
        SoundEffect2 thunderLoop = stormState.thunderLoop;
        if (thunderLoop != null) {
            thunderLoop.dispose();
        }
        stormState.thunderLoop = null;
        context.fogState.getClass();
        context.lightRig.getClass();
        SeasonalDecorController halloweenState = context.halloweenState;
        halloweenState.context.onChange.remove(halloweenState.observer);
        // The default landscape is disposed here as well, since it may have been swapped out. The
        // isDisposed check covers the case where it was still the current landscape and was
        // already disposed above.
        LazyValue lazy = this.defaultLandscape;
        if (!((ActionCategories) lazy.getValue()).isDisposed()) {
            ((ActionCategories) lazy.getValue()).dispose();
        }
        NestTouchController touchController = this.touchController;
        // inertiaScrollScheduled is set once doStageAdded has installed the touch listeners, so
        // only an installed controller is detached. pendingDetouch then tells doStageRemoved not
        // to detach it again.
        if (touchController.inertiaScrollScheduled) {
            touchController.detach();
        }
        touchController.pendingDetouch = true;
        EngineLocator.main().post(new KindTargetAction(touchController, 0));
        // The presenter is made inactive last, so later invalidations do not lay anything out
        // (onValidate needs active).
        setActive(false);
    }

    @Override
    public final void doStageAdded() {
        // Connects the key listener and adds the landscape as a child. The invalidate lets the
        // next onValidate attach the landscape once a size is known.
        super.doStageAdded();
        SignalDispatcher signal = this.landscapeContext.host.stage.keyEvent;
        SignalChangeCallback observer = new SignalChangeCallback(1, this, LandscapePresenter.class, "onKey", "onKey(Lrs/lib/mp/pixi/RsKeyEvent;)V", 0, 2);
        signal.getClass();
        signal.connect(observer);
        addChild(this.landscape);
        invalidate();
        NestTouchController touchController = this.touchController;
        // The touch setup runs once for each stage add. If the listeners are still installed from
        // an earlier add, the check fails.
        if (!touchController.inertiaScrollScheduled) {
            touchController.inertiaScrollScheduled = true;
            VelocityMeter scrollHelper = new VelocityMeter();
            touchController.inertiaScrollHelper = scrollHelper;
            scrollHelper.onUpdate.add(touchController.inertiaListener);
            // The detouch timer is built from the system double-tap timeout, and its tick goes to
            // the controller's idle listener.
            long doubleTapTimeout = ViewConfiguration.getDoubleTapTimeout();
            touchController.detouchTimer = new RsTimer(doubleTapTimeout, 1);
            RsTimer detouchTimer = touchController.detouchTimer;
            detouchTimer.getClass();
            detouchTimer.onTick.add(touchController.idleListener);
            touchController.getLandscapeController().getOnMotion().add(touchController.motionListener);
            touchController.getLandscapeController().onTouchStart.add(touchController.touchBeginListener);
            touchController.getLandscapeController().onTouchEnd.add(touchController.touchEndListener);
            EngineLocator.main().post(new KindTargetAction(touchController, 1));
            return;
        }
        ThrowHelpers.fail("Check failed.");
    }

    @Override
    public final void doStageRemoved() {
        // The touch controller is detached here unless doDispose already detached it and set
        // pendingDetouch.
        NestTouchController touchController = this.touchController;
        if (!touchController.pendingDetouch) {
            touchController.detach();
        }
        SignalDispatcher signal = this.landscapeContext.host.stage.keyEvent;
        SignalChangeCallback observer = new SignalChangeCallback(1, this, LandscapePresenter.class, "onKey", "onKey(Lrs/lib/mp/pixi/RsKeyEvent;)V", 0, 3);
        signal.getClass();
        signal.disconnect(observer);
        ActionCategories landscapeController = this.landscape;
        // The landscape is detached and removed as a child only when it was attached.
        if (landscapeController.attached) {
            landscapeController.detach();
            removeChild(this.landscape);
        }
    }

    @Override
    public final void onVisibilityChanged(boolean z) {
        // Visibility drives play. The context's play flag and signal, the host's timing state and
        // the storm's enabled flag each change only when they differ from z, but the landscape's
        // setPlay is called every time.
        LandscapeContext context = this.landscapeContext;
        if (context.isPlaying != z) {
            context.isPlaying = z;
            context.playChangeSignal.dispatch(null);
            TimingState timingState = context.host.timingState;
            if (timingState.active != z) {
                timingState.active = z;
                RsTimer options = timingState.options;
                if (options != null) {
                    options.setEnabled(z);
                }
                SoundQueue timer = timingState.timer;
                if (timer != null) {
                    timer.setPaused(z);
                }
            }
            LightningController stormState = context.stormState;
            if (stormState.enabled != z) {
                stormState.enabled = z;
                stormState.updateThunderState();
            }
        }
        this.landscape.setPlay(z);
    }

    @Override
    public final void onActiveChanged(boolean z) {
        // A newly active presenter lays out again, because onValidate does nothing while the
        // presenter is inactive.
        if (z) invalidate();
    }

    @Override
    public final void onValidate() {
        int orientation;
        // Orientation 1 when the view is taller than wide, otherwise 2, so a square view counts as
        // 2. For example, 1080×1920 gives 1.
        if (this.width < this.height) {
            orientation = 1;
        } else {
            orientation = 2;
        }
        LandscapeView2 view = this.landscape.getView();
        LandscapeInfo.OrientationInfo orientationInfo = this.landscape.requireInfo().getOrientationInfo(orientation);
        // Nothing happens until the presenter is active and both sizes are known; width and height
        // are NaN before that.
        if (this.active && !Float.isNaN(this.width) && !Float.isNaN(this.height)) {
            ActionCategories landscapeController = this.landscape;
            if (!landscapeController.isDisposed()) {
                this.landscape.setViewSize((int) this.width, (int) this.height);
                ActionCategories landscapeController2 = this.landscape;
                landscapeController2.orientationMode = this.orientationMode;
                LandscapeTransform transform = orientationInfo.getTransform();
                // The first valid pass attaches the landscape. It clears the root part, adds a
                // fresh SceneElementView as precipPart and hooks the info, context and
                // stage-resize listeners. It fails if there is no stage.
                if (!landscapeController2.attached) {
                    EggHuntDecoration content = landscapeController2.rootPart;
                    LandscapeInfo info = landscapeController2.info;
                    MathUtils.logConcat("Landscape.attach(), id=", info != null ? info.getId() : null);
                    landscapeController2.attached = true;
                    landscapeController2.invalidate();
                    content.clear();
                    SceneElementView elementView = new SceneElementView(landscapeController2.getContext());
                    content.add(elementView);
                    landscapeController2.precipPart = elementView;
                    landscapeController2.updateLayout();
                    landscapeController2.requireInfo().getOnChange().add(landscapeController2.onChangeListener);
                    landscapeController2.getContext().onChange.add(landscapeController2.contextListener);
                    Stage stage = landscapeController2.getStage();
                    if (stage == null) {
                        ThrowHelpers.fail("Required value was null.");
                        return;
                    }
                    stage.onResize.add(landscapeController2.stageListener);
                    if (this.enabled) {
                        // In preview, or before the view has a scaled size (-1), the stored
                        // transform is applied directly. Otherwise the view starts 5% zoomed in
                        // and animates back, e.g. scale 2.0 starts at 2.1. When the info has no
                        // transform, the view's default transform is used.
                        if (this.landscapeContext.host.isPreview() || view.scaledWidth == -1 || view.scaledHeight == -1) {
                            view.setUserTransform(transform);
                        } else {
                            if (transform == null) transform = view.computeDefaultTransform();

                            // start slightly zoomed in and animate back to the target transform
                            LandscapeTransform zoomed = new LandscapeTransform(transform);
                            zoomed.scale *= 1.05f;
                            view.setUserTransform(zoomed);
                            view.startAnimation(transform, 0.000625f, null);
                        }
                    }
                    this.landscape.rootPart.attach();
                }
                // Every valid pass propagates an update through the root part, not only the pass
                // that attaches.
                this.landscape.rootPart.propagateUpdate();
            }
        }
    }

    /** The stage's key listener (connected as onKey). */
    public final void onKey(RsKeyEventMessage event) {
        handleKey(event);
    }

    public final void handleKey(RsKeyEventMessage rsKeyEventMessage) {
        // Key code 44 with action 0 toggles play and consumes the event. Any other key goes to the
        // landscape's root part unless already consumed.
        if (rsKeyEventMessage.action == 0 && rsKeyEventMessage.keyCode == 44) {
            setPlay(!this.playing);
            rsKeyEventMessage.consumed = true;
            return;
        }
        ActionCategories landscapeController = this.landscape;
        landscapeController.getClass();
        if (!rsKeyEventMessage.consumed) {
            landscapeController.rootPart.dispatchEvent(rsKeyEventMessage);
        }
    }

    public final void editTransform() {
        int orientation;
        // Unlike onValidate, orientation here comes from the stage's portrait flag rather than
        // from width and height.
        if (this.requireStage().portrait) {
            orientation = 1;
        } else {
            orientation = 2;
        }
        LandscapeView2 view = this.landscape.getView();
        // Nothing is posted until the view has a default transform.
        if (view.defaultTransform != null) {
            LandscapeTransform transform = view.getCurrentTransform();
            if (EqualityUtils.equalsNullSafe(this.dataMode, "info")) {
                editInfo(orientation, transform);
                return;
            }
            if (EqualityUtils.equalsNullSafe(this.dataMode, "manifest")) {
                editManifest(orientation, transform);
            }
        }
    }

    public final void editInfo(int orientation, LandscapeTransform transform) {
        LandscapeInfo info = this.landscape.requireInfo();
        // Only the main info is edited; nothing is posted when it is unavailable.
        if (!info.isMainInfoAvailable()) return;
        LandscapeInfo mainInfo = info.getMainInfo();
        EngineLocator.main().post(new DispatchTask2(mainInfo, orientation, transform, 5));
    }

    public final void editManifest(int orientation, LandscapeTransform transform) {
        transform.getClass();
        LandscapeView2 view = this.landscape.getView();
        LandscapeInfo info = this.landscape.info;
        if (info != null) {
            if (!info.isMainInfoAvailable()) return;
            LandscapeInfo mainInfo = info.getMainInfo();
            float pixelScale = view.pixelScale;
            // The visible area is converted into unscaled landscape pixels. Example: scaledWidth
            // 1000, scaledHeight 800, pixelScale 2, scale 1, pan (0,0) and width 500 give x 250, y
            // 400, ratio 0.5, width 250 and height 200.
            float panX = (view.scaledWidth / 2.0f - transform.getPan().values[0] / transform.scale) / pixelScale;
            float scaledHeight = view.scaledHeight;
            float panY = transform.getPan().values[1];
            float scale = transform.scale;
            float width = this.width;
            float scaledWidth = view.scaledWidth;
            float ratio = width / (scale * scaledWidth);
            float height = view.scaledHeight / pixelScale * ratio;
            EngineLocator.main().post(new ManifestEditAction(mainInfo, orientation, panX, (scaledHeight - panY / scale) / pixelScale, scaledWidth / pixelScale * ratio, height, 0));
            return;
        }
        // Reached only when the landscape has no info.
        ThrowHelpers.fail("Required value was null.");
    }

    /**
     * Lays the landscape out again on the next pass (onValidate), as the screens' refresh() does;
     * the editor's preview page calls it after going back to info mode.
     */
    public final void refresh() {
        invalidate();
    }

    public final void setDataMode(String str) {
        // Setting the same mode again does not dispatch onDataModeChange.
        if (EqualityUtils.equalsNullSafe(this.dataMode, str)) return;
        this.dataMode = str;
        this.onDataModeChange.dispatch();
    }

    public final void setLandscape(ActionCategories landscapeController) {
        landscapeController.getClass();
        // Setting the landscape already shown does nothing.
        if (landscapeController.equals(this.landscape)) return;
        ActionCategories oldLandscape = this.landscape;
        // The info-change listener moves from the old landscape to the new one (added again
        // below).
        oldLandscape.requireInfo().getOnChange().remove(this.landscapeInfoListener);
        if (oldLandscape.attached) {
            if (this.wasPlaying) {
                oldLandscape.lastActiveTime = System.currentTimeMillis();
                oldLandscape.wakeRequested = false;
                if (oldLandscape.attached) oldLandscape.onStop();
            }
            oldLandscape.detach();
        }
        // The child is removed only while on stage, matching the addChild below.
        if (this.getStage() != null) {
            removeChild(oldLandscape);
        }
        // The default landscape is kept for reuse; any other outgoing landscape is disposed.
        if (!oldLandscape.equals((ActionCategories) this.defaultLandscape.getValue())) {
            oldLandscape.dispose();
        }
        // Size, orientation mode and heightOverride (from visibleBottom) are carried over only
        // once the presenter's size is known.
        if (!Float.isNaN(this.width) && !Float.isNaN(this.height)) {
            landscapeController.setViewSize((int) this.width, (int) this.height);
            landscapeController.orientationMode = this.orientationMode;
            landscapeController.heightOverride = this.visibleBottom;
        }
        // The event names the old landscape as anchor and the new one as target. It is dispatched
        // last, after the new landscape is in place.
        MessageEvent event = new MessageEvent("landscape-change");
        event.anchor = oldLandscape;
        event.target = landscapeController;
        this.landscape = landscapeController;
        if (this.wasPlaying) landscapeController.onResume();
        if (this.getStage() != null) {
            addChild(landscapeController);
        }
        // The new landscape starts in the presenter's current play state.
        landscapeController.setPlay(this.playing);
        landscapeController.requireInfo().getOnChange().add(this.landscapeInfoListener);
        // When active, the presenter validates at once, so the new landscape is attached and laid
        // out before listeners hear of the change.
        if (this.active) {
            invalidate();
            validate();
        }
        this.onLandscapeChange.dispatch(event);
    }

    public final void setEnabled2(boolean z) {
        // Disabling clears the view's user transform. Either change lays the presenter out again.
        if (this.enabled == z) return;
        this.enabled = z;
        if (!z) this.landscape.getView().setUserTransform(null);
        invalidate();
    }


    /** Whether the landscape was started for the nest's appearance (StateUpdateAction sets and clears it). */
    public boolean appearing;

    /** The touch controller under the name the transform panel reads it by. */
    public final NestTouchController touchHandler;
    /** The HUD screen that shows this nest (set by the screen when it is built); null before. */
    public LandscapeViewScreen screen;
    /** The touch controller as the time-swipe controller, under the name the live button resets it by. */
    public final NestTouchController timeController;
    /** The side panel beside the landscape, whose widths the screen layouts set; model is its other name. */
    public final SidePanel sidePanel = new SidePanel();
    public final SidePanel model = sidePanel;

    /**
     * Whether the nest's controls show; the editor's pan page hides them while the landscape is
     * panned and shows them again when it leaves. A change lays the nest out again.
     */
    public boolean controlsVisible = true;

    public final void setControlsVisible(boolean visible) {
        // An unchanged value causes no re-layout.
        if (this.controlsVisible == visible) return;
        this.controlsVisible = visible;
        invalidate();
    }

    /**
     * The bottom of the landscape's visible area in the nest, above the banner; -1 (the landscape's
     * own height) until a screen sets it. The phone and tablet screens set it on every layout where it
     * changes, together with the landscape's heightOverride, on which the land sits; a landscape set
     * later takes it over (setLandscape).
     */
    public int visibleBottom = -1;

    /**
     * Lays the landscape out again after the visible bottom changed: the nest's next validation
     * updates the landscape's parts (onValidate), as a stage resize does, so they read the new height.
     */
    public final void updateViewport() {
        invalidate();
    }
}
