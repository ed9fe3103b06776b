/*
 * Slides a display object into or out of a box along one edge with a short tween. slide picks the
 * edge, either given or derived from the object's position, and computes the coordinate outside
 * the box. In mode 1 it jumps the object there and tweens back to where it was; otherwise it
 * tweens from where the object is to that coordinate. With no stage it skips animating and
 * dispatches the tag event on handler.
 */
package unnamed;

public final class DobSlideController {
    /**
     * Needed for edges 2 and 4 and for automatic edge choice; slide throws if it is unset when one
     * of those is reached.
     */
    public ValidatingBox box;
    /**
     * 0 picks an edge automatically; 1 sends x to -(x + width), 2 sends x to box width - x, 3
     * sends y to -(y + height), 4 sends y to box height.
     */
    public int edge;
    public Tween animator;
    public boolean isAnimating;
    public final Signal handler = new Signal(false);
    public int mode;
    public final Event tag;
    public final DisplayObject target;

    public DobSlideController(GroupActor groupActor) {
        // getClass throws NullPointerException on a null actor before anything is stored.
        groupActor.getClass();
        this.target = groupActor;
        this.mode = 1;
        Event event = new Event("DobSlideController");
        this.tag = event;
    }

    /**
     * A running tween is cancelled first so the new slide does not compete with it for the same
     * property.
     */
    public final void slide() {
        Tween running = this.animator;
        if (running != null) {
            if (running.isRunning()) {
                running.cancel();
            }
        }
        final DisplayObject displayObject = this.target;
        // With no stage, listeners still get the tag event at once, and the object is neither
        // moved nor made visible.
        if (displayObject.getStage() == null) {
            this.handler.dispatch(this.tag);
            return;
        }
        this.isAnimating = true;
        int edge = this.edge;
        float toY = 0.0f;
        if (edge == 0) {
            // no edge given: pick one from the object's position inside the box
            boolean is = displayObject instanceof Sizable;
            float width = is ? ((Sizable) displayObject).getWidth() : 0.0f;
            float right = displayObject.getX() + (is ? ((Sizable) displayObject).getWidth() : 0.0f);
            // right < width holds only when x is negative, and the smallest candidate so far is
            // kept in width as the distance to beat. Example: x 100, y 20, width 50, height 30,
            // box height 400: right 150 is not below 50, so edge 1 with 50; y 20 beats that,
            // giving edge 3; 400 - 50 = 350 does not beat it, so the top edge wins.
            if (right < width) {
                edge = 2;
                width = right;
            } else {
                edge = 1;
            }
            float y2 = displayObject.getY();
            if (y2 < width) {
                width = y2;
                edge = 3;
            }
            ValidatingBox validatingBox = this.box;
            if (validatingBox == null) {
                AppUtilsKt.throwUninitialized("box");
                throw null;
            }
            if (validatingBox.height - (displayObject.getY() + (is ? ((Sizable) displayObject).getHeight() : 0.0f)) < width) {
                edge = 4;
            }
        }
        float toX;
        if (edge == 1) {
            toX = -(displayObject.getX() + (displayObject instanceof Sizable ? ((Sizable) displayObject).getWidth() : 0.0f));
        } else if (edge != 2) {
            if (edge != 3) {
                if (edge != 4) {
                    toX = 0.0f;
                } else {
                    ValidatingBox bottomBox = this.box;
                    if (bottomBox == null) {
                        AppUtilsKt.throwUninitialized("box");
                        throw null;
                    }
                    toY = bottomBox.height;
                    toX = 0.0f;
                }
            } else {
                toY = -(displayObject.getY() + (displayObject instanceof Sizable ? ((Sizable) displayObject).getHeight() : 0.0f));
                toX = 0.0f;
            }
        } else {
            ValidatingBox rightBox = this.box;
            if (rightBox == null) {
                AppUtilsKt.throwUninitialized("box");
                throw null;
            }
            toX = rightBox.width - displayObject.getX();
        }
        final boolean horizontal = edge == 1 || edge == 2;
        // Mode 1 slides in: the object is placed at the outside coordinate and the tween target
        // becomes its old position.
        if (this.mode == 1) {
            // start outside the box and animate back to the current position
            if (horizontal) {
                float x = displayObject.getX();
                displayObject.setX(toX);
                toX = x;
            } else {
                float y = displayObject.getY();
                displayObject.setY(toY);
                toY = y;
            }
        }
        Tween previous = this.animator;
        if (previous != null) {
            previous.cancel();
        }
        Tween channel;
        if (horizontal) {
            channel = new Tween(displayObject, new ViewPropertyAccessor2("x", 1));
        } else {
            channel = new Tween(displayObject, new ViewPropertyAccessor2("y", 2));
            // The vertical tween reuses toX as its single target.
            toX = toY;
        }
        this.animator = channel;
        channel.setDuration(150L);
        channel.addListener(new SlideFinishListener(this, 0));
        // Made visible before start so a slide-in is seen from its first frame.
        displayObject.setVisible(true);
        channel.setTarget(toX);
        channel.start();
    }
}
