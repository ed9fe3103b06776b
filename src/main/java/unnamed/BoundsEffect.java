package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;
import android.view.ViewGroup;

/**
 * A bounds change (androidx.transition.ChangeBounds) for the tree's transitions (Source): a view
 * whose left, top, right or bottom edge moved between the start and the end of the transition is
 * animated from its start bounds to its end bounds.
 */
public final class BoundsEffect extends Source {
    private static final String BOUNDS = "android:changeBounds:bounds";

    private static void capture(TransitionValues2 values) {
        View view = values.view;
        values.values.put(BOUNDS, new int[]{view.getLeft(), view.getTop(), view.getRight(), view.getBottom()});
    }

    @Override
    public void captureStartValues(TransitionValues2 values) {
        capture(values);
    }

    @Override
    public void captureEndValues(TransitionValues2 values) {
        capture(values);
    }

    @Override
    public Animator createAnimator(ViewGroup sceneRoot, TransitionValues2 startValues, TransitionValues2 endValues) {
        if (startValues == null || endValues == null) {
            return null;
        }
        int[] start = (int[]) startValues.values.get(BOUNDS);
        int[] end = (int[]) endValues.values.get(BOUNDS);
        if (start[0] == end[0] && start[1] == end[1] && start[2] == end[2] && start[3] == end[3]) {
            return null;
        }
        View view = endValues.view;
        view.setLeft(start[0]);
        view.setTop(start[1]);
        view.setRight(start[2]);
        view.setBottom(start[3]);
        return ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofInt("left", start[0], end[0]),
                PropertyValuesHolder.ofInt("top", start[1], end[1]),
                PropertyValuesHolder.ofInt("right", start[2], end[2]),
                PropertyValuesHolder.ofInt("bottom", start[3], end[3]));
    }
}
