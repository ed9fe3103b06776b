/*
 * Makes its ReportWeatherButton recompute its home mode on every event; kind 0 first calls
 * getClass on the event, so a null event throws NullPointerException.
 */
package unnamed;

public final class OwnerEventListener implements rs.core.event.EventHandler {
    public final int kind;
    public final ReportWeatherButton owner;

    public OwnerEventListener(ReportWeatherButton owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onEvent(Object obj) {
        switch (this.kind) {
            case 0:
                ((Event) obj).getClass();
                this.owner.updateHomeMode();
                return;
            default:
                this.owner.updateHomeMode();
                return;
        }
    }
}
