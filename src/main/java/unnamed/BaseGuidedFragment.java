package unnamed;

import java.util.ArrayList;

/**
 * A base of TV guided steps (SettingsFragment, the root step) that names GuidedStepBase's hooks as its steps do.
 */
public abstract class BaseGuidedFragment extends GuidedStepBase {
    public abstract void addActions(ArrayList actions);

    public abstract MultiPanelController createHeaderItem();

    public boolean isHeaderEnabled() {
        return false;
    }

    @Override
    public final void fillActions(ArrayList actions) {
        addActions(actions);
    }

    @Override
    public final MultiPanelController createGuidanceItem() {
        return createHeaderItem();
    }

    @Override
    public final boolean isEditable() {
        return isHeaderEnabled();
    }

    public final boolean isInitialized() {
        return isHostReady();
    }
}
