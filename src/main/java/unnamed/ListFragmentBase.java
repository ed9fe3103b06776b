package unnamed;

import java.util.ArrayList;

/**
 * A base of TV guided steps (WeatherRowsFragment) that names GuidedStepBase's hooks as its steps do.
 */
public abstract class ListFragmentBase extends GuidedStepBase {
    public abstract void fillItems(ArrayList items);

    public abstract MultiPanelController createHeader();

    public abstract void onItemClicked(ItemState item);

    @Override
    public final void fillActions(ArrayList actions) {
        fillItems(actions);
    }

    @Override
    public final MultiPanelController createGuidanceItem() {
        return createHeader();
    }

    @Override
    public final void onActionClicked(ItemState action) {
        onItemClicked(action);
    }

    /** The rows follow the model only once the host is loaded. */
    public final boolean shouldLoad() {
        return isHostReady();
    }
}
