package unnamed;

import android.widget.CompoundButton;

import yo.lib.mp.model.landscape.ui.BooleanRepo;
import yo.lib.mp.model.landscape.ui.LandscapeCheckBox;
import yo.lib.mp.model.landscape.ui.LandscapePropertiesUi;
import yo.lib.mp.model.landscape.ui.LandscapeUiControl;

/**
 * A landscape property switch on the card: index is the control's index among the properties
 * UI's children (as LandscapeCardFragment.updateLandscapePropertiesSection numbers the switches);
 * a change is written to that check box's repo.
 */
public final class CheckBoxListener implements CompoundButton.OnCheckedChangeListener {
    public final LandscapeCardFragment fragment;
    public final int index;

    public CheckBoxListener(LandscapeCardFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        LandscapeCardViewModel viewModel = this.fragment.viewModel;
        if (viewModel == null) {
            KotlinHelpers.throwUninitialized("viewModel");
            throw null;
        }
        LandscapePropertiesUi ui = viewModel.makePropertiesUi();
        if (ui == null || this.index >= ui.getChildren().size()) {
            return;
        }
        LandscapeUiControl control = ui.getChildren().get(this.index);
        if (control instanceof LandscapeCheckBox) {
            BooleanRepo repo = ((LandscapeCheckBox) control).getRepo();
            if (repo != null) {
                repo.setB(checked);
            }
        }
    }
}
