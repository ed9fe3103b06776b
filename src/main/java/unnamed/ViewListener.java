/*
 * Callback for a view being detached or its visibility changing, with the new visibility.
 */
package unnamed;

import android.view.View;

public interface ViewListener {
    void onViewDetached(View v);

    void onVisibilityChanged(View v, boolean visible);
}
