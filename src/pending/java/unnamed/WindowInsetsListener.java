package unnamed;

import android.view.View;

/**
 * Returns the insets handed on after this listener has seen them.
 */
public interface WindowInsetsListener {
    WindowInsetsData onApplyWindowInsets(View view, WindowInsetsData windowInsets);
}
