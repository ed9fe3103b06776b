package unnamed;

import android.content.Context;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The default downloadable emoji font loader (EmojiCompatInitializer's): RunnableTask case 2 builds
 * the font request from its application context.
 */
public final class EmojiFontLoader {
    public final Context context;

    public EmojiFontLoader(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * A single low-priority thread that ends after 15 idle seconds (emoji2's
     * ConcurrencyHelpers.createBackgroundPriorityExecutor).
     */
    public static ThreadPoolExecutor createBackgroundExecutor(String name) {
        ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1, 15L, TimeUnit.SECONDS, new LinkedBlockingDeque<>(), runnable -> {
            Thread thread = new Thread(runnable, name);
            thread.setPriority(Thread.MIN_PRIORITY);
            return thread;
        });
        executor.allowCoreThreadTimeOut(true);
        return executor;
    }
}
