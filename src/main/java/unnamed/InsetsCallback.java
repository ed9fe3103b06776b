package unnamed;

import android.view.View;
import androidx.core.view.WindowInsetsCompat;

/**
 * Told the window insets a view receives, and returns the insets left for its children (the
 * app's OnApplyWindowInsetsListener).
 */
public interface InsetsCallback {
    WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets);
}
