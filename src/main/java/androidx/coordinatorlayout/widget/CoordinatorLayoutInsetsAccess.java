package androidx.coordinatorlayout.widget;

import androidx.core.view.WindowInsetsCompat;

/**
 * Reaches CoordinatorLayout's package-private window insets handling (store the insets, set the
 * draw flags and hand them to the children's behaviors), which its insets listener calls.
 */
public final class CoordinatorLayoutInsetsAccess {
    private CoordinatorLayoutInsetsAccess() {
    }

    public static WindowInsetsCompat setWindowInsets(CoordinatorLayout layout, WindowInsetsCompat insets) {
        return layout.setWindowInsets(insets);
    }
}
