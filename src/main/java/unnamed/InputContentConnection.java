/*
 * Wraps an input connection so that rich content commits go first to the handler, and fall through
 * to the wrapped connection only when the handler returns false.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

public final class InputContentConnection extends InputConnectionWrapper {

    public final MultiCallback handler;

    public InputContentConnection(InputConnection target, MultiCallback handler) {
        super(target, false);
        this.handler = handler;
    }

    @Override
    public final boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle opts) {
        // The handler gets null when the content info is null or the SDK is below 25; otherwise it
        // gets the content info wrapped in a Cache.
        Cache inputContentInfoCompat = (inputContentInfo == null || Build.VERSION.SDK_INT < 25) ? null : new Cache(new InputContentInfoWrapper(inputContentInfo), 26);
        if (this.handler.commitContent(inputContentInfoCompat, flags, opts)) {
            return true;
        }
        return super.commitContent(inputContentInfo, flags, opts);
    }
}
