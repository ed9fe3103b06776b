/*
 * Routes touch input through a tree of display objects. hitTest finds the deepest object under a
 * point. processMotion tracks the press origin against the touch slop, broadcasts the event on
 * motionDispatcher and then bubbles it up through interactive ancestors. pressedDob and pressStart
 * carry state between the motion events of one gesture.
 */
package unnamed;

import rs.core.MpLoggerKt;

public final class InteractionManager {
    public DisplayObject pressedDob;
    public Vector2 pressStart;
    public boolean hasMovedX;
    public boolean hasMovedY;
    public final ResourceIds root;
    public final Signal motionDispatcher;
    public final ObservableValue2 scrollLockState;

    public InteractionManager(ResourceIds resourceIds) {
        this.root = resourceIds;
        this.motionDispatcher = new Signal(false);
        ObservableValue2 observableValue2 = new ObservableValue2(Boolean.FALSE);
        observableValue2.name = "isScrollLocked";
        observableValue2.strict = true;
        this.scrollLockState = observableValue2;
        this.scrollLockState.addListener(new LandscapeEventFunction(6));
    }

    /**
     * Skips objects that are invisible, disabled or nearly transparent (alpha under 1e-8). It
     * tests objects drawn by this one first, then children from topmost to bottom, then the object
     * itself. The flag passed down turns true below any interactive non-root object, which lets a
     * ScalableDisplayObject match even when it is not interactive.
     */
    public final DisplayObject hitTest(DisplayObject object, float f, float f2, boolean bl) {
        if (object.isVisible() && object.isEnabled() && !(object.getAlpha() < 1.0E-8f)) {
            for (DisplayObject displayObject : object.getDobsDrawnByMyself()) {
                if (displayObject.wantHitTest() && displayObject.globalHitTest(f, f2)) {
                    return displayObject;
                }
            }
            // When a clip rect is set, children are searched only if the point falls inside the
            // group.
            if (object instanceof GroupActor && (object.getClipRect() != null ? ((GroupActor)object).globalHitTest(f, f2) : true)) {
                GroupActor container = (GroupActor)object;
                // topmost children are tested first
                for (int i = container.getChildren().size() - 1; -1 < i; --i) {
                    DisplayObject displayObject = this.hitTest(container.getChildAt(i), f, f2, object.isInteractive() && object != this.root || bl);
                    if (displayObject != null) {
                        return displayObject;
                    }
                }
            }
            if ((object.isInteractive() || bl && object instanceof ScalableDisplayObject) && object.wantHitTest() && object.globalHitTest(f, f2)) {
                return object;
            }
        }
        return null;
    }

    public final void processMotion(DisplayObject object, TouchEvent touchEvent) {
        float f = touchEvent.positionY;
        float f2 = touchEvent.positionX;
        boolean bl = touchEvent.isDown();
        // A down event restarts the gesture, and later events measure their distance from its
        // origin. For example, origin (100, 200) and an event at (100 + slop + 1, 200) set
        // hasMovedX and altDown and leave ctrlDown false. The flags stay set for the rest of the
        // gesture.
        if (bl) {
            this.pressStart = new Vector2(f2, f);
            this.hasMovedX = false;
            this.hasMovedY = false;
        } else {
            Vector2 vector2 = this.pressStart;
            if (vector2 != null) {
                float[] fArray = vector2.components;
                float f4 = f2 - fArray[0];
                float f3 = f - fArray[1];
                if (Math.abs(f4) > DeviceQuirks.getTouchSlop()) {
                    this.hasMovedX = true;
                }
                touchEvent.altDown = this.hasMovedX;
                if (Math.abs(f3) > DeviceQuirks.getTouchSlop()) {
                    this.hasMovedY = true;
                }
                touchEvent.ctrlDown = this.hasMovedY;
            }
        }
        touchEvent.displayObject = object;
        this.motionDispatcher.dispatch(touchEvent);
        // pass the event up through the interactive ancestors while they keep it going
        for (; object != null; object = object.parent) {
            if (object.isInteractive()) {
                // Each interactive level starts unconsumed, and bubbling stops at the first one
                // that does not consume the event.
                touchEvent.consumed = false;
                touchEvent.displayObject = object;
                object.setHit(object.globalHitTest(f2, f));
                object.motion(touchEvent);
                if (!touchEvent.consumed) {
                    break;
                }
            }
        }
        // A handled event while scrolling is unlocked resets pressedDob to the root and drops the
        // press origin.
        if (touchEvent.handled && !((Boolean)this.scrollLockState.value).booleanValue()) {
            MpLoggerKt.p("InteractionManager, pressedDob discarded");
            this.pressedDob = this.root;
            this.pressStart = null;
        }
        if (touchEvent.isUp()) {
            this.pressStart = null;
        }
    }
}
