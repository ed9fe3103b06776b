package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.widget.OnChildSelectedListener;

/**
 * Tells a list row's item selected listener when its card grid selects another card
 * (ListRowPresenter's OnChildSelectedListener: selectChildView with the event fired).
 */
public final class RowChildSelectedListener implements OnChildSelectedListener {
    public final GridViewHolder holder;

    public RowChildSelectedListener(GridViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onChildSelected(ViewGroup parent, View view, int position, long id) {
        GridRowPresenter.notifyItemSelected(this.holder, view, true);
    }
}
