/*
 * Holds an EditText only weakly. postShow posts this runnable to the view's handler, and run later
 * passes the referenced view and 1 to EmojiTextWatcher.restoreSelection.
 */
package unnamed;

import android.os.Handler;
import android.widget.EditText;

import java.lang.ref.WeakReference;

public final class ShowKeyboardRunnable extends EmojiInitListener implements Runnable {

    /**
     * get() returns null once the EditText has been collected. This reference alone never keeps
     * the view reachable.
     */
    public final WeakReference<EditText> senderReference;

    public ShowKeyboardRunnable(EditText editText) {
        this.senderReference = new WeakReference<>(editText);
    }

    @Override
    public final void postShow() {
        EditText editText = this.senderReference.get();
        if (editText == null) {
            return;
        }
        Handler handler = editText.getHandler();
        // A view that is not attached to a window has no handler, so nothing is posted.
        if (handler != null) {
            handler.post(this);
        }
    }

    @Override
    public final void run() {
        // The view may have been collected between post and run; the null is passed on as is.
        EmojiTextWatcher.restoreSelection(this.senderReference.get(), 1);
    }
}
