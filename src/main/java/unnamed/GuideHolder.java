package unnamed;

import android.view.View;

/**
 * The new landscapes guide's state while its choice dialog is up (its log tag is
 * "NewLandscapesGuide"): the dialog, its action button, the shared NewLandscapeViewModel and the
 * two view model listeners. When the dialog shows (DialogShowListener, kind 1) the listeners are
 * attached: stateListener (DialogEventListener type 0) gets the item categories and closes the
 * dialog when there are none, else shows and enables the button; signalListener
 * (DialogEventListener type 1) gets the landscape tapped in NewLandscapeFragment, closes the dialog
 * and stores the choice (selectedLandscapeId, newCategorySelected) before update runs. The code
 * that built the dialog and applied the choice is not in the tree.
 */
public final class GuideHolder {
    /** Attached to NewLandscapeViewModel.selectionFlow: a landscape was chosen. */
    public final DialogEventListener signalListener = new DialogEventListener(this, 1);
    /** Attached to NewLandscapeViewModel.itemsFlow: the categories were composed. */
    public final DialogEventListener stateListener = new DialogEventListener(this, 0);
    /** The choice dialog; it is dismissed when there is nothing new or a landscape was chosen. */
    public androidx.appcompat.app.AlertDialog dialog;
    /** The dialog's action button, enabled once the categories are known. */
    public View button;
    /** Stored by the show listener after both listeners are attached. */
    public NewLandscapeViewModel viewModel;
    /** When set, an empty result is not reported. */
    public boolean silentMode;
    /** The landscape chosen in the dialog. */
    public String selectedLandscapeId;
    /** Whether the chosen landscape came from the combined "newww" category. */
    public boolean newCategorySelected;

    /**
     * Runs after a choice is stored (DialogEventListener, type 1): the guide's step is over, with
     * the chosen landscape and its category kept here for the guide's owner to read; it logs the
     * choice under the guide's tag.
     */
    public final void update() {
        rs.core.MpLoggerKt.p("NewLandscapesGuide, update(), landscapeId=" + this.selectedLandscapeId + ", newCategory=" + this.newCategorySelected);
    }
}
