/*
 * Routes TimeBarView events to the view by the kind fixed at construction. Kinds 0 and 1 refresh
 * the volume, 2 re-lays out the time axis after a time state change, and 3 turns touches into time
 * scrubbing: a down stores the local touch point in zoomController along with the start time,
 * moves with alt held drag the time, and an up without a drag jumps by the swiped share of a day.
 * startTimeMs, nowMs, swipeLocked, the dragging flag and zoomController are view state shared
 * across the touches of one gesture.
 */
package unnamed;

import rs.core.MpLoggerKt;

public final class OnEventHandler implements EventListener2 {
    // The same kinds as the listeners TimeBarView builds (TimeBarListener(this, kind)): 0 its
    // weather model's change events, 1 its refresh timer, 2 its time state, 3 its touches, 4 its
    // stage's scale changes.
    public final int kind;
    public final TimeBarView controller;

    public OnEventHandler(TimeBarView controller, int i) {
        this.kind = i;
        this.controller = controller;
    }

    @Override
    public final void onEvent(Object it) {
        switch (this.kind) {
            case 0: {

                Event event = (Event) it;
                Object obj = event.data;

                SwipeState state = (SwipeState) (obj);
                // Volume is refreshed only when at least one of the four swipe-state flags is set,
                // pending is set, or an owner is present; other change events are ignored.
                if (state.active || state.owner != null || state.dragging || state.flipped || state.pending) {
                    this.controller.updateVolume();
                }
                return;
            }
            case 1: {

                RsTimer gameTimer = (RsTimer) it;
                // Timer ticks are ignored while the view has no stage.
                if (this.controller.getStage() != null) {
                    this.controller.invalidate();
                    this.controller.updateVolume();
                }
                return;
            }
            case 2: {

                ((TimeState) it).getClass();
                TimeBarView timeBarView = this.controller;
                // As StageRunnable's last case: the time axis is marked initialized and laid out
                // again, and the bar's content layers with it.
                timeBarView.timeAxis.initialized3 = true;
                timeBarView.timeAxis.invalidate();
                timeBarView.invalidate();
                // The today property follows the time state's manual flag after every time change,
                // as it does after a swipe ends.
                boolean isManual = timeBarView.timeState.isManual();
                timeBarView.isTodayProp.setValue(TimeBarView.delegatedProperties[0], isManual);
                return;
            }
            case 3: {

                TouchEvent event = (TouchEvent) it;
                TimeBarView timeBarView = this.controller;
                SignalDispatcher swipeSignal = timeBarView.onSwipeFinish;
                TimeState timeState = timeBarView.timeState;
                TouchEvent touchEvent = event;
                int action = touchEvent.action;
                float y = touchEvent.positionY;
                float x = touchEvent.positionX;
                // In any phase above 1 while not dragging, the stored down point is dropped and
                // the event consumed, so later moves and the up do nothing until a new down in
                // phase 1.
                if (event.getPhase() > 1 && !timeBarView.isDragging()) {
                    timeBarView.zoomController = null;
                    event.handled = true;
                } else if (action == 3) {
                    timeBarView.setDragging(false);
                    timeBarView.swipeLocked = false;
                    timeBarView.zoomController = null;
                    swipeSignal.dispatch(null);
                } else {
                    if (touchEvent.isDown()) {
                        if (event.getPhase() == 1) {
                            timeBarView.setDragging(false);
                            timeBarView.swipeLocked = false;
                            Vector2 vec = new Vector2(x, y);
                            timeBarView.globalToLocal(vec, vec);
                            timeBarView.zoomController = vec;
                            // nowMs is read from the clock for the state's time zone; later target
                            // times at or before it reset the time state instead of setting it.
                            timeBarView.nowMs = Clock2.getTimeAtOffset(timeState.timeZone);
                            timeBarView.startTimeMs = timeBarView.xToTime(timeBarView.clampX(vec.components[0]));
                        }
                    } else if (touchEvent.isMove()) {
                        Vector2 vec = new Vector2(x, y);
                        timeBarView.globalToLocal(vec, vec);
                        Vector2 localize = timeBarView.zoomController;
                        if (localize != null) {
                            float dx = vec.components[0] - localize.components[0];
                            // Shift before a drag begins locks the swipe for the rest of the
                            // gesture, which blocks both an alt drag and the jump on release.
                            if (!timeBarView.isDragging() && touchEvent.shiftDown) {
                                timeBarView.swipeLocked = true;
                            }
                            if (!timeBarView.isDragging() && !timeBarView.swipeLocked && touchEvent.altDown) {
                                timeBarView.setDragging(true);
                                // The start time is taken again from the down point, so the drag
                                // measures from where the finger first landed.
                                timeBarView.startTimeMs = timeBarView.xToTime(timeBarView.clampX(localize.components[0]));
                            }
                            if (timeBarView.isDragging()) {
                                long passedMs = (timeBarView.xToTime(vec.components[0]) - timeBarView.xToTime(localize.components[0]));
                                long timeMs = timeBarView.startTimeMs + passedMs;
                                // Hours within the day are only logged: 97,200,000 ms modulo
                                // 86,400,000 is 10,800,000, which is 3.0 hours.
                                float hours = ((float) (timeMs % 86400000L)) / 3.6E06F;
                                long timeMs2 = timeMs;
                                MpLoggerKt.p("dx=" + dx + ", localMs, hours=" + hours);
                                if (timeMs2 > timeBarView.nowMs) {
                                    timeState.setLocalTime(timeMs2);
                                } else {
                                    timeState.reset();
                                }
                                timeState.apply();
                            }
                        }
                    } else if (touchEvent.isUp() && action != 3) {
                        Vector2 localize2 = timeBarView.zoomController;
                        if (localize2 != null) {
                            Vector2 vec = new Vector2(x, y);
                            timeBarView.globalToLocal(vec, vec);
                            if (!timeBarView.isDragging() && !timeBarView.swipeLocked) {
                                // The swipe counts as a share of a full day over the width less
                                // both edge paddings: width 1000 and padding 50 give 900, so 225
                                // pixels adds 21,600,000 ms, six hours, or subtracts it when
                                // mirrored.
                                float f = (timeBarView.width - (timeBarView.edgePadding * 2.0f));
                                float f2 = vec.components[0] - localize2.components[0];
                                long deltaMs = (long) (((float) (timeBarView.isMirrored() ? -1 : 1) * f2 / f) * 8.64E7f);
                                long timeMs2 = timeBarView.startTimeMs + deltaMs;
                                if (timeMs2 > timeBarView.nowMs) {
                                    timeState.setLocalTime(timeMs2);
                                } else {
                                    timeState.reset();
                                }
                                timeState.apply();
                            }
                            // Every release that had a down point clears the gesture, signals
                            // onSwipeFinish and logs time_bar_swipe when analytics is available.
                            boolean isManual2 = timeState.isManual();
                            timeBarView.isTodayProp.setValue(TimeBarView.delegatedProperties[0], isManual2);
                            timeBarView.setDragging(false);
                            timeBarView.swipeLocked = false;
                            timeBarView.zoomController = null;
                            swipeSignal.dispatch(null);
                            RsFirebaseAnalytics analytics = AnalyticsHolder.analytics;
                            if (analytics != null) {
                                analytics.logEvent("time_bar_swipe", null);
                            }
                        }
                    }
                }
                return;
            }
            default:
                // Kind 4 and any other kind only validate the view.
                this.controller.validate();
                return;
        }
    }
}
