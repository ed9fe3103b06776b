/*
 * Computes, into a caller-supplied matrix, the transform from a view's local coordinates to a
 * CoordinatorLayout's coordinates.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.View;
import android.view.ViewParent;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class ViewGroupUtils {
    public static final ThreadLocal a = new ThreadLocal<>();
    public static final ThreadLocal b = new ThreadLocal<>();

    /**
     * Recurses up to the layout first, then for each level pre-applies the parent's negative
     * scroll, the view's left/top and its own matrix; out should start as identity. A child at
     * (10, 20) in a parent scrolled 5 down maps (0, 0) to (10, 15).
     */
    public static void a(CoordinatorLayout layout, View descendant, Matrix out) {
        ViewParent parent = descendant.getParent();
        if (parent instanceof View && parent != layout) {
            View parentView = (View) parent;

            a(layout, parentView, out);
            out.preTranslate(-parentView.getScrollX(), -parentView.getScrollY());
        }

        out.preTranslate(descendant.getLeft(), descendant.getTop());

        if (!descendant.getMatrix().isIdentity()) {
            out.preConcat(descendant.getMatrix());
        }
    }
}
