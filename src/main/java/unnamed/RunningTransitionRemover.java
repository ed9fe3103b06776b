package unnamed;

import java.util.ArrayList;

/**
 * The end listener that a pending scene-root transition (TransitionPreDrawListener) puts on its
 * transition: once the transition ends, it leaves the scene root's list of running transitions
 * and the listener removes itself.
 */
public final class RunningTransitionRemover extends SourceListener {
    public final TransitionPreDrawListener owner;
    public final androidx.collection.ArrayMap runningTransitions;

    public RunningTransitionRemover(TransitionPreDrawListener owner, androidx.collection.ArrayMap runningTransitions) {
        this.owner = owner;
        this.runningTransitions = runningTransitions;
    }

    @Override
    public void onTransitionEnd(Source transition) {
        ArrayList running = (ArrayList) this.runningTransitions.get(this.owner.sceneRoot);
        running.remove(transition);
        transition.removeListener(this);
    }
}
