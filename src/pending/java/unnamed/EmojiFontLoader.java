package unnamed;

import android.content.Context;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Loads the default downloadable emoji font in the background (EmojiCompatInitializer's default
 * loader): load() runs RunnableTask case 2 on an executor of its own.
 */
public final class EmojiFontLoader implements MetadataLoader {
    public final Context context;

    public EmojiFontLoader(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public final void load(FontMetadataCallback callback) {
        ThreadPoolExecutor executor = createBackgroundExecutor("EmojiCompatInitializer");
        executor.execute(new RunnableTask(this, 2, callback, executor));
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
