package unnamed;

import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.leanback.app.GuidedStepSupportFragment;
import androidx.leanback.widget.GuidanceStylist;
import androidx.leanback.widget.GuidedAction;

import java.util.ArrayList;
import java.util.List;

/**
 * The common base of the TV settings' guided steps. A step lists its rows as ItemState (actions)
 * and its guidance as a MultiPanelController (kind 6: title, description, breadcrumb, icon); this
 * base turns them into leanback's GuidedAction and Guidance, shows row changes made by the step
 * when it resumes, and hands clicks back as ItemState. The named bases (BaseGuidedFragment,
 * TvGuidedFragment, ...) pass these hooks on under the names their steps use.
 */
public abstract class GuidedStepBase extends GuidedStepSupportFragment implements BackAwareGuidedStep {
    /** The step's rows, in the order shown. */
    public final ArrayList actions = new ArrayList();

    public abstract void fillActions(ArrayList actions);

    public abstract MultiPanelController createGuidanceItem();

    public abstract void onActionClicked(ItemState action);

    /** Whether the step's rows can be edited in place. */
    public boolean isEditable() {
        return false;
    }

    /** A step with unsaved changes keeps the back press to itself (it asks first). */
    public boolean hasPendingChanges() {
        return false;
    }

    /** The host (model and settings) is loaded; before that a step neither reads nor saves. */
    public final boolean isHostReady() {
        return AuthorLandscapeState.taskQueue.isReady();
    }

    @Override
    public final boolean handlesBack() {
        return hasPendingChanges();
    }

    @Override
    public final GuidanceStylist.Guidance onCreateGuidance(Bundle savedInstanceState) {
        MultiPanelController header = createGuidanceItem();
        if (header == null) {
            return new GuidanceStylist.Guidance(null, null, null, null);
        }
        return new GuidanceStylist.Guidance(toText(header.first), toText(header.second), toText(header.third), (Drawable) header.fourth);
    }

    @Override
    public final void onCreateActions(List<GuidedAction> list, Bundle savedInstanceState) {
        this.actions.clear();
        fillActions(this.actions);
        for (Object item : this.actions) {
            list.add(toGuidedAction((ItemState) item));
        }
    }

    @Override
    public final void onGuidedActionClicked(GuidedAction action) {
        int index = findActionPositionById(action.getId());
        if (index < 0 || index >= this.actions.size()) {
            return;
        }
        ItemState item = (ItemState) this.actions.get(index);
        item.setChecked(action.isChecked());
        onActionClicked(item);
        showActionChanges();
    }

    /**
     * A click on one of the step's rows as the tree's action adapters report it (the row's
     * ItemState rather than leanback's GuidedAction, LeanbackEventHandler): the step handles it and
     * the rows show the changes it made, as for a GuidedAction click.
     */
    public final void onGuidedActionClicked(ItemState item) {
        onActionClicked(item);
        showActionChanges();
    }

    @Override
    public void onResume() {
        super.onResume();
        showActionChanges();
    }

    /** Shows the rows' titles, descriptions, icons and checks as the step has set them. */
    public final void showActionChanges() {
        List<GuidedAction> shown = getActions();
        int count = Math.min(shown.size(), this.actions.size());
        for (int i = 0; i < count; i++) {
            ItemState item = (ItemState) this.actions.get(i);
            GuidedAction action = shown.get(i);
            action.setTitle(item.title);
            action.setDescription(item.description);
            action.setIcon(item.icon);
            action.setChecked(item.isChecked());
            notifyActionChanged(i);
        }
    }

    public final GuidedAction toGuidedAction(ItemState item) {
        GuidedAction.Builder builder = new GuidedAction.Builder(requireContext())
                .id(item.id)
                .title(item.title)
                .description(item.description)
                .editTitle(item.editTitle)
                .editDescription(item.editDescription)
                .icon(item.icon)
                .inputType(item.inputType)
                .descriptionInputType(item.descriptionInputType)
                .editInputType(item.editInputType)
                .descriptionEditInputType(item.descriptionEditInputType)
                .checkSetId(item.checkSetId)
                .checked(item.isChecked())
                .enabled((item.actionFlags & 0x10) != 0)
                .focusable((item.actionFlags & 0x20) != 0)
                .editable(isEditable());
        return builder.build();
    }

    public static String toText(Object value) {
        return value == null ? null : value.toString();
    }
}
