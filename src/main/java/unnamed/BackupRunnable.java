package unnamed;

import rs.core.MpLoggerKt;

import yo.host.worker.ReportWeatherWorker;
import yo.notification.AbstractWeatherUpdateWorker;

/**
 * One runnable whose action is chosen by kind. Kind 0: an AbstractWeatherUpdateWorker's future has
 * completed; the worker hears the outcome (onWorkFinished). Kinds 3 and 27: a task queued on a
 * SerialExecutor (kind 0 and kind 1 executors); it runs, then the executor starts the next one.
 * Kind 30: ReportWeatherWorker's future has completed; a cancelled run is logged.
 * Kinds 6 (ActivityCallback's back-invoker observer), 18 (LandscapeOrganizerHandler's scroll to a
 * category label), 19 (MainFragment after closing the location search) and 20 (MainFragmentTask's
 * edit-landscape test) are posted by the tree too; they run
 * nothing.
 */
public final class BackupRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public BackupRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    public BackupRunnable(WeakOwnerFuture future, ReportWeatherWorker worker) {
        this(30, worker, future);
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((AbstractWeatherUpdateWorker) this.target).onWorkFinished((WeakOwnerFuture) this.argument);
                return;
            case 3: {
                SerialExecutor executor = (SerialExecutor) this.target;
                // The next task starts even when this one throws.
                try {
                    ((Runnable) this.argument).run();
                } finally {
                    executor.scheduleNext();
                }
                return;
            }
            case 27: {
                SerialExecutor executor = (SerialExecutor) this.argument;
                try {
                    ((Runnable) this.target).run();
                } finally {
                    executor.scheduleNext();
                }
                return;
            }
            case 30:
                if (((WeakOwnerFuture) this.argument).isCancelled()) {
                    MpLoggerKt.p("ReportWeatherWorker", "onWorkerCancel");
                }
                return;
            default:
                return;
        }
    }
}
