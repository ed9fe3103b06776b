/*
 * Handles one kind of bolt event for a LightningController, chosen by index: 0 for finish, 1 for
 * flash end, any other value for flash start. Each path recomputes the controller's intensity and
 * then dispatches a BoltEvent with the matching name on one of the controller's signals.
 */
package unnamed;

import rs.core.MpLoggerKt;

public final class ThunderboltListener extends Platform {
    public final int index;
    public final LightningController model;

    public ThunderboltListener(LightningController model, int i) {
        super(0);
        this.index = i;
        this.model = model;
    }

    public final void onBoltEvent(ScheduleEntry bolt) {
        int i = this.index;
        LightningController model = this.model;
        switch (i) {
            case 0:
                // A finish for a bolt not in the list is logged, and no intensity update or event
                // follows.
                int boltIndex = model.bolts.indexOf(bolt);
                if (boltIndex == -1) {
                    MpLoggerKt.severe("ThunderModel.onThunderboltFinish(), bolt not found, bolt.uin=".concat(bolt.uniqueId));
                } else {
                    // The bolt is removed before updateIntensity, so the new intensity no longer
                    // counts it.
                    model.bolts.remove(boltIndex);
                    model.updateIntensity();
                    BoltEvent event = new BoltEvent("boltFinish", bolt);
                    model.settingsEvent.dispatch(event);
                }
                break;
            case 1:
                model.updateIntensity();
                BoltEvent event2 = new BoltEvent("boltFlashEnd", bolt);
                model.thunderEvent.dispatch(event2);
                break;
            default:
                model.updateIntensity();
                BoltEvent event3 = new BoltEvent("boltFlashStart", bolt);
                model.boltUpdateEvent.dispatch(event3);
                break;
        }
    }
}
