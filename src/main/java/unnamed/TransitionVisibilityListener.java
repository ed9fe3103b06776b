/*
 * Releases layout suppression on a ViewGroup when a transition stops running and suppresses it
 * again when the transition resumes. Cancel, pause and end release it, but end skips the release
 * after a cancel and also detaches this listener from the source.
 */
package unnamed;

import android.view.ViewGroup;

public final class TransitionVisibilityListener extends SourceListener {
    public final ViewGroup container;
    /**
     * Set by a cancel so that a later end callback doesn't release suppression a second time.
     */
    public boolean transitionCancelled;

    public TransitionVisibilityListener(ViewGroup viewGroup) {
        this.transitionCancelled = false;
        this.container = viewGroup;
    }

    @Override // unnamed.SourceListener
    public final void onTransitionCancel(Source source) {
        ViewGroupHelper.setLayoutSuppressed(this.container, false);
        this.transitionCancelled = true;
    }

    @Override // unnamed.SourceListener
    public final void onTransitionEnd(Source source) {
        if (!this.transitionCancelled) {
            ViewGroupHelper.setLayoutSuppressed(this.container, false);
        }
        // Removal on end makes this listener single-use for that source.
        source.removeListener(this);
    }

    @Override // unnamed.SourceListener
    public final void onTransitionPause(Source source) {
        ViewGroupHelper.setLayoutSuppressed(this.container, false);
    }

    @Override // unnamed.SourceListener
    public final void onTransitionResume(Source source) {
        ViewGroupHelper.setLayoutSuppressed(this.container, true);
    }
}
