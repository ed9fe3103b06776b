/*
 * Keeps the context that a system clipboard manager can later be obtained from; the manager field
 * starts null because the constructor sets only the context.
 */
package unnamed;

import android.content.ClipboardManager;
import android.content.Context;

public final class ClipboardHolder implements ClipboardProvider {
    public final Context context;
    public ClipboardManager clipboardManager;

    public ClipboardHolder(Context context) {
        this.context = context;
    }
}
