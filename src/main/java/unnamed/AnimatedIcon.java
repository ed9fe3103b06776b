/*
 * Drives a cloud's frame-cycling view from a repeating RsTimer. The constructor adds the view as a
 * child and records its unscaled size. It then derives a speed from the cloud's field and depth,
 * registers tickListener, starts the timer and stamps startTime. Ticks are handled by
 * TaskEventHandler2 case 3, which reads the fields here. doDispose reverses the setup: it stops
 * the timer, unregisters the listener and clears the model's animation link.
 */
package unnamed;

public final class AnimatedIcon extends GroupActor {
    public final Cloud model;
    public final FrameCycler view;
    public final float duration;
    public final float viewWidth;
    public final float viewHeight;
    public final float speed;
    public final float[] colorTransform;
    public final RsTimer ticker;
    public final long startTime;
    public long lastTime;
    public boolean isRunning;
    /** Time since startTime, set on each tick (TaskEventHandler2 case 3) and read by its swing. */
    public long elapsed;
    /** Plain settings of the tick's swing; nothing in the tree sets them (no mirror, no swing). */
    public boolean mirrored;
    public float swingAmplitude;

    public final TaskEventHandler2 tickListener;

    @Override
    public final void doDispose() {
        this.ticker.stop();
        this.ticker.tickSignal.remove(this.tickListener);
        this.model.animation = null;
    }

    public AnimatedIcon(Cloud model, FrameCycler view) {
        super();
        this.colorTransform = ColorTransforms.createColorArray(0.0f, 3);
        this.duration = 30000.0f;
        this.ticker = new RsTimer(66L, 0);
        // -1 until a tick replaces it.
        this.lastTime = -1L;
        this.tickListener = new TaskEventHandler2(this, 3);

        // The listener is registered before start() so that no tick is missed.
        this.ticker.tickSignal.add(this.tickListener);

        this.model = model;
        this.view = view;
        this.addChild(view);
        float width = view.getWidth();
        float scaleX = view.getScaleX();
        // Dividing by the scale gives the view's unscaled size, e.g. width 120 at scaleX 2 gives
        // 60.
        this.viewWidth = width / scaleX;
        float height = view.getHeight();
        float scaleY = view.getScaleY();
        this.viewHeight = height / scaleY;
        ClassicCloudField b = model.field;
        float baseScale = model.depth;
        // Worked: field scale 1, depth 2 and startY 60 give 30, which is raised to 40 below, so
        // speed is 40 / 20 = 2.
        float a = b.scale / baseScale * b.startY;
        // Never slower than the minimum speed.
        if (a < 40.0f) {
            a = 40.0f;
        }
        this.speed = a / 20.0f;
        this.ticker.start();
        int value = 0;
        this.startTime = System.currentTimeMillis();
    }
}
