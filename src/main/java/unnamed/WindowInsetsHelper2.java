/*
 * Static view helpers: one wraps the root window insets in a WindowInsetsCompat tied to the root
 * view, and the other forwards scroll indicator flags.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public abstract class WindowInsetsHelper2 {
    public static WindowInsetsCompat getRootWindowInsetsCompat(View view) {
        WindowInsets frameworkInsets;

            frameworkInsets = view.getRootWindowInsets();
            // Null is returned when the view has no root insets, for example while it is not
            // attached.
            if (frameworkInsets == null) {
                return null;
            } else {
                WindowInsetsCompat result = WindowInsetsCompat.toCompat(null, frameworkInsets);
                InsetsImpl impl = result.impl;
                // The compat implementation is given the result itself as its root insets, plus
                // the root view's bounds.
                impl.setRootWindowInsets(result);
                impl.copyRootViewBounds(view.getRootView());
                return result;
            }

    }

    public static void applyScrollIndicators(View view, int type, int mask) {
        view.setScrollIndicators(type, mask);
    }
}
