package unnamed;

/**
 * The proxy listener that a ViewAnimationSet (appcompat's ViewPropertyAnimatorCompatSet copy)
 * puts on each of its view animators: the set's own listener hears one start, when the first
 * animator starts, and one end, when every animator of the set has ended; then the set counts
 * as not started again.
 */
public final class ViewFadeListener2 implements AnimationCallbacks {
    public final ViewAnimationSet set;
    public boolean proxyStarted;
    public int proxyEndCount;

    public ViewFadeListener2(ViewAnimationSet set) {
        this.set = set;
    }

    @Override
    public final void onAnimationStart() {
        if (this.proxyStarted) {
            return;
        }
        this.proxyStarted = true;
        AnimationCallbacks listener = this.set.listener;
        if (listener != null) {
            listener.onAnimationStart();
        }
    }

    @Override
    public final void onAnimationCancel() {
        // A cancelled animator still ends; the end count covers it.
    }

    @Override
    public final void onAnimationEnd() {
        ViewAnimationSet set = this.set;
        this.proxyEndCount++;
        if (this.proxyEndCount == set.animators.size()) {
            AnimationCallbacks listener = set.listener;
            if (listener != null) {
                listener.onAnimationEnd();
            }
            this.proxyEndCount = 0;
            this.proxyStarted = false;
            set.started = false;
        }
    }
}
