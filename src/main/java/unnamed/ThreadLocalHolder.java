/*
 * Gives each thread its own ParallelismLimiter. It is created on first request as a
 * ThreadScopeImpl for the calling thread and stored in CURRENT.
 */
package unnamed;

public abstract class ThreadLocalHolder {
    public static final ThreadLocal CURRENT = new ThreadLocal();

    public static final ParallelismLimiter getThreadInstance() {
        ThreadLocal threadLocal = CURRENT;
        ParallelismLimiter threadScope = (ParallelismLimiter) threadLocal.get();
        // The first call on a thread creates and stores the instance, and later calls on that
        // thread return the same object.
        if (threadScope == null) {
            ParallelismLimiter threadScopeImpl = new ThreadScopeImpl(Thread.currentThread());
            threadLocal.set(threadScopeImpl);
            return threadScopeImpl;
        }
        return threadScope;
    }
}
