/*
 * Wraps one of several actions on an AppPhoneScreen as a no-argument callback, chosen by the
 * integer code given at construction, and returns UnitValue.INSTANCE whatever the code. Code 0
 * removes the screen's listener from the model options' change event. Code 2 updates debug mode
 * and then adds that listener. Code 1 updates the HUD, and any other code refreshes the screen.
 */
package unnamed;

import yo.lib.mp.model.YoModel;

public final class ActionInvoker5 implements NoArgAction {
    public final int action;    // 0: unsubscribe, 1: adjust, 2: subscribe
    public final AppPhoneScreen owner;

    public ActionInvoker5(AppPhoneScreen owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.action) {
            case 0:
                YoModel.INSTANCE.getOptions().onChange.removeListener(this.owner.screenListener);
                break;
            case 1:
                // Skipped for a disposed screen; the HUD is enabled only when layout is enabled
                // and the screen is in regular mode.
                if(!this.owner.isDisposed()) {
                    this.owner.getHud().setHudEnabled(this.owner.layoutEnabled && this.owner.isRegularMode());
                }
                break;
            case 2:
                // Nothing is attached to a disposed screen, and debug mode is updated before the
                // listener is added.
                if (!this.owner.isDisposed()) {
                    AppPhoneScreen appPhoneScreen = owner;
                    appPhoneScreen.updateDebugMode();
                    YoModel.INSTANCE.getOptions().onChange.add(owner.screenListener);
                }
                break;
            default:
                this.owner.refresh();
        }
        return UnitValue.INSTANCE;
    }
}
