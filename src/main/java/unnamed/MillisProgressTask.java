/*
 * Wraps an RsTimer as a progressable task: doStart records the wall-clock start time and starts
 * the timer, whose tick signal reaches the task through a listener attached in the constructor,
 * and doFinish stops the timer.
 */
package unnamed;

public final class MillisProgressTask extends Task4 {
    public final long millis;
    public final DispatchListener finishListener;
    public final RsTimer timer;
    public long startTime;

    public MillisProgressTask(long millis) {
        this.millis = millis;
        RsTimer rsTimer = new RsTimer(millis, 1);
        this.timer = rsTimer;
        this.finishListener = new DispatchListener(this, 11);
        rsTimer.tickSignal.add(this.finishListener);
        setProgressable(true);
    }

    @Override
    public final void doFinish(PendingResponse pendingResponse) {
        this.timer.stop();
        // Detaching the listener keeps any later tick from reaching this finished task.
        this.timer.tickSignal.remove(this.finishListener);
    }

    @Override
    public final void doStart() {
        int base = TimeDefaults.BASE;
        this.startTime = System.currentTimeMillis();
        this.timer.start();
    }

    @Override
    public final String toString() {
        return super.toString() + ", millis=" + this.millis;
    }
}
