/*
 * Holds rotation state for a display object and runs a 40 ms RsTimer only while the animator is
 * enabled and marked dirty; ticks are handled through tickListener. Changing the speed or factor
 * to a new value marks it dirty and re-evaluates whether the timer should run. applyRotation
 * writes the angle, kept in degrees, to the target in radians. stop detaches the listener and
 * stops the timer.
 */
package unnamed;

public final class RotationAnimator {
    public final ActorDisposeListener tickListener;
    public final Signal gate = new Signal(false);
    public float angle;
    public float speed;
    public float maxSpeed = 90.0f;
    public final float drag = 0.04f;
    public float acceleration;
    public final RsTimer timer;
    public DisplayObject target;
    public float factor = 1.0f;
    public float decay = 0.8f;
    public boolean enabled;
    public boolean dirty;
    public boolean stopped;

    public RotationAnimator(DisplayObject target) {
        this.target = target;
        float delay = Math.max(0.0F, 40.0F);
        boolean timingEnabled = RuntimeFlags.enabled;
        this.timer = new RsTimer((long)(delay * 1.0F), 0);
        this.tickListener = new ActorDisposeListener(this, 22);
        this.timer.tickSignal.add(this.tickListener);
        this.enabled = true;
        // dirty is still false here, so the timer is left stopped until the first change of speed
        // or factor.
        this.updateRunning();
    }

    public final void setSpeed(float speed) {
        // Equal values are ignored, so the running state is re-evaluated only on a real change.
        if (this.speed != speed) {
            this.speed = speed;
            this.dirty = true;
            this.updateRunning();
        }
    }

    public final void applyRotation() {
        float angle = this.angle;
        DisplayObject target = this.target;
        if (target == null) {
            return;
        }
        // Degrees are converted to radians here, so an angle of 90 becomes about 1.5708; with no
        // target, the method returns before this point.
        target.setRotation((float)((double)angle * Math.PI / 180.0));
    }

    public final void stop() {
        this.timer.tickSignal.remove(this.tickListener);
        this.timer.stop();
        this.stopped = true;
    }

    public final void setFactor(float factor) {
        if (this.factor != factor) {
            this.factor = factor;
            this.dirty = true;
            this.updateRunning();
        }
    }

    public final void updateRunning() {
        boolean shouldRun;
        if (this.enabled && this.dirty) {
            shouldRun = true;
        } else {
            shouldRun = false;
        }

        // The timer is touched only when its state differs, so repeated calls neither restart nor
        // re-stop it.
        if (this.timer.running != shouldRun) {
            if (shouldRun) {
                this.timer.start();
            } else {
                this.timer.stop();
            }

        }
    }
}
