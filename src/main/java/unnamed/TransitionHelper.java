package unnamed;

import android.view.View;

import java.util.ArrayList;

/**
 * Fragment transitions over Source: swaps a transition's target views.
 */
public final class TransitionHelper {
    /**
     * When the transition targets exactly oldTargets, they are replaced by newTargets (none when
     * null). A group passes the swap on to each child.
     */
    public final void setTargets(Object transition, ArrayList oldTargets, ArrayList newTargets) {
        Source source = (Source) transition;
        if (source instanceof TransitionGroup) {
            for (Source child : ((TransitionGroup) source).transitions) {
                setTargets(child, oldTargets, newTargets);
            }
            return;
        }
        ArrayList<View> targets = source.targets;
        if (targets.size() != oldTargets.size() || !targets.containsAll(oldTargets)) {
            return;
        }
        if (newTargets != null) {
            for (Object view : newTargets) {
                source.addTarget((View) view);
            }
        }
        for (int i = oldTargets.size() - 1; i >= 0; --i) {
            source.removeTarget((View) oldTargets.get(i));
        }
    }
}
