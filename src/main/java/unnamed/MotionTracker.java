/*
 * Hooks a single shared DispatchListener into a display object's motion listeners and unhooks it
 * later. attach records the target and callback and sets attached, and detach relies on attach
 * having run first.
 */
package unnamed;

/**
 * Adds a motion listener to a display object and removes it again.
 * */
public final class MotionTracker {

    public boolean ready;

    public boolean attached;

    public DisplayObject target;

    public AngleMath callback;

    public final DispatchListener motionListener = new DispatchListener(this, 4);

    public final void attach(final DisplayObject dob, final AngleMath callback) {
        dob.getClass();
        callback.getClass();
        this.target = dob;
        dob.getOnMotion().add(this.motionListener);
        this.callback = callback;
        this.attached = true;
    }

    public final void detach() {
        // Without a prior attach only a warning is logged; attached is not cleared by detach.
        if (this.attached) {
            final DisplayObject dob = this.target;
            if (dob != null) {
                dob.getOnMotion().removeListener(this.motionListener);
                return;
            }

            AppUtilsKt.throwUninitialized("dob");
            throw null;
        } else {
            DebugLog.warn("TapListener is not added yet");
        }
    }
}
