/*
 * Each GuidedStepBase hook is made final and forwards to a hook of its own, so subclasses fill,
 * build and handle their steps only through populateItems, createPanel, applyItem and isAvailable.
 */
package unnamed;

import java.util.ArrayList;

/**
 * A base of TV guided steps (WaterToggleSetting) that names GuidedStepBase's hooks as its steps do.
 */
public abstract class SettingBase extends GuidedStepBase {
    public abstract void populateItems(ArrayList items);

    public abstract MultiPanelController createPanel();

    public abstract void applyItem(ItemState item);

    /**
     * Defaults to false, so isEditable reports not editable unless a subclass overrides this.
     */
    public boolean isAvailable() {
        return false;
    }

    @Override
    public final void fillActions(ArrayList actions) {
        populateItems(actions);
    }

    @Override
    public final MultiPanelController createGuidanceItem() {
        return createPanel();
    }

    @Override
    public final void onActionClicked(ItemState action) {
        applyItem(action);
    }

    @Override
    public final boolean isEditable() {
        return isAvailable();
    }
}
