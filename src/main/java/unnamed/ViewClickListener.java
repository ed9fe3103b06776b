/*
 * A click listener for LocationSearchView whose action code picks the response: 0 shows the
 * keyboard, 1 fires queryChanged, 2 fires loadingState, 3 resets the view, and any other code
 * fires errorState.
 */
package unnamed;

import android.view.View;

import yo.location.ui.mp.search.view.LocationSearchView;

public final class ViewClickListener implements View.OnClickListener {
    public final int action;
    public final LocationSearchView searchView;

    public ViewClickListener(LocationSearchView inst, int action) {
        this.action = action;
        this.searchView = inst;
    }

    @Override
    public final void onClick(View v) {
        int NoArgAction = this.action;
        LocationSearchView lvs = this.searchView;

        switch (NoArgAction) {
            case 0:
                lvs.keyboardVisible.setValue(Boolean.TRUE);
                break;
            case 1:
                lvs.queryChanged.fire();
                break;
            case 2:
                lvs.loadingState.fire();
                break;
            case 3:
                int count = LocationSearchView.NO_FLAGS;
                // Only reset is called for this action.
                lvs.reset();
                break;
            default:
                lvs.errorState.fire();
        }
    }
}
