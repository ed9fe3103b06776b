package unnamed;

import yo.lib.mp.model.YoModel;

/**
 * Runs a panel action chosen by index. Index 0 refreshes the panel's visibility, and index 1 sets
 * the panel's option in the model's option flags. Any other index posts an index-0 refresh to the
 * panel's thread controller, then clears the option.
 */
public final class ModelOptionsAction implements NoArgAction {
    public final LandscapeActionsPanel3 owner;
    public final int index;

    public ModelOptionsAction(LandscapeActionsPanel3 owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        int index = this.index;
        UnitValue unit = UnitValue.INSTANCE;
        LandscapeActionsPanel3 owner = this.owner;

        switch (index) {
            case 0:
                owner.updateVisibility();
                return unit;
            case 1:
                YoModel.INSTANCE.getOptions().flags.setOption(owner.option);
                return unit;
            default:
                // The refresh is posted as a new action on the panel's thread controller rather
                // than run inline.
                owner.getThreadController().post(new ModelOptionsAction(owner, 0));
                YoModel.INSTANCE.getOptions().flags.clearOption(owner.option);
                return unit;
        }
    }
}
