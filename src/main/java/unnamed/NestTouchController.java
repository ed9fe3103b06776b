/*
 * Keeps the touch state of a landscape presenter. Six NestTouchHandler listeners, each built with
 * its own code from 0 to 5, are hooked to the stage, the inertia helper and a rebound timer. Nine
 * SimpleSignal gates are dispatched as the state changes. Methods pan the landscape view, scroll
 * the displayed time by a horizontal drag, lock scrolling in the interaction manager and detach
 * all listeners. A copy of the landscape transform is saved when touch becomes active, and
 * cancelTouch applies it back.
 */
package unnamed;

import rs.core.MpLoggerKt;

import yo.lib.mp.model.landscape.LandscapeTransform;
import yo.lib.mp.model.moment.MomentController;

public final class NestTouchController {

    public final LandscapePresenter host;
    /**
     * Must be assigned before detach or resetInertia run, or they throw an uninitialized-property
     * exception.
     */
    public VelocityMeter inertiaScrollHelper;
    public Vector2 lastTouchPoint;
    public Vector2 lastMovePoint;
    public int activeTouchCount;
    public boolean moveStarted;
    public boolean scrollEnabled;
    public boolean tapPending;
    public boolean pendingFlag;
    public boolean cancelPending;
    /** Set when the presenter tears touch down (dispose): no second detach, and the touch handler ignores later events. */
    public boolean pendingDetouch;
    public boolean landscapeTouchActive;
    /**
     * Created lazily by updateTouchState and released by detach, so the next state change builds a
     * fresh one.
     */
    public RsTimer reboundTimer;
    /**
     * Holds the orientation transform copy taken when touch became active; it is null while
     * inactive or when the orientation has no transform.
     */
    public LandscapeTransform savedTransform;
    public boolean activeState;
    public RsTimer detouchTimer;
    public boolean touchDown;
    public boolean dragActive;

    public final SimpleSignal startGate = new SimpleSignal(false);
    public final SimpleSignal moveGate = new SimpleSignal(false);
    public final SimpleSignal flingGate = new SimpleSignal(false);
    public final SimpleSignal tapGate = new SimpleSignal(false);
    public final SimpleSignal reboundGate = new SimpleSignal(false);
    public final SimpleSignal resetGate = new SimpleSignal(false);
    public final SimpleSignal edgeGate = new SimpleSignal(false);
    public final SimpleSignal stopGate = new SimpleSignal(false);
    public final SimpleSignal transformGate = new SimpleSignal(false);
    public boolean touchingLandscape;
    public boolean scrollLocked;
    public boolean scrollBlocked;
    public final NestTouchHandler motionListener;
    public final NestTouchHandler inertiaListener;
    public final NestTouchHandler touchBeginListener;
    public final NestTouchHandler touchEndListener;
    public final NestTouchHandler idleListener;
    public final NestTouchHandler timerListener;
    public boolean pinching;
    public boolean inertiaScrollScheduled;

    public NestTouchController(LandscapePresenter host) {
        this.host = host;
        // The code passed with this controller tells the shared handler class which listener role
        // it serves.
        motionListener = new NestTouchHandler(this, 5);
        inertiaListener = new NestTouchHandler(this, 3);
        touchBeginListener = new NestTouchHandler(this, 2);
        touchEndListener = new NestTouchHandler(this, 1);
        idleListener = new NestTouchHandler(this, 0);
        timerListener = new NestTouchHandler(this, 4);
    }

    public final void reset() {
        lastTouchPoint = null;
        moveStarted = false;
        // moveGate fires on every reset and a second time when a cancel was pending.
        moveGate.dispatch(null);
        // Scroll stays locked until a pending tap or cancel is cleared here.
        if (tapPending || cancelPending) {
            setScrollLocked(false);
        }
        if (tapPending) {
            tapPending = false;
            reboundGate.dispatch(null);
        }
        if (cancelPending) {
            cancelPending = false;
            moveGate.dispatch(null);
        }
    }

    /** Starts the time-swipe state afresh (reset), as the live button does before going live. */
    public final void restart() {
        reset();
    }

    public final void cancelTouch() {
        RsTimer timer = reboundTimer;
        if (timer != null) {
            timer.stop();
        }
        // The saved transform must be applied before setTouchActive(false), because that call
        // clears savedTransform.
        LandscapeView2.applyTransform(
                host.landscape.getView(),
                savedTransform,
                new SwitchSupplier(3),
                2);
        setTouchActive(false);
    }

    public final void detach() {
        // Requires inertiaScrollScheduled to be set, or it ends in an illegal-state exception. The
        // flag is cleared first.
        if (inertiaScrollScheduled) {
            inertiaScrollScheduled = false;
            VelocityMeter helper = inertiaScrollHelper;
            RsTimer scrollTimer;
            if (helper == null) {
                AppUtilsKt.throwUninitializedPropertyAccessException("inertiaScrollHelper");
                throw null;
            }
            helper.onScroll.removeListener(inertiaListener);
            helper = inertiaScrollHelper;
            if (helper == null) {
                AppUtilsKt.throwUninitializedPropertyAccessException("inertiaScrollHelper");
                throw null;
            }
            scrollTimer = helper.timer;
            // The helper's tick is unhooked from its timer and the timer is stopped, so no inertia
            // scroll continues after detach.
            scrollTimer.tickSignal.disconnect(
                new EventFunctionReference(1, helper, VelocityMeter.class, "tick", "tick(Lrs/core/time/RsTimer;)V", 0, 9));
            scrollTimer.stop();
            getLandscapeController().onTouchBegin.removeListener(touchBeginListener);
            getLandscapeController().onTouchEnd.removeListener(touchEndListener);
            getLandscapeController().getOnMotion().removeListener(motionListener);
            // detouchTimer must exist; when it is null, the exception comes after the listeners
            // have already been removed.
            RsTimer timer = detouchTimer;
            if (timer != null) {
                timer.stop();
                RsTimer rebound = reboundTimer;
                if (rebound != null) {
                    rebound.tickSignal.removeListener(timerListener);
                    if (rebound.running) {
                        rebound.stop();
                    }
                    // Dropping the rebound timer makes updateTouchState create a new one with its
                    // listener attached.
                    reboundTimer = null;
                    return;
                }
                return;
            }
            AppUtilsKt.throwUninitializedPropertyAccessException("detouchTimer");
            throw null;
        }
        ErrorUtils.throwIllegalState("Check failed.");
    }

