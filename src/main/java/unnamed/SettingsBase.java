/*
 * Renames GuidedStepBase's hooks for volume settings steps: the final overrides of fillActions,
 * createGuidanceItem and onActionClicked pass straight to the subclass's populate, create and
 * apply methods, and isEditable reports isSubmenuEnabled.
 */
package unnamed;

import java.util.ArrayList;

/**
 * A base of TV guided steps (SoundVolumeSettings) that names GuidedStepBase's hooks as its steps do.
 */
public abstract class SettingsBase extends GuidedStepBase {
    public abstract void populateVolumeItems(ArrayList items);

    public abstract MultiPanelController createSettingsItem();

    public abstract void applyVolumeItem(ItemState item);

    /**
     * Defaults to false, so isEditable stays false unless a subclass overrides this.
     */
    public boolean isSubmenuEnabled() {
        return false;
    }

    @Override
    public final void fillActions(ArrayList actions) {
        populateVolumeItems(actions);
    }

    @Override
    public final MultiPanelController createGuidanceItem() {
        return createSettingsItem();
    }

    @Override
    public final void onActionClicked(ItemState action) {
        applyVolumeItem(action);
    }

    @Override
    public final boolean isEditable() {
        return isSubmenuEnabled();
    }
}
