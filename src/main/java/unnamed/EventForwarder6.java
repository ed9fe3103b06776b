/*
 * Forwards either a timer tick or a location change to a ChimeScheduler; the kind chosen at
 * construction decides which.
 */
package unnamed;

public final class EventForwarder6 implements EventListener2 {
    public final int kind;
    public final ChimeScheduler scheduler;

    public EventForwarder6(ChimeScheduler scheduler, int kind) {
        this.kind = kind;
        this.scheduler = scheduler;
    }

    @Override
    public final void onEvent(Object object) {
        // Kind 0 expects an RsTimer and checks for an hour chime. Any other kind expects a
        // LocationModel and refreshes the timer state. In both cases the event is only cast and
        // never read.
        switch (this.kind) {
            case 0: {
                RsTimer rsTimer2 = (RsTimer)object;
                ChimeScheduler this_ = this.scheduler;
                this_.checkHourChime();
                return;
            }
            default: {
                LocationModel locationModel2 = (LocationModel)object;
                ChimeScheduler this_ = this.scheduler;
                this_.updateTimerState();
                return;
            }
        }
    }

}
