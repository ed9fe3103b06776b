package unnamed;

import android.view.View;
import android.view.WindowInsets;

/**
 * Before API 30, hands the window insets a view receives to the insets animation callback set on
 * that view (the listener kept under androidx.core's tag_window_insets_animation_callback), so it
 * can store them for its animations (WindowInsetsAnimationCompat.Impl21).
 */
public final class InsetsStore {
    private InsetsStore() {
    }

    public static void save(WindowInsets insets, View view) {
        View.OnApplyWindowInsetsListener callback = (View.OnApplyWindowInsetsListener)
                view.getTag(androidx.core.R.id.tag_window_insets_animation_callback);
        if (callback != null) {
            callback.onApplyWindowInsets(view, insets);
        }
    }
}
