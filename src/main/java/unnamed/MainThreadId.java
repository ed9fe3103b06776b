package unnamed;

import android.os.Looper;

/** Holds the id of the main looper's thread, or -1 if it could not be read. */
public abstract class MainThreadId {
    
    public static final long MAIN_THREAD_ID;
    
    static {
        // The value -1 stays when there is no main looper to read from, for example outside an
        // Android runtime.
        long result = -1;
        try {
            Looper mainLooper = Looper.getMainLooper();
            Thread thread = mainLooper.getThread();
            long id = thread.getId();
            result = id;
        } catch (Exception unused) {
        }
        MAIN_THREAD_ID = result;
    }
}
