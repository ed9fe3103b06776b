/*
 * Routes an event to a HouseScene method by actionType. 0 refreshes the sleep schedule, and 1 (a
 * RealHourEvent) updates the lights. Any other value (an RsTimer) updates the window lights and
 * then schedules the next light switch.
 */
package unnamed;

public final class EventForwarder5 implements EventHandler5 {
    public final int actionType;
    public final HouseScene owner;

    public EventForwarder5(HouseScene houseScene, int i) {
        this.actionType = i;
        this.owner = houseScene;
    }

    @Override
    public final void onEvent(Object obj) {
        switch (this.actionType) {
            case 0:
                this.owner.refreshSleepSchedule();
                return;
            case 1:
                ((RealHourEvent) obj).getClass();
                this.owner.updateLights();
                return;
            default:
                ((RsTimer) obj).getClass();
                this.owner.updateWindowLights();
                this.owner.scheduleLightSwitch();
                return;
        }
    }
}
