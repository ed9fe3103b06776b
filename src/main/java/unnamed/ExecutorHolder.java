package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * The executor that the landscape and report workers hand their futures' end listeners to: the
 * main thread's.
 */
public final class ExecutorHolder {
    public static final Executor executor = new Handler(Looper.getMainLooper())::post;

    private ExecutorHolder() {
    }
}
