package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import java.util.ArrayList;

/**
 * One-shot: the first pre-draw or a detach unregisters it from both the view tree observer and the
 * attach listeners.
 */
public final class TransitionPreDrawListener implements ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener {
    public il5 transition;
    public ViewGroup sceneRoot;
    public TransitionPreDrawListener() {
    }
    @Override
    public final boolean onPreDraw() {
        final il5 transition = this.transition;
        ViewGroup sceneRoot = this.sceneRoot;
        // Removed before any work so it runs at most once.
        sceneRoot.getViewTreeObserver().removeOnPreDrawListener(this);
        sceneRoot.removeOnAttachStateChangeListener(this);
        // If sceneRoot is not removed from ql5.c, nothing plays; returning true still lets the
        // frame draw.
        if (!ql5.c.remove(sceneRoot)) {
            return true;
        }
        final ir runningTransitions = ql5.b();
        ArrayList<il5> previousRunningTransitions = (ArrayList<il5>) runningTransitions.get(sceneRoot);
        ArrayList<il5> currentTransitions = null;
        if (previousRunningTransitions == null) {
            previousRunningTransitions = new ArrayList<>();
            runningTransitions.put(sceneRoot, previousRunningTransitions);
        } else if (previousRunningTransitions.size() > 0) {
            // Snapshot of transitions already running, taken before the new one is added, so only
            // those are resumed.
            currentTransitions = new ArrayList<>(previousRunningTransitions);
        }
        previousRunningTransitions.add(transition);
        transition.addListener(new ol5(this, runningTransitions));

        // Values are captured before older transitions resume and this one plays.
        transition.captureValues(sceneRoot, false);
        if (currentTransitions != null) {
            for (il5 previousTransition : currentTransitions) {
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
        View sceneRoot = this.sceneRoot;
        sceneRoot.getViewTreeObserver().removeOnPreDrawListener(this);
        sceneRoot.removeOnAttachStateChangeListener(this);
        ql5.c.remove(sceneRoot);
        final ArrayList<il5> currentTransitions = (ArrayList<il5>) ql5.b().get(sceneRoot);
        if (currentTransitions != null && currentTransitions.size() > 0) {
            for (il5 t : currentTransitions) {
                t.resume(sceneRoot);
            }
        }
        // On detach the pending transition never plays; its values are cleared.
        transition.clearValues(true);
    }
}
