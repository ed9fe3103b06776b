/*
 * Holds one Android View in a final field set once by the constructor, which stores null
 * unchecked.
 */
package unnamed;

import android.view.View;

public final class ViewRef {
    public final View view;

    public ViewRef(View view) {
        this.view = view;
    }
}
