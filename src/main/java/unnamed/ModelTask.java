/*
 * Performs one of two actions on an AppTabletScreenController, chosen by id. Id 0 unsubscribes its
 * tabletHelper from YoModel option changes. Any other id, if the controller is not disposed, posts
 * a TaggedTask carrying the tutorial-complete flag and tag 5, then subscribes the helper.
 */
package unnamed;

import yo.lib.mp.model.YoModel;

public final class ModelTask implements NoArgAction {
    public final int id;
    public final AppTabletScreenController controller;

    public ModelTask(AppTabletScreenController tabletScreenController, int index) {
        this.id = index;
        this.controller = tabletScreenController;
    }

    @Override
    public final Object invoke() {
        // Both branches return UnitValue.INSTANCE, which carries no data.
        switch (this.id) {
            case 0:
                YoModel.INSTANCE.getOptions().onChange.remove(this.controller.tabletHelper);
                return UnitValue.INSTANCE;
            default:
                if (!this.controller.isDisposed()) {
                    AppSettings.generalGroup.getClass();
                    // The flag is read from AppSettings after getClass forces the settings group
                    // to be non-null.
                    boolean tutorialComplete = AppSettings.tutorialComplete;
                    if (!tutorialComplete) {
                        boolean debugLogged = AnalyticsAsserts.debugLogged;
                        tutorialComplete = false;
                    }

                    this.controller.getThreadController().post(new TaggedTask(this.controller, tutorialComplete, 5));
                    YoModel.INSTANCE.getOptions().onChange.add(this.controller.tabletHelper);
                }

                return UnitValue.INSTANCE;
        }
    }
}
