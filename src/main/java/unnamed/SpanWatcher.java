package unnamed;

import android.os.Handler;
import android.widget.EditText;

import java.lang.ref.WeakReference;

/**
 * EmojiTextWatcher's init callback (emoji2 EmojiTextWatcher.InitCallbackImpl): once EmojiCompat
 * has loaded, it posts itself to the edit text's handler and reprocesses the whole text there.
 * The edit text is held weakly, so a pending callback keeps it from nothing; a cleared reference
 * makes it a no-op.
 */
public final class SpanWatcher extends androidx.emoji2.text.EmojiCompat.InitCallback implements Runnable {
    public final WeakReference<EditText> viewRef;

    public SpanWatcher(EditText editText) {
        this.viewRef = new WeakReference<>(editText);
    }

    @Override
    public final void onInitialized() {
        EditText editText = this.viewRef.get();
        if (editText != null) {
            Handler handler = editText.getHandler();
            if (handler != null) {
                handler.post(this);
            }
        }
    }

    @Override
    public final void run() {
        // Load state 1 = loaded: the text and its selection are processed again.
        EmojiTextWatcher.restoreSelection(this.viewRef.get(), 1);
    }
}
