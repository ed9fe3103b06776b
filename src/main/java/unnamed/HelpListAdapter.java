package unnamed;

import android.widget.ArrayAdapter;

import java.util.ArrayList;

/**
 * The rows of a help list page (HelpDialogController): the titles of the page's children, in the
 * children's order, so a row's position picks the child that ListItemClickListener opens.
 */
public final class HelpListAdapter extends ArrayAdapter {
    public final TitledNode page;
    public final HelpDialogController controller;

    public HelpListAdapter(TitledNode page, HelpDialogController controller) {
        super(controller.fragment.requireActivity(), android.R.layout.simple_list_item_1, titlesOf(page));
        this.page = page;
        this.controller = controller;
    }

    private static ArrayList titlesOf(TitledNode page) {
        ArrayList titles = new ArrayList(page.children.size());
        for (Object child : page.children) {
            titles.add(((TitledNode) child).title);
        }
        return titles;
    }
}