    public final void endDetouch() {
        RsTimer timer = reboundTimer;
        if (timer != null) {
            timer.stop();
        }
        setTouchActive(false);
    }

    public final Stage getLandscapeController() {
        return host.landscapeContext.engine.getStage();
    }

    public final void panLandscape(float dx, float dy) {
        ActionCategories landscape = host.landscape;
        if (landscape == null) {
            ErrorUtils.throwIllegalState("Required value was null.");
            return;
        }
        LandscapeView2 view = landscape.getView();
        // Panning does nothing until the view has a default transform, and a running animation is
        // stopped before the user transform is edited.
        if (view.defaultTransform == null) {
            return;
        }
        if (view.animating) {
            view.stopAnimation();
        }
        LandscapeTransform transform = view.getOrCreateUserTransform();
        Vector2 pan = transform.getPan();
        // For example, pan (10, 0) with dx 5 and dy -3 becomes (15, -3) before clamping.
        pan.components[0] = pan.components[0] + dx;
        pan = transform.getPan();
        pan.components[1] = pan.components[1] + dy;
        view.clampTransformPan(transform);
        view.applyLayoutTransform();
    }

    public final void scrollTime(float deltaX) {
        if (scrollBlocked) {
            return;
        }
        // The drag direction is reversed in right-to-left locales.
        if (LocaleManager.rtl) {
            deltaX = -deltaX;
        }
        MomentController momentController = host.landscapeContext.momentController;
        LocationModel model = momentController.getMoment();
        // One full screen width of drag equals 18,000,000 ms, which is 5 hours. For example, on a
        // 1080-pixel screen a 540-pixel drag moves the time by 9,000,000 ms.
        long msec = ((long) ((deltaX / ((float) DeviceQuirks.getScreenWidth())) * ((float) 18000000)));
        long time = model.getLocalTime() + msec;
        // Landing more than 7,200,000 ms (2 hours) past the current time at the model's offset
        // posts a SwitchSupplier(2) to the main thread. The time is set in either case.
        if (time - Clock2.getTimeAtOffset(model.timeZone) > 7200000L) {
            EngineLocator.main().post(new SwitchSupplier(2));
        }
        momentController.setInstantLocalTimeMs(time);
        getLandscapeController().renderer.requestRedraw();
    }

    public final void setTouchActive(boolean active) {
        LandscapeTransform transform;
        // Repeated calls with the same value do nothing, so transformGate fires only on a real
        // change.
        if (landscapeTouchActive == active) {
            return;
        }
        landscapeTouchActive = active;
        transform = null;
        if (active) {
            // On activation, current.copy() of the orientation's transform is stored, and on
            // deactivation savedTransform becomes null.
            LandscapeTransform current = host.landscape.getView().info.getLandscapeInfo().getOrientationInfo(host.landscape.getView().getLandscape().getOrientation()).getTransform();
            if (current != null) {
                transform = current.copy();
            }
        }
        savedTransform = transform;
        transformGate.dispatch(null);
    }

    public final void setScrollLocked(boolean locked) {
        // The log and the push into scrollLockState happen only when the lock state actually
        // changes.
        if (scrollLocked == locked) {
            return;
        }
        scrollLocked = locked;
        StringBuilder sb;
        sb = new StringBuilder();
        sb.append("LandscapeNestTouchController, before isScrollLocked=");
        sb.append(locked);
        MpLoggerKt.p(sb.toString());
        getLandscapeController().getInteractionManager().scrollLockState.setValue(locked);
    }

    public final void resetInertia() {
        VelocityMeter helper = inertiaScrollHelper;
        if (helper == null) {
            AppUtilsKt.throwUninitializedPropertyAccessException("inertiaScrollHelper");
            throw null;
        }
        // Zeroing the velocity and stopping the timer ends any inertia scroll in progress.
        helper.velocity = 0.0f;
        helper.timer.stop();
    }

    public final void updateTouchState() {
        boolean touched;
        // Touch counts as active while a finger is on the landscape or a pinch is running; the
        // method acts only when that state changes.
        touched = touchingLandscape || pinching;
        if (activeState == touched) {
            return;
        }
        activeState = touched;
        RsTimer timer = reboundTimer;
        if (timer == null) {
            RsTimer newTimer = new RsTimer(10000L, 1);
            newTimer.tickSignal.addListener(timerListener);
            timer = newTimer;
            reboundTimer = newTimer;
        }
        // The rebound timer restarts on every change, and touch is marked active even when the
        // touch has just ended.
        timer.restart();
        setTouchActive(true);
        if (!touched) {
            LandscapePresenter presenter = host;
            // When a touch ends in "manifest" data mode, the presenter is asked to edit its
            // transform.
            if (AppUtilsKt.equalsNullSafe(presenter.dataMode, "manifest")) {
                presenter.editTransform();
            }
        }
        resetGate.dispatch(null);
    }
}
