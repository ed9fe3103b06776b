package unnamed;

import java.util.Map;

public abstract class TouchEvent extends EventWrapper {
    public final int action;
    public final float positionX;
    public final float positionY;
    /** The position under the names some readers use. */
    public final float x, y;
    public DisplayObject displayObject;
    public boolean consumed;
    public boolean altDown;
    public boolean shiftDown;
    public boolean ctrlDown;
    public static final Map ACTION_NAMES = MapFactory.mapOf(new ObjectPair2(0, "down"),
            new ObjectPair2(1, "up"), new ObjectPair2(2, "move"), new ObjectPair2(3, "cancel"), new ObjectPair2(4, "outside"),
            new ObjectPair2(5, "pointer_down"), new ObjectPair2(6, "pointer_up"));
    public boolean handled;
    public Object nativeEvent;

    public TouchEvent(int action, float positionX, float positionY) {
        super("RsEvent");
        this.action = action;
        this.positionX = positionX;
        this.positionY = positionY;
        this.x = positionX;
        this.y = positionY;
    }

    public final Object getNativeEvent() {
        Object part = this.nativeEvent;
        if (part == null) {
            AppUtilsKt.throwUninitialized("nativeEvent");
            throw null;
        }
        return part;
    }

    public abstract int getPhase();

    /**
     * Down covers both the primary down (0) and pointer_down (5).
     */
    public final boolean isDown() {
        int a = this.action;
        return a == 0 || a == 5;
    }

    public final boolean isUp() {
        int action = this.action;
        // Cancel (3) counts as up, so gestures end on both release and cancel.
        return action == 1 || action == 3 || action == 6;
    }

    public final boolean hasModifier() {
        return this.altDown || this.ctrlDown || this.shiftDown;
    }

    public final boolean isMove() {
        return this.action == 2;
    }

    public final float getX() {
        return this.positionX;
    }

    public final float getY() {
        return this.positionY;
    }

    /** The number of pointers down (getPhase, as MotionEventTouch reports it). */
    public final int pointerCount() {
        return getPhase();
    }

    /**
     * Whether the press has moved past the touch slop on x or on y; the interaction manager keeps
     * these in altDown and ctrlDown.
     */
    public final boolean getHorizontalDragged() {
        return this.altDown;
    }

    public final boolean getVerticalDragged() {
        return this.ctrlDown;
    }

    /** A cancelled press is a handled event: the interaction manager drops the pressed object. */
    public final boolean getCancelled() {
        return this.handled;
    }

    public final void setCancelled(boolean cancelled) {
        this.handled = cancelled;
    }

    @Override
    public final String toString() {
        int action = this.action;
        Integer key = action;
        Map map = ACTION_NAMES;
        Object obj = map.get(key);
        // Unknown action codes print as their number. The text has a closing brace but no opening
        // one.
        return "action=" + (obj == null ? Integer.valueOf(action) : obj) + ", x=" + this.positionX + ", y=" + this.positionY + "}";
    }
}
