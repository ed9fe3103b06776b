package unnamed;

import kotlin.jvm.functions.Function0;

import rs.core.MpLoggerKt;

/**
 * Loads through tasks that a factory makes, one at a time: load() makes a fresh task and starts
 * it. With autoCancel a load while the previous task is still unfinished cancels that task first;
 * without it the unfinished task is kept and the load is skipped. dispose() cancels the unfinished
 * task and ends loading. name labels the loader in the log (LocationInfoDownloader).
 */
public final class TaskLoader {
    public final Function0<? extends Task4> factory;
    public String name;
    public boolean autoCancel;
    public Task4 task;
    public boolean disposed;

    public TaskLoader(Function0<? extends Task4> factory) {
        this.factory = factory;
    }

    public final void setAutoCancel(boolean autoCancel) {
        this.autoCancel = autoCancel;
    }

    public final void load() {
        if (this.disposed) {
            MpLoggerKt.severe(this.name + ".load(), loader disposed");
            return;
        }
        Task4 previous = this.task;
        if (previous != null && !previous.isFinished()) {
            if (!this.autoCancel) {
                MpLoggerKt.p(this.name + ".load(), task still running, skipped");
                return;
            }
            previous.cancel();
        }
        Task4 next = this.factory.invoke();
        this.task = next;
        MpLoggerKt.p(this.name + ".load()");
        next.start();
    }

    public final void dispose() {
        this.disposed = true;
        Task4 current = this.task;
        this.task = null;
        if (current != null && !current.isFinished()) {
            current.cancel();
        }
    }
}
