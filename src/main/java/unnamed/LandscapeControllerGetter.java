/*
 * Defers one of six static EditLandscapeController actions, picked by selector, until invoke runs,
 * and returns that action's result.
 */
package unnamed;

import yo.lib.mp.window.edit.EditLandscapeController;

public final class LandscapeControllerGetter implements NoArgAction {
    /**
     * Fixed at construction, so each instance always runs the same action.
     */
    public final int selector;
    public final EditLandscapeController controller;

    public LandscapeControllerGetter(EditLandscapeController controller, int selector) {
        this.selector = selector;
        this.controller = controller;
    }

    @Override
    public final Object invoke() {
        // Each selector from 0 to 4 maps to one action; any other value, such as 5 or -1, runs
        // restoreBottomLayout.
        switch (selector) {
            case 0:
                return EditLandscapeController.createNextButton(controller);
            case 1:
                return EditLandscapeController.showEditScreen(controller);
            case 2:
                return EditLandscapeController.runNextOrFinishAction(controller);
            case 3:
                return EditLandscapeController.applyEditLayout(controller);
            case 4:
                return EditLandscapeController.enterEditMode(controller);
            default:
                return EditLandscapeController.restoreBottomLayout(controller);
        }
    }
}
