package unnamed;

import java.util.ArrayList;

/**
 * A base of TV guided steps (WeatherProviderFragment) that names GuidedStepBase's hooks as its steps do.
 */
public abstract class TvGuidedFragment extends GuidedStepBase {
    public abstract void fillItems(ArrayList items);

    public abstract MultiPanelController createHeader();

    @Override
    public final void fillActions(ArrayList actions) {
        fillItems(actions);
    }

    @Override
    public final MultiPanelController createGuidanceItem() {
        return createHeader();
    }

    public final boolean isReady() {
        return isHostReady();
    }
}
