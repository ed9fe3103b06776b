package unnamed;

/**
 * Event handler for a TemperatureIndicator whose reaction is chosen by the case index fixed at
 * construction. Case 0 relayouts only when the event's ShowFlags has all or weather set, case 1
 * always relayouts, and case 2 reapplies colors. Any other index posts an Initializer onto the
 * indicator's thread controller.
 */
public final class ControllerEventListener implements EventHandler5 {
    public final int caseIndex;
    public final TemperatureIndicator target;

    public ControllerEventListener(TemperatureIndicator indicator, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = indicator;
    }

    @Override
    public final void onEvent(Object obj) {
        switch (this.caseIndex) {
            case 0:
                Event changeEvent = (Event) obj;
                // In case 0 both the event and its data must be non-null, because getClass throws
                // a NullPointerException on either.
                changeEvent.getClass();
                Object value = changeEvent.data;
                value.getClass();
                ShowFlags resourceInfo = (ShowFlags) value;
                if (resourceInfo.all || resourceInfo.weather) {
                    this.target.updateLayout();
                }
                return;
            case 1:
                this.target.updateLayout();
                return;
            case 2:
                this.target.applyColors();
                return;
            default:
                this.target.getThreadController().post(new Initializer(this.target, 25));
                return;
        }
    }
}
