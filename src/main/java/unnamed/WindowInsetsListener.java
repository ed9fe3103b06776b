/*
 * Restates the AndroidX insets listener method, which takes a view and returns the compat insets.
 */
package unnamed;

import android.view.View;

public interface WindowInsetsListener extends androidx.core.view.OnApplyWindowInsetsListener {
    androidx.core.view.WindowInsetsCompat onApplyWindowInsets(View view, androidx.core.view.WindowInsetsCompat windowInsets);
}
