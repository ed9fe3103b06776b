package unnamed;

import java.util.ArrayList;

/**
 * A base of TV guided steps (WeatherForecastPicker) that names GuidedStepBase's hooks as its steps do.
 */
public abstract class SettingsStepFragment extends GuidedStepBase {
    public abstract void populateList(ArrayList items);

    public abstract MultiPanelController createHeaderItem();

    public abstract void onItemChosen(ItemState item);

    @Override
    public final void fillActions(ArrayList actions) {
        populateList(actions);
    }

    @Override
    public final MultiPanelController createGuidanceItem() {
        return createHeaderItem();
    }

    @Override
    public final void onActionClicked(ItemState action) {
        onItemChosen(action);
    }

    /** A choice is saved only once the host is loaded. */
    public final boolean shouldSave() {
        return isHostReady();
    }
}
