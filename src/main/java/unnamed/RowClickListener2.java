package unnamed;

import android.view.View;

/**
 * Implements {@link View.OnClickListener} to pass the row index to the owner's header click callback.
 */
public final class RowClickListener2 implements View.OnClickListener {

    public final int index;
    public final MixedListAdapter owner;

    public RowClickListener2(MixedListAdapter owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        // A null callback means no listener is set, so clicks are ignored.
        ScopeInitializer callback = this.owner.onHeaderClick;
        if (callback != null) {
            callback.invoke(this.index);
        }
    }
}
