package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The background thread that the weather-update workers run their futures' end listeners on.
 */
public final class BackgroundExecutor implements Executor {
    public static final BackgroundExecutor instance = new BackgroundExecutor();

    private final ExecutorService service = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "BackgroundExecutor");
        thread.setDaemon(true);
        return thread;
    });

    @Override
    public final void execute(Runnable command) {
        this.service.execute(command);
    }
}
