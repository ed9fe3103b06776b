/*
 * Adapts Drawable.Callback to two kinds of targets, selected by which constructor is used. The
 * choice is fixed in the final mode field, and each callback method switches on it. In mode 0
 * every call goes to the wrapped AnimatedVectorDrawableCompat's own invalidate and schedule
 * methods. In mode 1 calls go to a Drawable.Callback stored in target.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

/**
 * mode 0 forwards callbacks to an AnimatedVectorDrawableCompat; mode 1 forwards scheduling to an optional
 * callback in target and ignores invalidation.
 */
public final class DrawableCallbackDelegate implements Drawable.Callback {
    public final int mode;
    /**
     * Holds the AnimatedVectorDrawableCompat in mode 0, or an optional Drawable.Callback in mode
     * 1. The field is public and can be replaced.
     */
    public Object target;

    public DrawableCallbackDelegate(AnimatedVectorDrawableCompat listener) {
        this.mode = 0;
        this.target = listener;
    }

    /**
     * target starts out null in this mode, so scheduling calls are dropped until a callback is
     * assigned.
     */
    public DrawableCallbackDelegate() {
        this.mode = 1;
    }

    private final void noOp(Drawable drawable) {}

    @Override // android.graphics.drawable.Drawable.Callback
    public final void invalidateDrawable(Drawable who) {
        switch (this.mode) {
            case 0:
                ((AnimatedVectorDrawableCompat) this.target).invalidateSelf();
                break;
            default:
                break;
        }
    }

    @Override // android.graphics.drawable.Drawable.Callback
    public final void scheduleDrawable(Drawable who, Runnable what, long when) {
        switch (this.mode) {
            case 0:
                ((AnimatedVectorDrawableCompat) this.target).scheduleSelf(what, when);
                break;
            default:
                // Any mode other than 0 reaches here. The cast needs target to be a
                // Drawable.Callback or null.
                Drawable.Callback callback = (Drawable.Callback) this.target;
                if (callback != null) {
                    callback.scheduleDrawable(who, what, when);
                    break;
                }
                break;
        }
    }

    @Override // android.graphics.drawable.Drawable.Callback
    public final void unscheduleDrawable(Drawable who, Runnable what) {
        switch (this.mode) {
            case 0:
                ((AnimatedVectorDrawableCompat) this.target).unscheduleSelf(what);
                break;
            default:
                Drawable.Callback callback = (Drawable.Callback) this.target;
                if (callback != null) {
                    callback.unscheduleDrawable(who, what);
                    break;
                }
                break;
        }
    }
}
