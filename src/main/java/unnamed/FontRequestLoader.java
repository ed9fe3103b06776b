package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

/**
 * Loads an emoji font from a font request (TaskRunner kind 17): the fonts are fetched, the result
 * goes to the callback, and release runs afterwards.
 */
public abstract class FontRequestLoader implements MetadataLoader {
    public final Object lock = new Object();
    public Context context;
    public FontMetadataCallback callback;
    /** Where the fetch runs; set by the caller (RunnableTask case 2), else a background executor of its own. */
    public Executor executor;

    public abstract FontEntry fetchFonts();

    public abstract void release();

    /** Keeps the callback and runs the fetch (TaskRunner kind 17) on the executor. */
    @Override
    public final void load(FontMetadataCallback callback) {
        synchronized (this.lock) {
            this.callback = callback;
            if (this.executor == null) {
                this.executor = EmojiFontLoader.createBackgroundExecutor("emojiCompat");
            }
            this.executor.execute(new TaskRunner(this, 17));
        }
    }
}
