/*
 * Starts a transition on a laid-out view group, at most once per scene root, using a clone of the
 * given transition or of the shared default. Running transitions are kept per thread in a weakly
 * held map keyed by scene root; any found for this root are paused before the clone captures its
 * start values. A TransitionPreDrawListener then receives the clone and the root, registered for
 * both attach-state and pre-draw callbacks.
 */
package unnamed;

import yo.app.R;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public abstract class TransitionManager2 {
    public static final ForecastLayoutSetup defaultTransition = new ForecastLayoutSetup();
    public static final ThreadLocal<WeakReference<androidx.collection.ArrayMap>> runningTransitions =
            new ThreadLocal<>();
    public static final ArrayList<ViewGroup> sceneRoots = new ArrayList<>();

    public static void beginTransition(final ViewGroup sceneRoot, Source transition) {
        // A root already in sceneRoots, or not yet laid out, is ignored.
        if (!sceneRoots.contains(sceneRoot) && sceneRoot.isLaidOut()) {
            sceneRoots.add(sceneRoot);
            if (transition == null) {
                transition = defaultTransition;
            }
            // Only the clone captures values and goes to the listener, so the passed transition
            // and the shared default are left unchanged here.
            final Source transitionClone = transition.clone();
            androidx.collection.ArrayMap map = getRunningTransitions();
            ArrayList<Source> currentTransitions = (ArrayList) map.get(sceneRoot);
            if (currentTransitions != null && currentTransitions.size() > 0) {
                for (Source previousTransition : currentTransitions) {
                    previousTransition.pause(sceneRoot);
                }
            }
            if (transitionClone != null) {
                transitionClone.captureValues(sceneRoot, true);
            }
            // Only a root without a current-scene tag gets the listener; a root that already has a
            // tag goes to Checks.fail instead.
            if (sceneRoot.getTag(R.id.transition_current_scene) == null) {
                sceneRoot.setTag(R.id.transition_current_scene, null);
                if (transitionClone != null) {
                    TransitionPreDrawListener listener = new TransitionPreDrawListener();
                    listener.transition = transitionClone;
                    listener.sceneRoot = sceneRoot;
                    sceneRoot.addOnAttachStateChangeListener(listener);
                    sceneRoot.getViewTreeObserver().addOnPreDrawListener(listener);
                }
            } else {
                Checks.fail();
            }
        }
    }

    /**
     * Returns this thread's map, creating and storing a new one when none was set or the earlier
     * one has been collected.
     */
    public static androidx.collection.ArrayMap getRunningTransitions() {
        WeakReference<androidx.collection.ArrayMap> runningTransitions =
                TransitionManager2.runningTransitions.get();
        androidx.collection.ArrayMap map;
        if (runningTransitions != null) {
            map = runningTransitions.get();
            if (map != null) {
                return map;
            }
        }
        map = new androidx.collection.ArrayMap(0);
        runningTransitions = new WeakReference<>(map);
        TransitionManager2.runningTransitions.set(runningTransitions);
        return map;
    }
}
