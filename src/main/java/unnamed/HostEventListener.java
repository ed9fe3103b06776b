/*
 * Forwards events to a LaunchTimerTask according to kind: kind 1 launches the task from a timer
 * event, and every other kind touches its view.
 */
package unnamed;

public final class HostEventListener implements EventHandler5 {

    public final int kind;

    public final LaunchTimerTask host;

    public HostEventListener(LaunchTimerTask v, int i) {
        this.kind = i;
        this.host = v;
    }

    @Override
    public final void onEvent(Object event) {
        LaunchTimerTask host = this.host;
        switch (kind) {
            // The casts only check the event type; a mismatch throws ClassCastException.
            case 0:
                ((Number) event).intValue();
                host.doViewTouch();
                return;
            case 1:
                ((RsTimer) event).getClass();
                // Launch runs at most once and never after finishing was requested; a repeated
                // launch reports an illegal state with the task's log.
                if (!host.finishRequested) {
                    if (!host.isLaunched) {
                        host.isLaunched = true;
                        host.launchTimeMs = System.currentTimeMillis();
                        host.launch();
                    } else {
                        Checks.throwIllegalState(StringConcat.concat2("Already launched, log...\n", host.log));
                    }
                }
                return;
            default:
                ((TouchEvent) event).getClass();
                host.doViewTouch();
        }
    }
}
