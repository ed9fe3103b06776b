/*
 * Mirrors a view's focus into the selected state of a container view: gaining focus selects it and
 * losing focus clears it, whatever mode was given.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public final class SelectionFocusListener implements View.OnFocusChangeListener {
    public final ViewGroup container;
    public final int mode;

    public SelectionFocusListener(int mode, ViewGroup viewGroup) {
        this.mode = mode;
        container = viewGroup;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (mode) {
            case 0:
                container.setSelected(hasFocus);
                return;
            default:
                container.setSelected(hasFocus);
                return;
        }
    }
}
