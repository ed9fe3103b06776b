/*
 * Starts a pending transition on the first draw pass of its scene root, or drops it if the root
 * leaves the window first. Both paths unregister the two listeners and remove the root from
 * TransitionManager2.sceneRoots, so each instance acts at most once. transition and sceneRoot must
 * be set before the listener is registered, because both callbacks dereference them.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import java.util.ArrayList;

public final class TransitionPreDrawListener implements ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener {
    public Source transition;
    public ViewGroup sceneRoot;
    public TransitionPreDrawListener() {
    }
    @Override
    public final boolean onPreDraw() {
        final Source transition = this.transition;
        ViewGroup sceneRoot = this.sceneRoot;
        sceneRoot.getViewTreeObserver().removeOnPreDrawListener(this);
        sceneRoot.removeOnAttachStateChangeListener(this);
        // If sceneRoot is not in the pending scene roots, nothing plays; returning true still lets the
        // frame draw.
        if (!TransitionManager2.sceneRoots.remove(sceneRoot)) {
            return true;
        }
        final androidx.collection.ArrayMap runningTransitions = TransitionManager2.getRunningTransitions();
        // Transitions already running on this root are copied before the new one is added. Only
        // those older ones are resumed, after the new transition has captured its values and
        // before playTransition starts it.
        ArrayList<Source> previousRunningTransitions = (ArrayList<Source>) runningTransitions.get(sceneRoot);
        ArrayList<Source> currentTransitions = null;
        if (previousRunningTransitions == null) {
            previousRunningTransitions = new ArrayList<>();
            runningTransitions.put(sceneRoot, previousRunningTransitions);
        } else if (previousRunningTransitions.size() > 0) {
            currentTransitions = new ArrayList<>(previousRunningTransitions);
        }
        previousRunningTransitions.add(transition);
        // The listener gets the shared running-transitions map, so it works on the same per-root
        // lists read here.
        transition.addListener(new RunningTransitionRemover(this, runningTransitions));

        transition.captureValues(sceneRoot, false);
        if (currentTransitions != null) {
            for (Source previousTransition : currentTransitions) {
                previousTransition.resume(sceneRoot);
            }
        }
        transition.playTransition(sceneRoot);

        return true;
    }

    @Override
    public final void onViewAttachedToWindow(View v) {}

    @Override
    public final void onViewDetachedFromWindow(View view) {
        // The root left the window before drawing, so the transition never plays. Transitions
        // still running on the root are resumed, and the pending transition's values are cleared
        // with clearValues(true).
        View sceneRoot = this.sceneRoot;
        sceneRoot.getViewTreeObserver().removeOnPreDrawListener(this);
        sceneRoot.removeOnAttachStateChangeListener(this);
        TransitionManager2.sceneRoots.remove(sceneRoot);
        final ArrayList<Source> currentTransitions = (ArrayList<Source>) TransitionManager2.getRunningTransitions().get(sceneRoot);
        if (currentTransitions != null && currentTransitions.size() > 0) {
            for (Source t : currentTransitions) {
                t.resume(sceneRoot);
            }
        }
        transition.clearValues(true);
    }
}
