/*
 * A long-click listener that returns false, leaving the event unconsumed.
 */
package unnamed;

import android.view.View;

public final class NoOpLongClickListener implements View.OnLongClickListener {
    @Override
    public final boolean onLongClick(View view) {
        return false;
    }
}
