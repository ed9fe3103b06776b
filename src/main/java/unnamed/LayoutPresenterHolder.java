package unnamed;

import android.view.View;
import android.widget.TextView;

import yo.app.R;

/**
 * The view of one row header (the leanback RowHeaderPresenter.ViewHolder copy): its title and
 * optional description text, and the select level that fades an unselected header to
 * unselectAlpha.
 */
public final class LayoutPresenterHolder extends ItemView {
    public final TextView titleView;
    public final TextView descriptionView;
    public float selectLevel;
    public int originalTextColor;
    public float unselectAlpha;

    public LayoutPresenterHolder(View view) {
        super(view);
        this.titleView = (TextView) view.findViewById(R.id.row_header);
        this.descriptionView = (TextView) view.findViewById(R.id.row_header_description);
        if (this.titleView != null) {
            this.originalTextColor = this.titleView.getCurrentTextColor();
        }
        this.unselectAlpha = view.getResources().getFraction(R.fraction.lb_browse_header_unselect_alpha, 1, 1);
    }
}
