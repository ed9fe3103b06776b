package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * The executor that the weather-update workers run their futures' end listeners on: the main
 * thread, on which their controllers read the home and their own state (a refused leap check's end
 * schedules the next check there).
 */
public final class BackgroundExecutor implements Executor {
    public static final BackgroundExecutor instance = new BackgroundExecutor();

    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public final void execute(Runnable command) {
        this.handler.post(command);
    }
}
