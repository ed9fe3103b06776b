/*
 * Passes animation calls to a View's ViewPropertyAnimator through a weak reference, so holding
 * this object does not keep the view alive. Every method does nothing once the view has been
 * collected.
 */
package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;

public final class WeakViewAnimator {
    public final WeakReference viewRef;

    public WeakViewAnimator(View view) {
        viewRef = new WeakReference(view);
    }

    public final void setAlpha(float alpha) {
        View view = (View) viewRef.get();
        if (view != null) {
            // View.animate() returns the view's single ViewPropertyAnimator, so successive calls
            // here set up the same running animation.
            view.animate()
                    .alpha(alpha);
        }
    }

    public final void cancel() {
        View view = (View) viewRef.get();
        if (view != null) {
            view.animate().cancel();
        }
    }

    public final void setDuration(long duration) {
        View view = (View) viewRef.get();
        if (view != null) {
            view.animate()
                    .setDuration(duration);
        }
    }

    public final void setListener(AnimationCallbacks callback) {
        View view = (View) viewRef.get();
        if (view != null) {
            // A non-null callback is wrapped in an AnimatorCallbackListener (kind 3) that also
            // receives the view. A null callback removes any listener.
            if (callback != null) {
                view.animate().setListener(new AnimatorCallbackListener(3, view, callback));
            } else {
                view.animate().setListener(null);
            }
        }
    }

    public final void setTranslationY(float y) {
        View view = (View) viewRef.get();
        if (view != null) {
            view.animate()
                    .translationY(y);
        }
    }
}
