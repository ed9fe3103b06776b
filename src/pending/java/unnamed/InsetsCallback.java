package unnamed;

import android.view.View;

/**
 * Told the window insets a view receives, and returns the insets left for its children (the
 * app's OnApplyWindowInsetsListener).
 */
public interface InsetsCallback {
    WindowInsetsHolder onApplyWindowInsets(View view, WindowInsetsHolder insets);
}
