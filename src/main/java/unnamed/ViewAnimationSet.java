/*
 * Groups WeakViewAnimators so they start and cancel together. start applies the shared duration,
 * interpolator and listener to each animator, then starts each view's animation. The started flag
 * makes repeated start or cancel calls no-ops until the opposite call resets it.
 */
package unnamed;

import android.view.View;
import android.view.animation.Interpolator;

import java.util.ArrayList;

public final class ViewAnimationSet {
    public Interpolator interpolator;
    public AnimationCallbacks listener;
    public boolean started;
    /**
     * -1 keeps each animator's own duration. Any value of 0 or more is passed to setDuration on
     * every animator at start.
     */
    public long delay = -1;
    public final ViewFadeListener2 updateListener = new ViewFadeListener2(this);
    public final ArrayList animators = new ArrayList();

    /**
     * Does nothing unless started, and afterwards allows start to run again.
     */
    public final void cancel() {
        if (this.started) {
            ArrayList arrayList = this.animators;
            int size = arrayList.size();
            for (int i = 0; i < size; i++) {
                ((WeakViewAnimator) arrayList.get(i)).cancel();
            }
            this.started = false;
        }
    }

    public final void start() {
        if (this.started) {
            return;
        }
        ArrayList arrayList = this.animators;
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            WeakViewAnimator weakViewAnimator = (WeakViewAnimator) arrayList.get(i);
            long j = this.delay;
            if (j >= 0) {
                weakViewAnimator.setDuration(j);
            }
            Interpolator interpolator = this.interpolator;
            if (interpolator != null) {
                // Views are held weakly, so an animator whose view has been collected gets no
                // interpolator and is not started.
                View view = (View) weakViewAnimator.viewRef.get();
                if (view != null) {
                    view.animate().setInterpolator(interpolator);
                }
            }
            // The shared update listener is installed only when a listener is set.
            if (this.listener != null) {
                weakViewAnimator.setListener(this.updateListener);
            }
            View view2 = (View) weakViewAnimator.viewRef.get();
            if (view2 != null) {
                view2.animate().start();
            }
        }
        this.started = true;
    }
}
