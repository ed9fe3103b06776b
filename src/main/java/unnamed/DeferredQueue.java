/*
 * Batches WorkSpecHolder entries that are collected in queued and run later. scheduleFlush posts a
 * DeferredTask to the handler. flush swaps in a new empty queue before it runs the old one, so
 * entries added while a flush is running wait for the next flush.
 */
package unnamed;

import java.util.ArrayList;

public final class DeferredQueue {
    public final ThreadBoundObject handler;
    public boolean isRunning;
    public boolean isScheduled;
    public boolean isPaused;
    public final DeferredTask flushTask;
    public ArrayList queued = new ArrayList<>();
    public ArrayList executing;

    public DeferredQueue(ThreadBoundObject handler) {
        this.handler = handler;
        flushTask = new DeferredTask(this, 0);
        executing = new ArrayList<>();
    }

    public final void scheduleFlush() {
        DeferredTask task = new DeferredTask(this, 1);
        handler.post(task);
    }

    public final void flush() {
        ArrayList queue = queued;
        queued = new ArrayList<>();
        executing = queue;
        int size = queue.size();
        for (int index = 0; index < size; index++) {
            WorkSpecHolder entry = (WorkSpecHolder) queue.get(index);
            // Entries whose flagged field is set stay in the batch but are skipped instead of
            // invoked.
            if (!entry.flagged) {
                entry.workSpec.invoke();
            }
        }
        executing = new ArrayList<>();
    }
}
