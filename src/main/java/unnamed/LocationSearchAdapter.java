/*
 * Presents location search result rows. createViewHolder inflates the item layout and finds its
 * label. onViewAttached gives each holder a new presenter that points back to it. onBindItem fills
 * the label and sets the listeners, and onViewDetached clears the presenter's host. Rows are never
 * selectable, and row selection and unbinding do nothing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import yo.app.R;
import yo.tv.LocationSearchResultTextView;

public final class LocationSearchAdapter extends RowPresenter {
    @Override
    public final boolean isSelectable() {
        return false;
    }

    @Override
    public final ColorFractionViewHolder createViewHolder(ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService("layout_inflater");
        int id = R.layout.location_search_result_item;
        // With no parent given, the item's root layout params are not resolved here.
        View v = inflater.inflate(id, (ViewGroup) null);
        LocationSearchResultHolder holder = new LocationSearchResultHolder(v);
        holder.textView = (LocationSearchResultTextView) v.findViewById(R.id.location_label);
        return holder;
    }

    @Override
    public final void onRowViewSelected(ColorFractionViewHolder vh, boolean selected) {
    }

    @Override
    public final void onViewAttached(ColorFractionViewHolder _vh) {
        super.onViewAttached(_vh);
        LocationSearchResultHolder vh = (LocationSearchResultHolder) _vh;
        // Each attach replaces any earlier presenter. Detach calls setHost(null) on vh.item, so it
        // relies on attach having run first.
        LocationSearchResultPresenter presenter = new LocationSearchResultPresenter();
        presenter.host = vh;
        vh.item = presenter;
    }

    @Override
    public final void onUnbind(ColorFractionViewHolder _vh) {
    }

    @Override
    public final void onViewDetached(ColorFractionViewHolder _vh) {
        LocationSearchResultHolder vh = (LocationSearchResultHolder) _vh;
        vh.item.setHost(null);
        super.onViewDetached(_vh);
    }

    @Override
    public final void onBindItem(ColorFractionViewHolder _vh, Object item) {
        super.onBindItem(_vh, item);
        ControllerHolder ctl = (ControllerHolder) item;
        ((LocationSearchResultHolder) _vh).textView.setText(ctl.host.text);
        View itemView = _vh.view;
        // Both listeners are set again on every bind, so a recycled view's handlers get the item
        // it currently shows.
        itemView.setOnClickListener(new ClickHandler3(10, _vh, ctl));
        itemView.setOnFocusChangeListener(new FocusChangeHandler(_vh, 4));
    }
}
