/*
 * Timed entry that holds a value range, timing data and links to listener objects. Each instance
 * gets a unique id string from a shared counter, so the first one created gets 1. cancel stops the
 * entry's timer and removes its finish listener before notifying the linked listeners.
 */
package unnamed;

public final class ScheduleEntry {
    public static long idCounter = 1L;
    public SoundEffect2 owner;
    public float priority;
    public long startTime;
    public long endTime;
    public float speed;
    public final RsTimer timer;
    public final DispatchListener onTimerFinish;
    public int state;
    public final int index;
    public final String uniqueId;
    public float minValue;
    public float maxValue;
    public float progress;
    public float lastValue;
    public String tag;
    public ThunderboltListener head;
    public ThunderboltListener parent;
    public ThunderboltListener sibling;

    public ScheduleEntry(float priority, long interval, long startTime, long endTime) {
        this.priority = priority;
        this.startTime = startTime;
        this.endTime = endTime;
        this.lastValue = Float.NaN;
        this.index = -1;
        this.timer = new RsTimer(interval, 1);
        this.uniqueId = "" + idCounter++;
        this.onTimerFinish = new DispatchListener(this, 7);
    }

    public final void cancel() {
        RsTimer rsTimer = this.timer;
        rsTimer.stop();
        SignalDispatcher signalDispatcher = rsTimer.tickSignal;
        signalDispatcher.getClass();
        signalDispatcher.removeListener(this.onTimerFinish);
        // The sibling is notified only in state 2; the parent, when set, is notified in every
        // state.
        if (this.state == 2) {
            ThunderboltListener siblingListener = this.sibling;
            if (siblingListener != null) {
                siblingListener.onBoltEvent(this);
            }
        }
        ThunderboltListener parentListener = this.parent;
        if (parentListener != null) {
            parentListener.onBoltEvent(this);
        }
    }
}
