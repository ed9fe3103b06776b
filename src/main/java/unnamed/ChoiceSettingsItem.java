package unnamed;

import java.util.ArrayList;

/**
 * A base of TV guided steps (ScreensaverSettingsItem: a choice among options) that names
 * GuidedStepBase's hooks as its steps do.
 */
public abstract class ChoiceSettingsItem extends GuidedStepBase {
    public abstract void populateOptions(ArrayList options);

    public abstract MultiPanelController getTitleItem();

    public abstract void onItemChanged(ItemState item);

    public boolean isCollapsible() {
        return false;
    }

    @Override
    public final void fillActions(ArrayList actions) {
        populateOptions(actions);
    }

    @Override
    public final MultiPanelController createGuidanceItem() {
        return getTitleItem();
    }

    @Override
    public final void onActionClicked(ItemState action) {
        onItemChanged(action);
    }

    @Override
    public final boolean isEditable() {
        return isCollapsible();
    }
}
