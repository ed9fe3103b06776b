/*
 * Moves the display object mc across the container once. onStartRequest computes the travel limits
 * from mc's width and range, places mc at the end that the sign of speed starts from, and adds it
 * to the container. Each onTick moves mc by speed units per second, clamps it at the far limit and
 * finishes there. onDispose removes mc. mc must be assigned before start, because getMc throws
 * otherwise.
 */
package unnamed;

public final class WormBehavior extends Script {
    public final GroupActor container;
    public float x;
    public float minX;
    public float maxX;
    public float range;
    public float speed;
    public DisplayObject mc;

    public final DisplayObject getMc() {
        DisplayObject displayObject = this.mc;
        if (displayObject == null) {
            Checks.throwUninitializedProperty("mc");
            throw null;
        }
        return displayObject;
    }

    @Override
    public final void onStartRequest() {
        float startX;
        DisplayObject mc = getMc();
        float rightWidth = 0.0f;
        float leftWidth = 0.0f;
        if (mc instanceof Sizable) {
            leftWidth = ((Sizable) mc).getWidth();
        }
        // With width 20 and range 100, minX is -10 and maxX is 110. When mc is not Sizable its
        // width counts as 0, giving 0 and range.
        float minX = (0.0f - leftWidth) / 2.0f;
        this.minX = minX;
        float range = this.range;
        DisplayObject mc2 = getMc();
        if (mc2 instanceof Sizable) {
            rightWidth = ((Sizable) mc2).getWidth();
        }
        float maxX = range + (rightWidth / 2.0f);
        this.maxX = maxX;
        // A zero speed starts at maxX.
        if (this.speed > 0.0f) {
            startX = minX;
        } else {
            startX = maxX;
        }
        this.x = startX;
        getMc().setX(startX);
        this.container.addChild(getMc());
    }

    @Override
    public final void onTick(long deltaMs) {
        float delta = deltaMs;
        // deltaMs 16 at speed 1 gives a step of 0.016.
        float step = (this.speed * delta) / 1000.0f;
        float newX = this.x + step;
        this.x = newX;
        boolean reachedEnd = true;
        // Direction comes from the step's sign. A zero step takes the leftward branch and finishes
        // only when x is below minX.
        if (step > 0.0f) {
            if (newX > this.maxX) {
                this.x = this.maxX;
            } else {
                reachedEnd = false;
            }
        } else if (newX < this.minX) {
            this.x = this.minX;
        } else {
            reachedEnd = false;
        }
        getMc().setX(this.x);
        if (reachedEnd) {
            finish();
        }
    }

    @Override
    public final void onDispose() {
        // A disposed container is left untouched.
        if (!this.container.isDisposed()) {
            this.container.removeChild(getMc());
        }
    }

    public WormBehavior(GroupActor container) {
        this.container = container;
        // With these defaults the object moves rightward, 100 units in 100 seconds.
        this.range = 100.0f;
        this.speed = 1.0f;
    }
}
