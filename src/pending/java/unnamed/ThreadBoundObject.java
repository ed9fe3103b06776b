package unnamed;

import rs.core.MpLogger;
import rs.core.MpLoggerKt;

public abstract class ThreadBoundObject implements CallbackScheduler {

    public Thread thread;
    public boolean flagged;
    public final LazyValue primaryValue;
    public final LazyValue secondaryValue;

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("thread=");
        sb.append(this.thread);
        sb.append(", this=");
        sb.append(super.toString());
        return sb.toString();
    }

    public final void checkThread() {
        if (isOnThread()) {
            return;
        }
        // The report records the bound, current and main threads before failing.
        MpLoggerKt.severe("Unexpected thread");
        SharedState registry = Registry.sharedInstance;
        CrashReporter.putKey("thread", String.valueOf(this.thread));
        CrashReporter.putKey("currentThread", String.valueOf(Thread.currentThread()));
        CrashReporter.putKey("mainThread", String.valueOf(((ThreadBoundObject) MainThread.getController()).thread));
        // Without the flag from getRd the wrong thread throws. With it, the problem is only
        // reported and execution continues.
        if (!MpLogger.INSTANCE.getRd()) {
            throw new IllegalThreadStateException("Unexpected thread");
        }
        DebugLog.report("Unexpected thread");
    }

    public final boolean isOnThread() {
        // The flag lets any thread pass the check, not just the thread that created the object.
        return isFlagSet() || this.thread == Thread.currentThread();
    }

    /**
     * Access to the flag is synchronized so that a set from another thread is seen.
     */
    public final synchronized boolean isFlagSet() {
        return this.flagged;
    }

    public final synchronized void setFlag() {
        this.flagged = true;
    }

    public ThreadBoundObject() {
        // The object is bound to the thread that constructs it.
        Thread currentThread = Thread.currentThread();
        this.thread = currentThread;
        ServiceFactory factory1 = new ServiceFactory(1);
        this.primaryValue = new LazyValue(factory1);
        ServiceFactory factory2 = new ServiceFactory(2);
        this.secondaryValue = new LazyValue(factory2);
    }
}
