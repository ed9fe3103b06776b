/*
 * Runs one of four operations on a shared DispatchedTask, chosen by an int selector fixed at
 * construction. The owner's active flag is the state all cases share. Selector 0 runs the
 * stop-then-start callbacks only while inactive, and selector 2 forces active and runs the scope.
 * Selector 1 deactivates and queues the owner's postStartTask in its DeferredQueue. Any other
 * selector reactivates, flags the running copy of that task and removes its queued copy. Both
 * queue paths call handler.checkThread() before touching the queue's lists.
 */
package unnamed;

import java.util.ArrayList;

public final class ActionRunnable3 implements NoArgAction {
    /**
     * Values 0, 1 and 2 pick their own case; any other value runs the default branch.
     */
    public final int selector;
    public final DispatchedTask owner;

    public ActionRunnable3(DispatchedTask dispatchedTask, int selector) {
        this.selector = selector;
        this.owner = dispatchedTask;
    }

    @Override
    public final Object invoke() {
        UnitValue unitValue = UnitValue.INSTANCE;
        DispatchedTask dispatchedTask = this.owner;
        switch (this.selector) {
            case 0:
                // Both calls are skipped when the owner is already active; otherwise postStop runs
                // before postStartTask is invoked.
                if (!dispatchedTask.active) {
                    dispatchedTask.postStop();
                    dispatchedTask.postStartTask.invoke();
                }
                return unitValue;
            case 1:
                if (dispatchedTask.active) {
                    dispatchedTask.active = false;
                    // When the dispatcher's flag is set, nothing is queued, but active has already
                    // been cleared above.
                    if (!((ThreadBoundObject) dispatchedTask.dispatcher).isFlagSet()) {
                        DeferredQueue deferredQueue = dispatchedTask.channel;
                        ActionRunnable3 task = dispatchedTask.postStartTask;
                        String str = dispatchedTask.tag;
                        // Each getClass call throws NullPointerException on a null queue, task or
                        // tag, before the queue is changed.
                        deferredQueue.getClass();
                        task.getClass();
                        str.getClass();
                        deferredQueue.handler.checkThread();
                        WorkSpecHolder entry = new WorkSpecHolder(task, str);
                        ArrayList<WorkSpecHolder> arrayList = deferredQueue.queued;
                        arrayList.add(entry);
                        // flushTask is posted only when no flush is pending or running, so
                        // repeated enqueues share one post; isScheduled is set before posting so
                        // the next enqueue sees it.
                        if (!deferredQueue.isScheduled && !deferredQueue.isRunning) {
                            deferredQueue.isScheduled = true;
                            deferredQueue.handler.post(deferredQueue.flushTask);
                        }
                    }
                }
                return unitValue;
            case 2:
                // Sets active even if it was already set, then always runs the scope.
                dispatchedTask.active = true;
                dispatchedTask.scope.invoke();
                return unitValue;
            default:
                if (!dispatchedTask.active) {
                    dispatchedTask.active = true;
                    DeferredQueue deferredQueue = dispatchedTask.channel;
                    ActionRunnable3 task = dispatchedTask.postStartTask;
                    deferredQueue.getClass();
                    task.getClass();
                    deferredQueue.handler.checkThread();
                    // When paused, active is still set but neither list is changed.
                    if (!deferredQueue.isPaused) {
                        ArrayList<WorkSpecHolder> executingList = deferredQueue.executing;
                        // Only the first executing entry holding this exact task instance
                        // (reference comparison) is flagged.
                        for (int i = 0; i < executingList.size(); i++) {
                            WorkSpecHolder entry = executingList.get(i);
                            if (task == entry.workSpec) {
                                entry.flagged = true;
                                break;
                            }
                        }
                        ArrayList<WorkSpecHolder> arrayList = deferredQueue.queued;
                        int i = 0;
                        // Linear search: i ends as the index of the first queued entry for task,
                        // or -1. Example: queued [A, task, task] gives i = 1, so only that one
                        // entry is removed.
                        while (true) {
                            if (i >= arrayList.size()) {
                                i = -1;
                                break;
                            }
                            WorkSpecHolder entry = arrayList.get(i);
                            if (task == entry.workSpec) {
                                break;
                            }
                            i++;
                        }
                        if (i != -1) {
                            arrayList.remove(i);
                        }
                    }
                }
                return unitValue;
        }
    }
}
