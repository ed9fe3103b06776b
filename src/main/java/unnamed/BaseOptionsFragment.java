/*
 * Maps GuidedStepBase's hooks onto the names its option steps implement. fillActions fills the
 * list through buildItems, the guidance item comes from createHeader, clicks go to onItemSelected,
 * and isEditable reports isMultiSelect. All four bridges are final, so subclasses change behaviour
 * only through the abstract names.
 */
package unnamed;

import java.util.ArrayList;

/**
 * A base of TV guided steps (AspectOptionsFragment) that names GuidedStepBase's hooks as its steps do.
 */
public abstract class BaseOptionsFragment extends GuidedStepBase {
    public abstract void buildItems(ArrayList items);

    public abstract MultiPanelController createHeader();

    public abstract void onItemSelected(ItemState item);

    /**
     * The default of false makes isEditable false unless a subclass overrides this.
     */
    public boolean isMultiSelect() {
        return false;
    }

    @Override
    public final void fillActions(ArrayList actions) {
        buildItems(actions);
    }

    @Override
    public final MultiPanelController createGuidanceItem() {
        return createHeader();
    }

    @Override
    public final void onActionClicked(ItemState action) {
        onItemSelected(action);
    }

    @Override
    public final boolean isEditable() {
        return isMultiSelect();
    }
}
