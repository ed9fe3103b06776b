/*
 * Routes one event type per kind into a shared NestTouchController, reading and updating its
 * gesture fields so that successive events form one gesture. Kinds 0 and 4 react to timer ticks.
 * Kind 1 zooms the landscape view's user transform from scale events. Kind 2 pans from scroll
 * events. Kind 3 forwards a weight to scrollTime. The default kind handles raw touches as down,
 * up, move, cancel and secondary-pointer-up. A down must come first: it sets lastTouchPoint,
 * lastMovePoint and the tracked pointer id that later moves rely on. pendingDetouch suppresses
 * zoom, scroll and touch handling.
 */
package unnamed;

import android.view.MotionEvent;

import rs.core.MpLoggerKt;

import yo.lib.mp.model.landscape.LandscapeTransform;

// Handles one kind of event for a NestTouchController; kind selects which.
public final class NestTouchHandler implements EventHandler5 {
    public final int kind;
    public final NestTouchController controller;

    public NestTouchHandler(NestTouchController nestTouchController, int i) {
        this.kind = i;
        this.controller = nestTouchController;
    }

    @Override
    public final void onEvent(Object obj) {
        NestTouchController nestTouchController = this.controller;
        switch (this.kind) {
            case 0:
                ((RsTimer) obj).getClass();
                // The first tick after a flagged down only clears touchDown. A tick during a
                // started move does nothing. Otherwise edgeGate receives a fresh unnamed event.
                if (nestTouchController.touchDown) {
                    nestTouchController.touchDown = false;
                    return;
                } else if (nestTouchController.moveStarted) {
                    return;
                } else {
                    nestTouchController.edgeGate.dispatch(new EventWrapper((String) null));
                    return;
                }
            case 1:
                ScaleChangeEvent scaleChangeEvent = (ScaleChangeEvent) obj;
                scaleChangeEvent.getClass();
                LandscapePresenter landscapePresenter = nestTouchController.host;
                // Scale events are dropped entirely while a detouch is pending.
                if (nestTouchController.pendingDetouch) {
                    return;
                }
                // While the interaction manager's scroll lock is true, neither pinch state nor
                // zoom changes.
                if (!((Boolean) nestTouchController.getLandscapeController().getInteractionManager().scrollLockState.value).booleanValue()) {
                    int i = scaleChangeEvent.flags;
                    // Flag 1 starts a pinch and flag 2 ends it; updateTouchState runs only when
                    // pinching actually flips.
                    if (i == 1) {
                        if (!nestTouchController.pinching) {
                            nestTouchController.pinching = true;
                            nestTouchController.updateTouchState();
                        }
                    } else if (i == 2 && nestTouchController.pinching) {
                        nestTouchController.pinching = false;
                        nestTouchController.updateTouchState();
                    }
                    // While a tap or cancel gesture is pending, the pinch state still updates but
                    // no zoom is applied.
                    if (nestTouchController.tapPending || nestTouchController.cancelPending) {
                        return;
                    }
                    // Zooming discards any single-finger tracking started by a down.
                    if (nestTouchController.lastTouchPoint != null) {
                        nestTouchController.reset();
                    }
                    // Zoom step per event is limited to 0.9..1.1
                    float f = scaleChangeEvent.scale;
                    if (f < 0.9f) {
                        f = 0.9f;
                    } else if (f > 1.1f) {
                        f = 1.1f;
                    }
                    float f3 = scaleChangeEvent.pivotX;
                    float f2 = scaleChangeEvent.pivotY;
                    DisplayObject displayObject = landscapePresenter.landscape.getLandscapeView().landActor.dob;
                    if (displayObject != null) {
                        float dobY = displayObject.getY();
                        float horizonOffset = landscapePresenter.landscape.getLandscapeView().getHorizonOffset();
                        // A pivot whose y is smaller than dob.y + dob.scale * horizonOffset is
                        // replaced by (width / 2, screen height), the landscape's bottom centre.
                        if (f2 < displayObject.getScale() * horizonOffset + dobY) {
                            ActionCategories landscape = landscapePresenter.landscape;
                            f3 = landscape.width / 2.0f;
                            f2 = landscape.getScreenHeight();
                        }
                    }
                    // Without a default transform the view has no base to zoom from, so the event
                    // ends here.
                    if (landscapePresenter.landscape.getLandscapeView().defaultTransform == null) {
                        return;
                    }
                    // The target scale is the current scale times the clamped step; for example,
                    // 2.0 * 1.1 = 2.2.
                    float f4 = landscapePresenter.landscape.getLandscapeView().getCurrentTransform().scale * f;
                    LandscapeView2 landscapeView = landscapePresenter.landscape.getLandscapeView();
                    // Any running view animation is stopped before the user transform is edited.
                    if (landscapeView.animating) {
                        landscapeView.stopAnimation();
                    }
                    LandscapeTransform orCreateUserTransform = landscapeView.getOrCreateUserTransform();
                    // The minimum scale is the landscape width divided by the scaled width less
                    // twice the pan margin in pixels, and the maximum is 10.5 times that. For
                    // example, width 1000, scaledWidth 1100, margin 25 and pixelScale 2 give 1000
                    // / (1100 - 100) = 1.0, so the scale stays within 1.0..10.5.
                    float width = landscapeView.getLandscape().width / (landscapeView.scaledWidth - landscapeView.panMargin.components[0] * landscapeView.pixelScale * 2.0f);
                    if (f4 < width) {
                        f4 = width;
                    }
                    float f5 = width * 10.5f;
                    if (f4 > f5) {
                        f4 = f5;
                    }
                    // f6 is the new scale divided by the old one.
                    float f6 = f4 / orCreateUserTransform.scale;
                    orCreateUserTransform.scale = f4;
                    Vector2 pan = orCreateUserTransform.getPan();
                    // Each pan axis moves by (pivot - origin - pan) * (f6 - 1), which zooms about
                    // the pivot. The x origin is the width centre and the y origin is the screen
                    // height. For example, pivot x 600, width 1000, pan 0 and f6 1.1 lower pan.x
                    // by 100 * 0.1 = 10.
                    pan.components[0] = pan.components[0] - ((f3 - landscapeView.getLandscape().width / 2.0f - orCreateUserTransform.getPan().components[0]) * (f6 - 1.0f));
                    Vector2 pan2 = orCreateUserTransform.getPan();
                    pan2.components[1] = pan2.components[1] - ((f2 - landscapeView.getLandscape().getScreenHeight() - orCreateUserTransform.getPan().components[1]) * (f6 - 1.0f));
                    // The new pan is clamped to bounds before the layout is reapplied and a redraw
                    // is requested.
                    landscapeView.clampTransformPan(orCreateUserTransform);
                    landscapeView.applyLayoutTransform();
                    landscapeView.needsRedraw.fireEmpty();
                    return;
                }
                return;
            case 2:
                ScrollEvent scrollEvent = (ScrollEvent) obj;
                scrollEvent.getClass();
                MotionEventTouch motionEventTouch = scrollEvent.position;
                // A scroll applies only when the view is unlocked and no detouch is pending. It
                // must also come from more than one pointer (getPhase not 1), or the interaction
                // manager's pressed object must be the landscape controller itself.
                if (!((Boolean) nestTouchController.getLandscapeController().getInteractionManager().scrollLockState.value).booleanValue()
                        && (motionEventTouch.getPhase() != 1 || AppUtilsKt.equalsNullSafe(nestTouchController.getLandscapeController().getInteractionManager().pressedDob, nestTouchController.getLandscapeController()))
                        && !nestTouchController.pendingDetouch) {
                    // Multi-pointer scrolls, scrollEnabled or landscapeTouchActive mark the
                    // landscape as touched, and updateTouchState runs only on that transition.
                    if (motionEventTouch.getPhase() > 1 || nestTouchController.scrollEnabled || nestTouchController.landscapeTouchActive) {
                        boolean touching = nestTouchController.touchingLandscape;
                        if (!touching && !touching) {
                            nestTouchController.touchingLandscape = true;
                            nestTouchController.updateTouchState();
                        }
                    }
                    // Panning needs the landscape touched and no tap or cancel gesture pending.
                    // Any down-based tracking is reset first, so touch moves and scroll events
                    // don't both apply.
                    if (nestTouchController.touchingLandscape && !nestTouchController.tapPending && !nestTouchController.cancelPending) {
                        if (nestTouchController.lastTouchPoint != null) {
                            nestTouchController.reset();
                        }
                        // Deltas are negated; for example, deltaX 5 and deltaY -3 pan by (-5, 3).
                        nestTouchController.panLandscape(-scrollEvent.deltaX, -scrollEvent.deltaY);
                    }
                }
                return;
            case 3:
                WeightedTextItem weightedTextItem = (WeightedTextItem) obj;
                weightedTextItem.getClass();
                // The item's weight is passed straight to scrollTime.
                nestTouchController.scrollTime(weightedTextItem.weight);
                return;
            case 4:
                ((RsTimer) obj).getClass();
                // A tick from this timer ends the touch-active state.
                nestTouchController.setTouchActive(false);
                return;
            default:
                TouchEvent touchEvent = (TouchEvent) obj;
                touchEvent.getClass();
                int i2 = touchEvent.action;
                // Consumed events, and events that arrive while a detouch is pending, are ignored
                // for every action.
                if (nestTouchController.pendingDetouch || touchEvent.consumed) {
                    return;
                }
                LandscapePresenter landscapePresenter2 = nestTouchController.host;
                if (i2 == 0) {
                    // A down is handled only when getPhase(), logged below as pointerCount, is 1.
                    if (touchEvent.getPhase() == 1) {
                        nestTouchController.moveStarted = true;
                        nestTouchController.scrollBlocked = false;
                        float x = ((MotionEvent) ((MotionEventTouch) touchEvent).getNativeEvent()).getX(i2);
                        float y = ((MotionEvent) ((MotionEventTouch) touchEvent).getNativeEvent()).getY(i2);
                        // This field holds the first pointer's id, not a count; moves look up
                        // their pointer by it.
                        nestTouchController.activeTouchCount = ((MotionEvent) ((MotionEventTouch) touchEvent).getNativeEvent()).getPointerId(0);
                        nestTouchController.lastTouchPoint = new Vector2(x, y);
                        nestTouchController.lastMovePoint = nestTouchController.lastTouchPoint;
                        // A new down halts any inertia scroll: the velocity is zeroed and the
                        // ticker stopped.
                        VelocityMeter valueHolder6 = nestTouchController.inertiaScrollHelper;
                        if (valueHolder6 == null) {
                            AppUtilsKt.throwUninitialized("inertiaScrollHelper");
                            throw null;
                        }
                        valueHolder6.velocity = 0.0f;
                        valueHolder6.ticker.stop();
                        // If a gesture is still pending, touchDown is set so the next kind-0 tick
                        // only clears it, and pendingFlag is cleared. Otherwise pendingFlag
                        // records whether detouchTimer was still running from an earlier restart.
                        if (nestTouchController.pendingFlag || nestTouchController.cancelPending || nestTouchController.tapPending) {
                            nestTouchController.touchDown = true;
                            nestTouchController.pendingFlag = false;
                        } else {
                            RsTimer rsTimer = nestTouchController.detouchTimer;
                            if (rsTimer == null) {
                                AppUtilsKt.throwUninitialized("detouchTimer");
                                throw null;
                            }
                            nestTouchController.pendingFlag = rsTimer.running;
                        }
                        VelocityMeter valueHolder62 = nestTouchController.inertiaScrollHelper;
                        if (valueHolder62 == null) {
                            AppUtilsKt.throwUninitialized("inertiaScrollHelper");
                            throw null;
                        }
                        valueHolder62.begin(touchEvent);
                        // The velocity meter starts from this event before any inertia reset runs.
                        if (nestTouchController.pendingFlag) {
                            nestTouchController.resetInertia();
                        }
                        RsTimer rsTimer2 = nestTouchController.detouchTimer;
                        if (rsTimer2 == null) {
                            AppUtilsKt.throwUninitialized("detouchTimer");
                            throw null;
                        }
                        // The detouch timer restarts on every handled down, so the kind-0 tick is
                        // measured from the latest touch.
                        rsTimer2.restart();
                        InteractionManager interactionManager = nestTouchController.getLandscapeController().getInteractionManager();
                        // The walk below climbs from the hit up through parents looking for
                        // landscapePresenter2. A null hit skips the walk, so a touch on nothing is
                        // tracked like a landscape touch.
                        DisplayObject hitTest = interactionManager.hitTest(interactionManager.root, x, y, false);
                        // Touches outside the landscape block scrolling
                        if (hitTest != null) {
                            while (true) {
                                if (hitTest != null) {
                                    if (hitTest == landscapePresenter2) {
                                        break;
                                    } else {
                                        hitTest = hitTest.parent;
                                    }
                                } else {
                                    nestTouchController.lastTouchPoint = null;
                                    nestTouchController.scrollBlocked = true;
                                    return;
                                }
                            }
                        }
                        // lastTouchPoint gets a new vector here, distinct from lastMovePoint's.
                        // Later writes into lastTouchPoint's components therefore leave
                        // lastMovePoint unchanged.
                        nestTouchController.lastTouchPoint = new Vector2(x, y);
                        return;
                    }
                    return;
                }
                if (i2 != 1) {
                    // Moves are ignored when the down was blocked or flagged by a running detouch
                    // timer.
                    if (i2 == 2 && !nestTouchController.scrollBlocked && !nestTouchController.pendingFlag) {
                        int i3 = nestTouchController.activeTouchCount;
                        int findPointerIndex = ((MotionEvent) ((MotionEventTouch) touchEvent).getNativeEvent()).findPointerIndex(i3);
                        // If the tracked pointer is absent from this event, nothing happens, and
                        // lastMovePoint is not updated either.
                        if (findPointerIndex != -1) {
                            // An index at or beyond the pointer count is reported with index,
                            // count and id keys, and the move is dropped.
                            if (findPointerIndex >= touchEvent.getPhase()) {
                                CrashlyticsReporter.setCustomKeyInt(findPointerIndex, "index");
                                CrashlyticsReporter.setCustomKeyInt(touchEvent.getPhase(), "pointerCount");
                                CrashlyticsReporter.setCustomKeyInt(nestTouchController.activeTouchCount, "activePointerId");
                                CrashlyticsReporter.logException(new IllegalStateException("unexpected pointer index"));
                                return;
                            }
                            float x2;
                            float y2;
                            try {
                                x2 = ((MotionEvent) ((MotionEventTouch) touchEvent).getNativeEvent()).getX(findPointerIndex);
                                y2 = ((MotionEvent) ((MotionEventTouch) touchEvent).getNativeEvent()).getY(findPointerIndex);
                            } catch (Exception e) {
                                // If reading coordinates throws, the move is dropped; the warning
                                // with its stack trace is logged only in debug builds.
                                if (!DebugFlags.debugEnabled) {
                                    return;
                                }
                                int pointerCount = touchEvent.getPhase();
                                String stackTrace = MpLoggerKt.formatStackTrace(e);
                                LogOutput.warn(StringIndent.trimIndent(StringBuilders.build("\n    2, unexpected pointer index, index=",
                                        findPointerIndex, ", pointerCount=", pointerCount, ", e2...\n    ")
                                        .append(stackTrace).append("\n    ").toString()));
                                return;
                            }
                            boolean z2 = false;
                            scrollMove:
                            {
                                // Gesture logic runs for a single pointer whose first id is 0, or
                                // when a cancel or tap gesture is already pending. Any other move
                                // only refreshes lastMovePoint below.
                                if ((touchEvent.getPhase() == 1 && ((MotionEvent) ((MotionEventTouch) touchEvent).getNativeEvent()).getPointerId(0) == 0)
                                        || nestTouchController.cancelPending || nestTouchController.tapPending) {
                                    Vector2 vector2 = nestTouchController.lastTouchPoint;
                                    boolean z3;
                                    if (vector2 != null) {
                                        float[] fArr = vector2.components;
                                        // f7 and f8 are the x and y distances from lastTouchPoint,
                                        // kept signed.
                                        float f7 = x2 - fArr[0];
                                        float f8 = y2 - fArr[1];
                                        boolean scrollEnabled = nestTouchController.scrollEnabled;
                                        // Once a gesture is pending and scrolling or landscape
                                        // touch is allowed, the landscape pans by the step since
                                        // the last move. For example, last (100, 200) and now
                                        // (104, 195) pan by (4, -5). The break skips the gate
                                        // dispatches.
                                        if ((scrollEnabled || nestTouchController.landscapeTouchActive) && (nestTouchController.cancelPending || nestTouchController.tapPending)) {
                                            if (!nestTouchController.touchingLandscape) {
                                                nestTouchController.touchingLandscape = true;
                                                nestTouchController.updateTouchState();
                                            }
                                            Vector2 vector22 = nestTouchController.lastMovePoint;
                                            if (vector22 != null) {
                                                nestTouchController.panLandscape(x2 - vector22.components[0], y2 - vector22.components[1]);
                                                break scrollMove;
                                            }
                                            ThrowHelpers.throwIllegalState("Required value was null.");
                                            return;
                                        }
                                        // With scrolling disabled and nothing pending, this move
                                        // decides the gesture. cancelPending copies altDown, and
                                        // tapPending is set when f8 exceeds the touch slop.
                                        // Because f8 is signed, only positive y travel counts:
                                        // with a slop of 8, +10 qualifies and -10 does not. Either
                                        // result locks scrolling and stops the detouch timer.
                                        if (!scrollEnabled && !nestTouchController.cancelPending && !nestTouchController.tapPending) {
                                            nestTouchController.cancelPending = touchEvent.altDown;
                                            if (f8 > DeviceQuirks.getTouchSlop()) {
                                                z3 = true;
                                            } else {
                                                z3 = false;
                                            }
                                            nestTouchController.tapPending = z3;
                                            z2 = nestTouchController.cancelPending;
                                            if (z2 || z3) {
                                                MpLoggerKt.p("NestTouchController, before isScrollLocked=true");
                                                nestTouchController.setScrollLocked(true);
                                                RsTimer rsTimer3 = nestTouchController.detouchTimer;
                                                if (rsTimer3 == null) {
                                                    AppUtilsKt.throwUninitialized("detouchTimer");
                                                    throw null;
                                                }
                                                rsTimer3.stop();
                                            } else {
                                                z3 = false;
                                                z2 = false;
                                            }
                                        } else {
                                            z3 = false;
                                            z2 = false;
                                        }
                                        // With landscapeTouchActive set, there is no time
                                        // scrolling and no gate dispatch.
                                        if (nestTouchController.landscapeTouchActive) {
                                            break scrollMove;
                                        }
                                        // During a cancel gesture, the x travel drives scrollTime,
                                        // and lastTouchPoint.x is moved to the current x so each
                                        // move adds only its increment. For example, a down at 100
                                        // then moves to 130 and 135 call scrollTime(30) and then
                                        // scrollTime(5).
                                        if (nestTouchController.cancelPending) {
                                            fArr[0] = x2;
                                            nestTouchController.scrollTime(f7);
                                            VelocityMeter valueHolder63 = nestTouchController.inertiaScrollHelper;
                                            if (valueHolder63 == null) {
                                                AppUtilsKt.throwUninitialized("inertiaScrollHelper");
                                                throw null;
                                            }
                                            valueHolder63.move(touchEvent);
                                        }
                                    } else {
                                        z3 = false;
                                    }
                                    // z2 and z3 are true only on the move that just set
                                    // cancelPending or tapPending, so startGate and flingGate fire
                                    // once per gesture. z4 reads tapPending live, so tapGate fires
                                    // on every move that reaches here while a tap is pending.
                                    boolean z4 = nestTouchController.tapPending;
                                    if (vector2 != null) {
                                        if (z2) {
                                            nestTouchController.startGate.dispatch(null);
                                        }
                                        if (z3) {
                                            nestTouchController.flingGate.dispatch(null);
                                        }
                                        if (z4) {
                                            nestTouchController.tapGate.dispatch(touchEvent);
                                        }
                                    }
                                }
                            }
                            // This runs for every move that found its pointer, including after the
                            // pan break, so the next pan step is measured from here.
                            nestTouchController.lastMovePoint = new Vector2(x2, y2);
                        }
                    } else if (i2 == 3) {
                        // A cancel clears tracking and any pending gesture and unlocks scrolling,
                        // but dispatches no gates and starts no inertia.
                        if (nestTouchController.lastTouchPoint != null) {
                            nestTouchController.reset();
                        }
                        nestTouchController.lastTouchPoint = null;
                        nestTouchController.moveStarted = false;
                        if (nestTouchController.tapPending || nestTouchController.cancelPending) {
                            nestTouchController.tapPending = false;
                            nestTouchController.cancelPending = false;
                            nestTouchController.setScrollLocked(false);
                        }
                        if (!nestTouchController.scrollBlocked && nestTouchController.inertiaScrollHelper == null) {
                            AppUtilsKt.throwUninitialized("inertiaScrollHelper");
                            throw null;
                        }
                    } else if (i2 == 6 && !nestTouchController.scrollBlocked) {
                        // When the active pointer goes up, tracking moves to the remaining one
                        int actionIndex = ((MotionEvent) ((MotionEventTouch) touchEvent).getNativeEvent()).getActionIndex();
                        Vector2 touchPoint = nestTouchController.lastTouchPoint;
                        if (touchPoint != null) {
                            float[] components = touchPoint.components;
                            int pointerId = ((MotionEvent) ((MotionEventTouch) touchEvent).getNativeEvent()).getPointerId(actionIndex);
                            // This applies only when the lifted pointer is the tracked one.
                            // lastTouchPoint takes the replacement's position, so later distances
                            // are measured from there.
                            if (nestTouchController.activeTouchCount == pointerId && touchEvent.getPhase() != 0) {
                                int remainingIndex;
                                // Index 1 replaces index 0; any other lifted index falls back to
                                // index 0.
                                if (actionIndex == 0) {
                                    remainingIndex = 1;
                                } else {
                                    remainingIndex = 0;
                                }
                                components[0] = ((MotionEvent) ((MotionEventTouch) touchEvent).getNativeEvent()).getX(remainingIndex);
                                components[1] = ((MotionEvent) ((MotionEventTouch) touchEvent).getNativeEvent()).getY(remainingIndex);
                                nestTouchController.activeTouchCount = ((MotionEvent) ((MotionEventTouch) touchEvent).getNativeEvent()).getPointerId(remainingIndex);
                            }
                        }
                    }
                    return;
                } else if (!nestTouchController.scrollBlocked) {
                    VelocityMeter valueHolder64 = nestTouchController.inertiaScrollHelper;
                    if (valueHolder64 == null) {
                        AppUtilsKt.throwUninitialized("inertiaScrollHelper");
                        throw null;
                    }
                    // Releasing a touched landscape marks the event shiftDown and clears
                    // touchingLandscape; an active pinch marks shiftDown as well.
                    if (nestTouchController.touchingLandscape) {
                        touchEvent.shiftDown = true;
                        if (nestTouchController.touchingLandscape) {
                            nestTouchController.touchingLandscape = false;
                            nestTouchController.updateTouchState();
                        }
                    }
                    nestTouchController.moveStarted = false;
                    if (nestTouchController.pinching) {
                        touchEvent.shiftDown = true;
                    }
                    nestTouchController.lastTouchPoint = null;
                    boolean z8 = nestTouchController.cancelPending;
                    // Ending a cancel gesture starts inertia, but only if the meter has a
                    // listener. It computes the velocity, stamps the time and starts the ticker.
                    if (z8) {
                        VelocityMeter valueHolder65 = nestTouchController.inertiaScrollHelper;
                        if (valueHolder65 == null) {
                            AppUtilsKt.throwUninitialized("inertiaScrollHelper");
                            throw null;
                        }
                        if (valueHolder65.listener != null) {
                            float computeVelocity = valueHolder65.computeVelocity();
                            valueHolder65.velocity = computeVelocity;
                            float f9 = valueHolder65.maxVelocity;
                            // Only the upper bound is capped; for example, a maximum of 3000 turns
                            // 4500 into 3000, while negative values pass unchanged.
                            if (computeVelocity > f9) {
                                valueHolder65.velocity = f9;
                            }
                            valueHolder65.lastTime = System.currentTimeMillis();
                            valueHolder65.ticker.start();
                        }
                        nestTouchController.cancelPending = false;
                    }
                    boolean z9 = nestTouchController.tapPending;
                    if (z9) {
                        nestTouchController.tapPending = false;
                    }
                    // Scrolling is unlocked if either kind of gesture was pending.
                    if (z8 || z9) {
                        MpLoggerKt.p("NestTouchController, before isScrollLocked=false");
                        nestTouchController.setScrollLocked(false);
                    }
                    // If the down was flagged and the detouch timer is still running at release,
                    // the timer stops and stopGate fires. Unless a listener consumes that event,
                    // the moment controller goes live.
                    if (nestTouchController.pendingFlag) {
                        RsTimer rsTimer4 = nestTouchController.detouchTimer;
                        if (rsTimer4 == null) {
                            AppUtilsKt.throwUninitialized("detouchTimer");
                            throw null;
                        }
                        if (rsTimer4.running) {
                            rsTimer4.stop();
                            if (!nestTouchController.scrollBlocked) {
                                EventWrapper eventWrapper = new EventWrapper((String) null);
                                nestTouchController.stopGate.dispatch(eventWrapper);
                                if (!eventWrapper.consumed) {
                                    landscapePresenter2.landscapeContext.momentController.goLive();
                                }
                            }
                        }
                        nestTouchController.pendingFlag = false;
                    }
                    nestTouchController.lastTouchPoint = null;
                    // A completed cancel gesture fires moveGate and logs a "time_swipe" analytics
                    // event when analytics is available.
                    if (z8) {
                        nestTouchController.moveGate.dispatch(null);
                        RsFirebaseAnalytics rsFirebaseAnalytics = AnalyticsHolder.analytics;
                        if (rsFirebaseAnalytics != null) {
                            rsFirebaseAnalytics.logEvent2("time_swipe", null);
                        }
                    }
                    // A completed tap gesture fires reboundGate.
                    if (z9) {
                        nestTouchController.tapPending = false;
                        nestTouchController.reboundGate.dispatch(null);
                        return;
                    }
                    return;
                } else {
                    return;
                }
        }
    }
}
