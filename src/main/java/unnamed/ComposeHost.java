package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

/**
 * Finds where a surface's layer pool lives (Compose's ripple container helpers): the pool is a
 * ViewPoolLayout child of the nearest view group above the composition's view; it is added on the
 * first request and found again on later ones, so one pool serves every surface under that group.
 */
public final class ComposeHost {
    private ComposeHost() {
    }

    /** The view itself when it is a view group, else its nearest ancestor that is one. */
    public static ViewGroup createRoot(View view) {
        View current = view;
        while (!(current instanceof ViewGroup)) {
            ViewParent parent = current.getParent();
            if (!(parent instanceof View)) {
                throw new IllegalArgumentException("Couldn't find a valid parent for " + current
                        + ". Are you overriding LocalView and providing a View that is not attached to the view hierarchy?");
            }
            current = (View) parent;
        }
        return (ViewGroup) current;
    }

    /** The pool already attached to root, else a new pool added to it. */
    public static ViewPoolLayout createPool(ViewGroup root) {
        int childCount = root.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = root.getChildAt(i);
            if (child instanceof ViewPoolLayout) {
                return (ViewPoolLayout) child;
            }
        }
        ViewPoolLayout pool = new ViewPoolLayout(root.getContext());
        root.addView(pool);
        return pool;
    }
}
