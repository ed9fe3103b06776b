package unnamed;

import android.view.ViewGroup;

/**
 * Suppresses or resumes layout of a view group while a transition runs (ViewUtils2.suppressLayout).
 */
public abstract class ViewGroupHelper {
    public static void setLayoutSuppressed(ViewGroup group, boolean suppress) {
        ViewUtils2.suppressLayout(group, suppress);
    }
}
