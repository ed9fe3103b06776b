package unnamed;

import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * TextWatcher that runs EmojiCompat over text as it is typed into an EditText. While EmojiCompat
 * is still loading, it registers one cached init callback instead of processing. The static
 * restoreSelection processes the whole text after a successful load and puts back the cursor or
 * selection. Clearing enabled turns the watcher off.
 */
public final class EmojiTextWatcher implements TextWatcher {
    public final EditText editText;
    public boolean enabled;
    public ShowKeyboardRunnable spanWatcher;

    public EmojiTextWatcher(EditText editText) {
        this.editText = editText;
        this.enabled = true;
    }

    /**
     * Runs only for load state 1 (LOAD_STATE_SUCCEEDED) on a view attached to a window. Otherwise
     * it does nothing.
     */
    public static void restoreSelection(EditText editText, int loadState) {
        if (loadState == 1 && editText != null && editText.isAttachedToWindow()) {
            Editable editable = editText.getEditableText();
            // The selection is read before processing so it can be restored afterwards. A value of
            // -1 means that end has no position.
            int selectionStart = Selection.getSelectionStart(editable);
            int selectionEnd = Selection.getSelectionEnd(editable);
            androidx.emoji2.text.EmojiCompat instance = androidx.emoji2.text.EmojiCompat.get();
            int length = 0;
            // A null editable is processed over the range 0 to 0.
            if (editable != null) {
                instance.getClass();
                length = editable.length();
            }
            instance.process(editable, 0, length);
            // Both ends set restore the range. If only one end is set, the cursor is placed there.
            // If neither is set, the selection is left alone.
            if (selectionStart >= 0 && selectionEnd >= 0) {
                Selection.setSelection(editable, selectionStart, selectionEnd);
            } else if (selectionStart >= 0) {
                Selection.setSelection(editable, selectionStart);
            } else if (selectionEnd >= 0) {
                Selection.setSelection(editable, selectionEnd);
            }
        }
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        EditText editText = this.editText;
        // before <= count skips pure deletions, where there is nothing new to scan. The text must
        // be Spannable because processing adds spans to it.
        if (!editText.isInEditMode() && this.enabled && androidx.emoji2.text.EmojiCompat.isConfigured() && before <= count && (charSequence instanceof Spannable)) {
            int mode = androidx.emoji2.text.EmojiCompat.get().getLoadState();
            // States 0 (loading) and 3 (default) wait for initialisation. State 2 (failed) falls
            // through and does nothing.
            if (mode == 0 || mode == 3) {
                // The callback is created on first use and kept in spanWatcher, so the same object
                // is registered each time.
                androidx.emoji2.text.EmojiCompat.get().registerInitCallback(this.spanWatcher == null ? (this.spanWatcher = new ShowKeyboardRunnable(editText)) : this.spanWatcher);
            } else if (mode == 1) {
                // Only the inserted range is scanned. For example, pasting 3 characters at index 5
                // processes 5 to 8.
                androidx.emoji2.text.EmojiCompat.get().process((Spannable) charSequence, start, start + count);
            }
        }
    }
}
