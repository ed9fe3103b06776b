/*
 * Holds a LocationNavigationFragment and a focus change listener together, both set once by the
 * constructor and never reassigned.
 */
package unnamed;

import android.view.View;

public final class FocusHolder {
    public final LocationNavigationFragment fragment;
    public final View.OnFocusChangeListener listener;

    public FocusHolder(LocationNavigationFragment fragment, View.OnFocusChangeListener listener) {
        this.fragment = fragment;
        this.listener = listener;
    }
}
