package unnamed;

import rs.core.MpLogger;
import rs.core.MpLoggerKt;

public abstract class ThreadBoundObject implements CallbackScheduler, ThreadHandle {

    public Thread thread;
    public boolean flagged;
    public boolean disposed;
    public final Lazy primaryValue;
    public final Lazy secondaryValue;

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("thread=");
        sb.append(this.thread);
        sb.append(", this=");
        sb.append(super.toString());
        return sb.toString();
    }

    @Override
    public final void assertCurrent() {
        checkThread();
    }

    public final void assertThread() {
        checkThread();
    }

    public final void checkThread() {
        if (isOnThread()) {
            return;
        }
        // The report records the bound, current and main threads before failing.
        MpLoggerKt.severe("Unexpected thread");
        CrashlyticsReporter.setCustomKeyString("thread", String.valueOf(this.thread));
        CrashlyticsReporter.setCustomKeyString("currentThread", String.valueOf(Thread.currentThread()));
        CrashlyticsReporter.setCustomKeyString("mainThread", String.valueOf(EngineLocator.main().thread));
        // Without the flag from getRd the wrong thread throws. With it, the problem is only
        // reported and execution continues.
        if (!MpLogger.INSTANCE.getRd()) {
            throw new IllegalThreadStateException("Unexpected thread");
        }
        DebugLog.report("Unexpected thread");
    }

    /**
     * The queue that runs batched actions on this thread.
     */
    public abstract DeferredQueue getDispatcher();

    /**
     * Queues the event to run on this thread.
     */
    public abstract void dispatchEvent(Task2 event);

    public abstract Object getScope();

    @Override
    public final ThreadBoundObject getThreadController() {
        return this;
    }

    public final boolean isDisposed() {
        return this.disposed;
    }

    /**
     * After disposal the controller takes no more delayed work, and what is bound to it may be
     * let go from any thread (the window's dispose releases its GL thread's models on the main
     * thread), as a disposed GL surface lets its thread controller go (AppGlSurface.dispose).
     */
    public void dispose() {
        this.disposed = true;
        setFlag();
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
        // GMT calendar and local (English-locale) calendar of this thread, made on first use.
        NoArgAction factory1 = () -> new CalendarBuilder(new java.util.GregorianCalendar(java.util.TimeZone.getTimeZone("GMT"), java.util.Locale.ENGLISH));
        this.primaryValue = new Lazy(factory1);
        NoArgAction factory2 = () -> new CalendarBuilder(new java.util.GregorianCalendar(java.util.Locale.ENGLISH));
        this.secondaryValue = new Lazy(factory2);
    }
}
