/*
 * Stores a landscape card checkbox change in the landscape's boolean property and logs it. Each
 * listener is bound to one child position. On every change it rebuilds the properties UI from the
 * owner's view model, takes the LandscapeCheckBox at that position, writes the checked value to
 * its BooleanRepo, then logs the box id with the value.
 */
package unnamed;

import android.widget.CompoundButton;

import rs.core.MpLoggerKt;

import yo.lib.mp.model.landscape.ui.BooleanRepo;
import yo.lib.mp.model.landscape.ui.LandscapeCheckBox;
import yo.lib.mp.model.landscape.ui.LandscapePropertiesUi;

public final class LandscapePropertyListener implements CompoundButton.OnCheckedChangeListener {
    public final LandscapeCardFragment owner;

    public final int childIndex;

    public LandscapePropertyListener(LandscapeCardFragment owner, int childIndex) {
        this.owner = owner;
        this.childIndex = childIndex;
    }

    @Override
    public final void onCheckedChanged(CompoundButton checkBox, boolean z) {
        LandscapeCardViewModel viewModel = this.owner.viewModel;

        LandscapePropertiesUi model = viewModel.makePropertiesUi();
        // With no properties UI there is nothing to update, so the change is dropped without
        // logging.
        if (model == null) {
            return;
        }
        // The cast assumes the child at childIndex is a LandscapeCheckBox, and the index must be
        // inside the children list.
        LandscapeCheckBox box = (LandscapeCheckBox) model.getChildren().get(this.childIndex);
        BooleanRepo repo = box.getRepo();
        if (repo == null) {
            Checks.illegalState("Required value was null.");
            return;
        }
        repo.setB(z);

        MpLoggerKt.log("LandscapeOrganizer::LandscapeCardViewModel",
                "onLandscapePropertyChanged: " + box.getId() + " -> " + z);
    }
}
