/*
 * Item-click listener that dispatches on kind. Kind 0 forwards a dropdown popup's click to its
 * anchor AdapterView and closes the popup; any other kind passes the position to the SearchView's
 * onItemClicked.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.SearchView;

public final class ItemClickHandler2 implements AdapterView.OnItemClickListener {
    public final int kind;
    public final Object target;

    public ItemClickHandler2(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        switch (this.kind) {
            case 0:
                DropdownSpinnerPopup dropdownSpinnerPopup = (DropdownSpinnerPopup) this.target;
                AdapterView anchor = dropdownSpinnerPopup.anchor;
                // The anchor's selection is set before performItemClick, so its listener sees the
                // new position. The item id comes from the popup's adapter.
                anchor.setSelection(i);
                if (anchor.getOnItemClickListener() != null) {
                    anchor.performItemClick(view, i, dropdownSpinnerPopup.adapter.getItemId(i));
                }
                dropdownSpinnerPopup.dismiss();
                return;
            default:
                SearchView searchView = (SearchView) this.target;
                LibraryLambdas.call(SearchView.class, "onItemClicked", searchView, i, 0, null);
                return;
        }
    }
}
