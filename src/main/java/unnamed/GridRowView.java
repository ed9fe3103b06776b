package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.leanback.widget.HorizontalGridView;

/**
 * The view of one list row (the leanback ListRowView copy): a vertical layout around the row's
 * horizontal grid of cards. GridRowPresenter.createViewHolder inflates the list row layout into it
 * and sets gridView.
 */
public final class GridRowView extends LinearLayout {
    public HorizontalGridView gridView;

    public GridRowView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public final HorizontalGridView getGridView() {
        return this.gridView;
    }
}
