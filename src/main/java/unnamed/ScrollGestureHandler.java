/*
 * Moves a carousel's scroll from two sources chosen by kind: kind 0 handles touch events, any
 * other kind handles frame-timer ticks. A first-pointer down records the start point and, unless
 * an animation was running, the cell indices the scroll may settle on; a move starts a drag once
 * main-axis motion passes the touch slop and then applies the offset, with rubber-band resistance
 * past either end; action 3 or up calls endFling. Each tick pulls a velocity toward a target
 * position, moves the scroll, and on arrival or stop settles it, updates the selected index and
 * dispatches onFling. Both paths share state on the CarouselScrollController owner.
 */
package unnamed;

public final class ScrollGestureHandler implements EventHandler5 {
    public final int kind;
    public final CarouselScrollController owner;

    public ScrollGestureHandler(CarouselScrollController carouselScrollController, int i) {
        this.kind = i;
        this.owner = carouselScrollController;
    }

    @Override
    public final void onEvent(Object obj) {
        // Scroll positions run from maxScroll to 0 left to right and from 0 to -maxScroll right to
        // left, so dir turns a position into a non-negative distance: -1 normally, 1 when
        // right-to-left.
        int dir = -1;
        CarouselScrollController self = this.owner;
        switch (this.kind) {
            case 0:
                TouchEvent touch = (TouchEvent) obj;
                touch.getClass();
                // event holds the Y position and mainPos the X position.
                float event = touch.positionY;
                float mainPos = touch.positionX;

                if (touch.action == 3) {
                    self.endFling();
                    return;
                }
                GroupActor groupActor = self.motionSource;
                VelocityMeter layerMatrix = self.velocityTracker;
                if (groupActor == null) {
                    ThrowHelpers.throwIllegalState("Required value was null.");
                    return;
                }
                // Events are ignored while the motion source is hidden; otherwise consumed starts
                // as autoScroll.
                if (groupActor.isVisible()) {
                    touch.consumed = self.autoScroll;
                    // Down or move events of a multi-pointer gesture are ignored unless a drag is already running
                    if (!touch.isDown() && !touch.isMove() || touch.getPhase() <= 1 || self.isDragged()) {
                        if (touch.isDown()) {
                            // Only the first pointer's down begins tracking.
                            if (touch.getPhase() != 1) {
                                return;
                            }
                            RsTimer timer = self.frameClock;

                            // Right-to-left only when both the carousel's isRtl and the global
                            // LocaleManager.rtl are set.
                            boolean isAddressedToDiffCls = self.isRtl && LocaleManager.rtl;
                            if (isAddressedToDiffCls) {
                                dir = 1;
                            }
                            self.wasDragging = false;
                            // Touching while the frame timer is still running counts as an ongoing
                            // drag, which skips the index computation below and keeps the indices
                            // already chosen.
                            self.setDragged(timer.running);
                            timer.stop();
                            boolean horizontal = self.scrollEnabled;
                            // Start point stored main axis first: (x, y) when scrollEnabled,
                            // otherwise (y, x); scrollAnimation keeps the scroll position at the
                            // same moment.
                            self.flingAnimation = new Vector2(horizontal ? mainPos : event, !horizontal ? mainPos : event);
                            self.scrollAnimation = new Vector2(self.getScrollX(), 0.0f);
                            int sign = NumberFormats.ZERO;
                            self.dragStartTime = System.currentTimeMillis();
                            layerMatrix.addStart(touch);
                            if (!self.isDragged()) {
                                float motion = dir * self.getScrollX();
                                float cellSize = self.getCellWidth2();
                                // Rounds the distance in cells up unless within 0.01 of a whole
                                // cell; scroll -250, cell 100 and separator 20 give floor(2.08 +
                                // 0.99) = 3, so with one visible cell and ten cells
                                // lastSelectedIndex is 4 and previousSelectedIndex 2.
                                int selectedIndex = (int) Math.floor((motion / (self.getSeparatorWidth() + cellSize)) + 0.99f);
                                self.lastSelectedIndex = Math.min(self.visibleCells + selectedIndex, self.getCellCount() - 1);
                                int tmp = self.previousSelectedIndex = Math.max(selectedIndex - self.visibleCells, 0);
                                if (isAddressedToDiffCls) {
                                    self.previousSelectedIndex = self.lastSelectedIndex;
                                    self.lastSelectedIndex = tmp;
                                }
                            }
                            return;
                        }
                        if (touch.isMove()) {
                            boolean isAddressedToDiffCls2 = self.isRtl && LocaleManager.rtl;
                            if (self.isDragged()) {
                                // Once a drag is running, the event is no longer marked consumed.
                                touch.consumed = false;
                            }
                            SizedControl draggable = self.motionSource;
                            if (draggable != null) {
                                Vector2 vec23 = self.flingAnimation;
                                if (vec23 != null) {
                                    layerMatrix.addMovement(touch);

                                    boolean horizontal = self.scrollEnabled;
                                    float scrollElemChg = horizontal ? mainPos : event;
                                    float scrollMasterChg = !horizontal ? mainPos : event;
                                    float[] components = vec23.components;
                                    float scrollXDiff = scrollElemChg - components[0];
                                    float scrollYDiff = scrollMasterChg - components[1];
                                    // Cross-axis motion past the slop sets wasDragging: true when
                                    // negative, and when positive only if hasCells is false.
                                    boolean definitelyScrollingX = Math.abs(scrollXDiff) > DeviceQuirks.getTouchSlop();
                                    if (Math.abs(scrollYDiff) > DeviceQuirks.getTouchSlop()) {
                                        self.wasDragging = scrollYDiff < 0.0f || scrollYDiff > 0.0f && !self.hasCells;
                                    }
                                    // Main-axis motion past the slop qualifies when negative, or
                                    // when positive while isFlinging is false.
                                    boolean settledInTarget = definitelyScrollingX && (scrollXDiff < 0.0f || scrollXDiff > 0.0f && !self.isFlinging);
                                    // The drag starts once, notifying the source and dispatching
                                    // an enabled SwipeGesture to onDragStart; a flagged cross-axis
                                    // move blocks it only while isEnabled is true.
                                    if ((!self.wasDragging || !self.isEnabled) && settledInTarget && !self.isDragged()) {
                                        self.setDragged(true);
                                        draggable.dragged();
                                        SwipeGesture swipeGesture = new SwipeGesture();
                                        swipeGesture.enabled = true;
                                        self.onDragStart.dispatch(swipeGesture);
                                    }
                                    if (self.isDragged()) {
                                        Vector2 startAnimation = self.scrollAnimation;
                                        if (startAnimation == null) {
                                            AppUtilsKt.throwUninitialized("dragStartContentPoint");
                                            throw null;
                                        }
                                        float newScrollX = startAnimation.components[0] + scrollXDiff;
                                        // The limits become [maxScroll, 0] left to right and [0,
                                        // -maxScroll] right to left.
                                        float rtlLeftLimit = self.getMaxScroll();
                                        float rtlRightLimit;
                                        if (isAddressedToDiffCls2) {
                                            rtlRightLimit = -rtlLeftLimit;
                                            rtlLeftLimit = 0.0f;
                                        } else {
                                            rtlRightLimit = 0.0f;
                                        }
                                        // Rubber-band resistance when dragged past either end
                                        if (newScrollX > rtlRightLimit) {
                                            float inBound1 = newScrollX - rtlRightLimit;
                                            if (self.getSideGap() == 0.0f) {
                                                newScrollX = rtlRightLimit;
                                            } else {
                                                float sideGap = self.getSideGap();
                                                // An overshoot d becomes sideGap * (1 - e^(-d /
                                                // sideGap)), which never reaches sideGap; with
                                                // sideGap 50 an overshoot of 50 shows as about 31.6,
                                                // and with sideGap 0 the scroll is clamped to the
                                                // limit.
                                                newScrollX = (float) ((1.0d - Math.exp(-Math.abs(inBound1) / sideGap)) * sideGap) + rtlRightLimit;
                                            }
                                        }
                                        // rtlLeftLimit is reused as the result: the limit or its
                                        // rubber-banded value when below it, otherwise newScrollX
                                        // unchanged.
                                        if (newScrollX < rtlLeftLimit) {
                                            float inBound2 = rtlLeftLimit - newScrollX;
                                            if (self.getSideGap() != 0.0f) {
                                                float sideGap = self.getSideGap();
                                                rtlLeftLimit -= (float) ((1.0d - Math.exp(-Math.abs(inBound2) / sideGap)) * sideGap);
                                            }
                                        } else {
                                            rtlLeftLimit = newScrollX;
                                        }
                                        self.setScrollX(rtlLeftLimit);
                                    }
                                }
                                return;
                            }
                            ThrowHelpers.throwIllegalState("Required value was null.");
                            return;
                        }
                        if (touch.isUp()) {
                            self.endFling();
                        }
                        return;
                    }
                    // Clearing the start point makes later moves of this gesture skip the scroll
                    // update, since they find no start point.
                    self.flingAnimation = null;
                }
                return;
            default:
                RsTimer tick = (RsTimer) obj;
                tick.getClass();
                boolean isRtl2 = self.isRtl && LocaleManager.rtl;
                if (isRtl2) {
                    dir = 1;
                }
                int signMultiplier = dir;
                long now = System.currentTimeMillis();
                // The elapsed milliseconds since the previous tick scale both the velocity change
                // and the distance moved.
                long deltaTime = now - self.lastUpdateTime;
                self.lastUpdateTime = now;
                float startVal = self.getScrollX();
                float targetScrollXY = self.targetScrollX;
                boolean targetScrollNotSet = Float.isNaN(targetScrollXY);
                // A maxScroll of zero or more means no scroll range, so the target is forced to 0.
                boolean confortablyRoom = self.getMaxScroll() >= 0.0f;
                if (confortablyRoom) {
                    targetScrollXY = 0.0f;
                }
                float targetScrollXY2 = targetScrollXY;

                float targetScrollL2;
                boolean targetScroll;
                float targetScrollX;
                // With no explicit target, the two candidates are the positions of
                // lastSelectedIndex and previousSelectedIndex; with cell 100, separator 20,
                // indices 4 and 2 and maxScroll -900 they are -480 and -240, and from -300 the
                // nearer -240 becomes the target while targetScrollX keeps -480.
                if (targetScrollNotSet && !confortablyRoom) {
                    // Snap to whichever of the two neighbouring page positions is closer
                    float cellSize = self.getCellWidth2();
                    targetScrollXY = Math.max(-self.lastSelectedIndex * (self.getSeparatorWidth() + cellSize), self.getMaxScroll());
                    float cellSize2 = self.getCellWidth2();
                    targetScrollL2 = -Math.max(self.previousSelectedIndex * (self.getSeparatorWidth() + cellSize2), 0.0f);
                    if (isRtl2) {
                        float cellSize3 = self.getCellWidth2();
                        targetScrollXY = (self.getSeparatorWidth() + cellSize3) * self.lastSelectedIndex;
                        float cellSize4 = self.getCellWidth2();
                        targetScrollL2 = Math.min(self.previousSelectedIndex * (self.getSeparatorWidth() + cellSize4), -self.getMaxScroll());
                    }
                    if (!Float.isNaN(targetScrollXY) && !(Math.abs(startVal - targetScrollL2) < Math.abs(startVal - targetScrollXY))) {
                        targetScroll = false;
                        targetScrollX = targetScrollXY;
                    } else {
                        targetScroll = true;
                        targetScrollX = targetScrollXY;
                        targetScrollXY = targetScrollL2;
                    }
                } else {
                    targetScroll = false;
                    targetScrollL2 = Float.NaN;
                    targetScrollX = Float.NaN;
                }
                float factor = targetScrollXY - startVal;

                // Snapping is forced when the content fits, or when the target lies toward an end
                // whose bounding index is already the first or last cell, with first and last
                // swapped right to left.
                if (confortablyRoom
                        || targetScroll && (!isRtl2 && self.previousSelectedIndex == 0 || isRtl2 && self.previousSelectedIndex == self.getCellCount() - 1) && factor < 0.0f
                        || !targetScroll && (!isRtl2 && self.lastSelectedIndex == self.getCellCount() - 1 || isRtl2 && self.lastSelectedIndex == 0) && factor > 0.0f) {
                    self.isSnapping = true;
                }
                // Free motion decays velocity by 0.9 per tick, regardless of deltaTime, and zeroes
                // it below 0.0001; otherwise the distance to the target times 4e-05 over density
                // becomes an acceleration added per millisecond.
                if (targetScrollNotSet && !self.isSnapping && !self.isSnapEnabled) {
                    if (Math.abs(self.velocity *= 0.9f) < 0.0001) {
                        self.velocity = 0.0f;
                    }
                } else {
                    self.velocity = (self.dragOffset = factor * 4e-05f / DeviceQuirks.getDensity()) * deltaTime + self.velocity;
                }
                float motion = self.velocity * DeviceQuirks.getDensity() * deltaTime;
                boolean mayGetInTarget = self.velocity == 0.0f && self.dragOffset == 0.0f;
                // Without an explicit target, the stopping point follows the velocity sign:
                // negative stops at targetScrollX, positive at targetScrollL2; with zero velocity
                // it stays NaN, and the NaN comparison below is false.
                if (Float.isNaN(targetScrollXY2)) {
                    if (!Float.isNaN(targetScrollX) && self.velocity < 0.0f) {
                        targetScrollXY2 = targetScrollX;
                    }
                    if (!Float.isNaN(targetScrollL2) && self.velocity > 0.0f) {
                        targetScrollXY2 = targetScrollL2;
                    }
                }
                float predictedLocation = startVal + motion;
                self.setScrollX(predictedLocation);
                // Reaching or passing the target in the direction of motion pins the scroll to the
                // target and ends the animation.
                if (motion >= 0.0f ? predictedLocation >= targetScrollXY2 : predictedLocation <= targetScrollXY2) {
                    mayGetInTarget = true;
                    startVal = targetScrollXY2;
                }
                if (mayGetInTarget) {
                    self.isSnapping = false;
                    self.frameClock.stop();
                    self.setScrollX(startVal);
                    self.dragOffset = 0.0f;
                    self.velocity = 0.0f;
                    // The selected index is recomputed from the settled position, -240 giving
                    // floor(2 + 0.99) = 2, when one cell is visible with a target index set or no
                    // explicit target was set.
                    if (self.visibleCells == 1 && self.targetIndex != -1 || Float.isNaN(self.targetScrollX)) {
                        float currentScrollX = signMultiplier * startVal;
                        float cellSize5 = self.getCellWidth2();
                        int index = (int) Math.floor((currentScrollX / (self.getSeparatorWidth() + cellSize5)) + 0.99d);
                        if (self.getSelectedIndex() != index) {
                            self.setSelectedIndex(index);
                        }
                    }
                    // Clearing the target means the next tick computes its candidates again.
                    self.targetIndex = -1;
                    self.targetScrollX = Float.NaN;
                    self.onFling.dispatch(null);
                }
                // Each tick requests a redraw from the host stage's renderer; with no current
                // scheduler it ends in throwIllegalState.
                CallbackScheduler callbackScheduler = EngineLocator.current();
                if (callbackScheduler != null) {
                    // The frame is asked of the carousel's stage renderer.
                    Stage frameStage = self.host.getStage();
                    if (frameStage != null) {
                        frameStage.renderer.requestRedraw();
                    }
                } else {
                    ThrowHelpers.throwIllegalState("Required value was null.");
                }
                return;
        }
    }
}
