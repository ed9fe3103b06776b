/*
 * Reacts to a finished Script on behalf of a FlowerProfileController. Kind 0 starts the
 * controller's timer, and every other kind runs one of the controller's three tickers, chosen at
 * random. A cancelled script triggers nothing.
 */
package unnamed;

public final class ActionEventHandler implements EventHandler5 {
    public final int kind;
    public final FlowerProfileController owner;
    @Override
    public final void onEvent(Object object) {
        int kind = this.kind;
        FlowerProfileController owner = this.owner;
        switch(kind) {
            case 0:
                Script script = (Script)object;
                // Throws NullPointerException when the event is null, before the cancelled flag is
                // read.
                script.getClass();
                if (!script.cancelled) {
                    owner.startTimer();
                }
                return;
            default:
                Script script2 = (Script)object;
                script2.getClass();
                if (!script2.cancelled) {
                    // Weighted pick: 80% frame, 10% idle, 10% reset
                    double random = RandomGenerator.PROVIDER.nextFloat2();
                    Runnable ticker;
                    // For example, 0.85 fails the first test and passes the second, so the idle
                    // ticker runs.
                    if (random < 0.8) {
                        ticker = owner.frameTicker;
                    } else if (random < 0.9) {
                        ticker = owner.idleTicker;
                    } else {
                        ticker = owner.resetTicker;
                    }
                    ticker.run();
                }
        }
    }

    public ActionEventHandler(FlowerProfileController controller, int kind) {
        this.kind = kind;
        owner = controller;
    }
}
