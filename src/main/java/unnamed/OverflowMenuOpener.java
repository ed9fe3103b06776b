/*
 * Builds the main window's overflow menu popup and shows it. show fills the HostFragment state it
 * shares with the controller (model, hostView, popup, lastOrientation) and registers the host's
 * configuration listener with the activity. A second show while popup is set does nothing.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import java.util.ArrayList;

import androidx.lifecycle.ViewModelProvider;

import yo.activity.MainActivity;

/** Shows the main window's overflow menu (HostFragment) as a popup at the top end of the screen. */
public final class OverflowMenuOpener {
    public final OverflowMenuController controller;

    public OverflowMenuOpener(OverflowMenuController controller) {
        this.controller = controller;
    }

    /** The menu is 280dp wide, or narrower on a narrow screen. */
    public static int menuWidth(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        // Example: at density 2.0 the width is 560px, but on a 480px-wide screen it is 480px.
        return Math.min((int) (280.0f * density), screenWidth);
    }

    public final void show() {
        HostFragment host = this.controller;
        // A set popup means the menu was already opened; returning avoids a second popup and a
        // second listener registration.
        if (host.popup != null) {
            return;
        }
        MainFragment fragment = host.fragment;
        Context context = fragment.requireContext();
        BottomMenuModel model = new ViewModelProvider(fragment).get(BottomMenuModel.class);
        // The items are rebuilt on each open, before their titles are read.
        model.buildMenuItems();
        host.model = model;
        ArrayList<String> titles = new ArrayList<>();
        for (Object item : model.menuItems) {
            titles.add(((ListItem) item).title);
        }
        ListView list = new ListView(context);
        list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, titles));
        list.setOnItemClickListener(new ItemClickHandler(host, 1));
        list.setBackgroundColor(0xff303030);
        // The last argument makes the popup focusable, so it takes touches and key presses while
        // shown.
        PopupWindow popup = new PopupWindow(list, menuWidth(context), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setBackgroundDrawable(new ColorDrawable(0));
        popup.setOnDismissListener(new DismissAdapter(host, 1));
        host.hostView = list;
        host.popup = popup;
        host.lastOrientation = context.getResources().getConfiguration().orientation;
        ((MainActivity) fragment.requireActivity()).configurationSignal.add(host.configurationListener);
        // It is placed at the top end corner with no offset; requireView throws if the fragment
        // has no view.
        popup.showAtLocation(fragment.requireView(), Gravity.TOP | Gravity.END, 0, 0);
    }
}
