package unnamed;

import java.util.ArrayList;

public final class PendingChildQueue extends CompositeTask {
    public final int mode;
    public final ArrayList pending;
    /** How many children run at once (the mode); more wait in pending (WeatherController). */
    public final int capacity;

    /**
     * Mode is fixed at 3.
     */
    public PendingChildQueue() {
        this.mode = 3;
        this.capacity = this.mode;
        this.pending = new ArrayList();
    }

    @Override
    public final void doChildFinish(Task4 task4) {
        task4.getClass();
        // Each finished child starts the next queued task in FIFO order; an empty queue does
        // nothing.
        if (this.pending.isEmpty()) {
            return;
        }
        Object objRemove = this.pending.remove(0);
        add((Task4) objRemove, false);
    }
}
