package unnamed;

import java.util.ArrayList;

/**
 * A base of TV guided steps (UnitSystemPanel) that names GuidedStepBase's hooks as its steps do.
 */
public abstract class GuidedSettingsFragment extends GuidedStepBase {
    public abstract void onCreateItems(ArrayList items);

    public abstract MultiPanelController createGuidance();

    public abstract void onItemSelected(ItemState item);

    @Override
    public final void fillActions(ArrayList actions) {
        onCreateItems(actions);
    }

    @Override
    public final MultiPanelController createGuidanceItem() {
        return createGuidance();
    }

    @Override
    public final void onActionClicked(ItemState action) {
        onItemSelected(action);
    }
}
