/*
 * Holds a single global purge task and a task queue marked as a watcher. purge logs, then starts
 * purgeTask only when it is set and neither running nor finished. createPurgeTimer wraps the same
 * task in a 5000 ms timed wrapper with finishPending set. enqueue only queues tasks that are
 * already running.
 */
package unnamed;

import rs.core.MpLoggerKt;

public abstract class FilePurgeManager {
    public static CompositeTask purgeTask;
    public static final CompositeTask taskQueue = new CompositeTask();

    static {
        taskQueue.setWatcher(true);
    }

    public static TimedTaskWrapper createPurgeTimer() {
        if (purgeTask == null) {
            return null;
        }
        TimedTaskWrapper timerTask = new TimedTaskWrapper(5000L, (Task4) purgeTask);
        timerTask.finishPending = true;
        timerTask.gate.subscribe(new MotionListener(3));
        return timerTask;
    }

    public static void enqueue(Task4 task) {
        // A task that is not running is written to the crash report keys before the state check
        // fails.
        if (!task.isRunning()) {
            CrashlyticsReporter.setCustomKey("task", task.toString());
            Checks.failState("Task is not running");
        } else {
            taskQueue.add(task);
        }
    }

    public static void purge() {
        MpLoggerKt.p("FilePurgeManager.purge()");
        Task4 task = (Task4) purgeTask;
        if (task != null) {
            if (task.isRunning()) {
                Checks.failState("purge task running");
            } else if (task.isFinished()) {
                Checks.failState("purge task finished");
            } else {
                // The finish listener is attached before start, so it is in place before the task
                // can signal finishing.
                task.onFinishSignal.addListener(new DispatchFunction2(19));
                task.start();
            }
        } else {
            Checks.failState("Required value was null.");
        }
    }
}
