package unnamed;

import android.content.Context;

/**
 * Loads an emoji font from a font request (TaskRunner kind 17): the fonts are fetched, the result
 * goes to the callback, and release runs afterwards.
 */
public abstract class FontRequestLoader {
    public final Object lock = new Object();
    public Context context;
    public FontMetadataCallback callback;

    public abstract FontEntry fetchFonts();

    public abstract void release();
}
