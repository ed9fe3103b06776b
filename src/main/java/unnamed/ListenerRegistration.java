/*
 * Attaches or detaches a WarningButton's three listeners as one action: the options change
 * listener, the landscape-info hide action and the weather alert listener. Mode 0 removes all
 * three. Any other mode adds them back and refreshes the button's level. Both modes return Unit.
 */
package unnamed;

import yo.lib.mp.model.YoModel;
import yo.lib.mp.model.landscape.LandscapeInfoCollection;

public final class ListenerRegistration implements NoArgAction {
    public final int mode;
    public final WarningButton owner;
    public final ModelComponents context;

    public ListenerRegistration(WarningButton owner, ModelComponents context, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        ModelComponents context = this.context;
        WarningButton owner = this.owner;
        switch (mode) {
            case 0:
                YoModel.INSTANCE.getOptions().onChange.removeListener(owner.stageListener);
                LandscapeInfoCollection.onChange.unsubscribe(owner.hideAction);
                context.weather.onAlertReportChange.detach(owner.alertDataListener);
                return unit;
            default:
                // A disposed button is skipped, so a late attach never re-registers listeners that
                // mode 0 or disposal already removed.
                if (!owner.isDisposed()) {
                    YoModel.INSTANCE.getOptions().onChange.addListener(owner.stageListener);
                    LandscapeInfoCollection.onChange.addListener(owner.hideAction);
                    context.weather.onAlertReportChange.add(owner.alertDataListener);
                    owner.updateLevel();
                }
                return unit;
        }
    }
}
