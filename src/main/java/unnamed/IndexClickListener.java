/*
 * Click listener fixed to the item position given when it is created.
 */
package unnamed;

import android.view.View;

public final class IndexClickListener implements View.OnClickListener {
    public final int position;

    public IndexClickListener(final int index) {
        this.position = index;
    }

    @Override
    public final void onClick(View v) {
        final int itemIndex = this.position;
    }
}
