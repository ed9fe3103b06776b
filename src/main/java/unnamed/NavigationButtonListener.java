package unnamed;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;

import yo.tv.settings.TvSettingsActivity;

/**
 * The TV location navigation's buttons (LocationNavigationFragment). Kind 0: the location menu's
 * select button opens the selected location; 1: the search orb opens the TV search; 2: the
 * settings orb opens the TV settings; 3: the menu's remove button drops the selected row from the
 * recent list; 4: its move-down button moves the selected row one down. Remove and move write the
 * new order back through applyChanges.
 */
public final class NavigationButtonListener implements View.OnClickListener {
    public final LocationNavigationFragment fragment;
    public final int kind;

    public NavigationButtonListener(LocationNavigationFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        LocationNavigationFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                if (fragment.selectedPosition != -1) {
                    fragment.confirmSelection();
                }
                return;
            case 1:
                ((ToggleController) fragment.getParentFragment()).openSearch();
                return;
            case 2:
                fragment.startActivity(new Intent(fragment.getActivity(), TvSettingsActivity.class));
                return;
            default: {
                int position = fragment.selectedPosition;
                LocationAdapter adapter = fragment.locationAdapter;
                // Row 0 is the current location: it is never removed or moved.
                if (adapter == null || position <= 0) {
                    return;
                }
                ArrayList items = adapter.items;
                if (kind == 3) {
                    if (position >= items.size()) {
                        return;
                    }
                    items.remove(position);
                    fragment.selectView(null);
                    adapter.notifyItemRemoved(position);
                } else {
                    if (position + 1 >= items.size()) {
                        return;
                    }
                    Collections.swap(items, position, position + 1);
                    fragment.selectView(null);
                    adapter.notifyItemMoved(position, position + 1);
                }
                fragment.applyChanges();
                fragment.updateMenuPosition();
            }
        }
    }
}
