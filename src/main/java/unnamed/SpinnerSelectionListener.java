/*
 * Receives AdapterView selections and handles them according to the kind given at construction.
 * For the preference target, the chosen entry value is written back. For the popup target, the
 * list's selection is made visible again. Otherwise, the SearchView and the position go to
 * LibraryLambdas.call under the name onItemSelected.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.SearchView;
import androidx.preference.DropDownPreference;

/**
 * One listener for three targets chosen by kind: 0 is a DropDownPreference, 1 a ListPopupWindow,
 * any other value a SearchView.
 */
public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    /**
     * The kind must match the target's actual type, or the cast in onItemSelected throws
     * ClassCastException.
     */
    public final int kind;
    public final Object target;

    public SpinnerSelectionListener(Object obj, int type) {
        this.kind = type;
        this.target = obj;
    }

    private final void handleDropDownSelect(AdapterView adapterView) {
    }

    private final void handleListSelect(AdapterView adapterView) {
    }

    private final void handleSearchSelect(AdapterView adapterView) {
    }

    @Override
    public void onItemSelected(AdapterView adapterView, View view, int position, long id) {
        switch (this.kind) {
            case 0: {
                DropDownPreference preference = (DropDownPreference) this.target;
                // Negative positions are ignored. The value is applied only when it differs from
                // the current value and the change listener accepts it.
                if (position >= 0) {
                    // position indexes getEntryValues(), so it must be smaller than the number of
                    // entry values.
                    String value = preference.getEntryValues()[position].toString();
                    if (!value.equals(preference.getValue()) && preference.callChangeListener(value)) {
                        preference.setValue(value);
                    }
                }
                break;
            }
            case 1: {
                // -1 is AdapterView's invalid position, so when it is passed the list is left as
                // it is.
                if (position != -1) {
                    android.widget.ListView list = ((androidx.appcompat.widget.ListPopupWindow) this.target).getListView();
                    if (list != null) {
                        androidx.appcompat.widget.ListPopupWindowAccess.setListSelectionHidden(list, false);
                    }
                }
                break;
            }
            default:
                LibraryLambdas.call(SearchView.class, "onItemSelected", (SearchView) this.target, position);
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView adapterView) {
    }
}
