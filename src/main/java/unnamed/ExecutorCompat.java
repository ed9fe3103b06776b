/*
 * Looks up ScheduledThreadPoolExecutor.setRemoveOnCancelPolicy(boolean) once, when the class is
 * loaded. Callers read the shared static field and must check it for null before invoking it
 * reflectively.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public abstract class ExecutorCompat {

    // Null when the method is not available
    public static final Method setRemoveOnCancelMethod;

    static {
        // Any Throwable from the lookup leaves the local null. Using a local lets the final field
        // be assigned exactly once, on both paths.
        Method method = null;
        try {
            method = ScheduledThreadPoolExecutor.class.getMethod("setRemoveOnCancelPolicy", Boolean.TYPE);
        } catch (Throwable ignore) {
        }
        setRemoveOnCancelMethod = method;
    }
}
