/*
 * Points a transition at its targets when it starts and detaches itself when it ends. For each of
 * the out and in targets that isn't null, the transition helper gets that target with its list; a
 * null target skips its list.
 */
package unnamed;

import java.util.ArrayList;

public final class SharedElementTransitionListener extends SourceListener {
    public final TransitionHelper transitionHelper;
    public final Object outTarget;
    public final ArrayList outTargets;
    public final Object inTarget;
    public final ArrayList inTargets;

    public SharedElementTransitionListener(TransitionHelper helper, Object outTarget, ArrayList outTargets, Object inTarget, ArrayList inTargets) {
        this.transitionHelper = helper;
        this.outTarget = outTarget;
        this.outTargets = outTargets;
        this.inTarget = inTarget;
        this.inTargets = inTargets;
    }

    @Override
    public final void onTransitionEnd(Source listener) {
        // Removing itself from the source means the listener gets no callbacks from any later run
        // of that transition.
        listener.removeListener(this);
    }

    @Override
    public final void onTransitionStart(Source transition) {
        TransitionHelper transitionHelper = this.transitionHelper;
        Object target = this.outTarget;

        if (target != null) {
            transitionHelper.setTargets(target, this.outTargets, null);
        }

        target = this.inTarget;
        if (target != null) {

            transitionHelper.setTargets(target, this.inTargets, null);
        }

    }
}
