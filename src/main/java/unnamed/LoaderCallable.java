/*
 * Loads a font synchronously through FontLoader.loadFontSync with the stored request string,
 * context and key. Mode 0 wraps a single FontRequest into an unmodifiable one-element list. Any
 * other mode treats requestEntry as a ready-made list and turns any failure into a FontResult with
 * code -3.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

public final class LoaderCallable implements Callable {
    public final int mode;
    public final String fontRequest;
    public final Context context;
    public final Object requestEntry;
    public final int key;

    public LoaderCallable(final String fontRequest, final Context applicationContext,
            final Object requestEntry, final int key, final int windowsLogFont) {
        this.mode = windowsLogFont;
        this.fontRequest = fontRequest;
        this.context = applicationContext;
        this.requestEntry = requestEntry;
        this.key = key;
    }

    @Override
    public final Object call() {
        switch (this.mode) {
            case 0: {
                // In mode 0, requestEntry must be a FontRequest or the cast throws, and
                // requireNonNull rejects a null entry before it reaches the list.
                Object[] entries = {(androidx.core.provider.FontRequest) this.requestEntry};
                ArrayList list = new ArrayList<>(1);
                Object entry = entries[0];
                Objects.requireNonNull(entry);
                list.add(entry);
                return FontLoader.loadFontSync(this.fontRequest, this.context,
                        Collections.unmodifiableList(list), this.key);
            }
            default: {
                FontResult result;
                try {
                    // The cast to List sits inside the try, so a wrong requestEntry type is also
                    // reported as result -3 rather than thrown.
                    result = FontLoader.loadFontSync(this.fontRequest, this.context,
                            (List) this.requestEntry, this.key);
                } catch (Throwable e) {
                    result = new FontResult(-3);
                }
                return result;
            }
        }
    }
}
