package unnamed;

import java.util.ArrayList;

/**
 * A base of TV guided steps (UnitsSettingsFragment, AboutSettingsFragment) that names GuidedStepBase's hooks as its steps do.
 */
public abstract class BaseSettingsFragment extends GuidedStepBase {
    /** The rows: a step fills them in one of the two. */
    public void populateItems(ArrayList items) {
    }

    public void addPreferences(ArrayList preferences) {
    }

    public abstract MultiPanelController createHeader();

    public void onItemClick(ItemState item) {
    }

    public boolean isHeaderVisible() {
        return false;
    }

    public boolean showsOptionsMenu() {
        return false;
    }

    @Override
    public final void fillActions(ArrayList actions) {
        populateItems(actions);
        addPreferences(actions);
    }

    @Override
    public final MultiPanelController createGuidanceItem() {
        return createHeader();
    }

    @Override
    public final void onActionClicked(ItemState action) {
        onItemClick(action);
    }

    @Override
    public final boolean isEditable() {
        return isHeaderVisible() || showsOptionsMenu();
    }

    public final boolean isReady() {
        return isHostReady();
    }
}
