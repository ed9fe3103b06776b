/*
 * A view holder for one location search result, with text view and presenter fields the
 * constructor leaves null.
 */
package unnamed;

import android.view.View;

import yo.tv.LocationSearchResultTextView;

public final class LocationSearchResultHolder extends ColorFractionViewHolder {
    public LocationSearchResultTextView textView;
    public LocationSearchResultPresenter item;

    public LocationSearchResultHolder(View view) {
        super(view);
    }
}
