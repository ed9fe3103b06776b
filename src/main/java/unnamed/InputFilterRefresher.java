/*
 * Reprocesses a TextView's text with EmojiCompat once EmojiCompat finishes initializing, so text
 * entered before then is processed too. The init callback posts this object to the view's Handler,
 * and run() then does the work on that handler's thread. Both the view and the filter are held
 * weakly, so if either has been collected, both steps do nothing.
 */
package unnamed;

import android.os.Handler;
import android.text.InputFilter;
import android.text.Selection;
import android.text.Spannable;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public final class InputFilterRefresher extends androidx.emoji2.text.EmojiCompat.InitCallback implements Runnable {
    public final WeakReference<InputFilter>    filterRef;
    public final WeakReference<TextView>       viewRef;


    public InputFilterRefresher(TextView textView, TextInputFilter filter) {
        viewRef = new WeakReference<>(textView);
        filterRef = new WeakReference<>(filter);
    }


    @Override
    public final void onInitialized() {
        final TextView textView;
        final Handler handler;

        // A view with no Handler, as when it is not attached to a window, gets no refresh posted.
        if ((textView = viewRef.get()) != null && (handler = textView.getHandler()) != null)
            handler.post(this);
    }


    @Override
    public final void run() {
        final InputFilter filter;
        final TextView textView;
        final InputFilter[] filters;
        CharSequence text;
        CharSequence newText;
        androidx.emoji2.text.EmojiCompat helper;
        int selStart;
        int selEnd;

        if ((filter = filterRef.get()) != null && (textView = viewRef.get()) != null) {
            if ((filters = textView.getFilters()) != null) {
                for (int l = 0; l < filters.length; l++) {
                    // Compares by identity: work is done only if this exact filter is still
                    // installed on the view.
                    if (filters[l] == filter) {
                        // A detached view ends the search without changing anything.
                        if (textView.isAttachedToWindow()) {
                            text = textView.getText();
                            helper = androidx.emoji2.text.EmojiCompat.get();
                            newText = helper.process(text, 0, text == null ? 0 : text.length());

                            // The same instance came back, so there is nothing to set.
                            if (text == newText) {
                                return;
                            }

                            // The selection is read from the processed text before setText and is
                            // then set on that same Spannable. When only one end is valid, a
                            // cursor is placed at that end.
                            selStart = Selection.getSelectionStart(newText);
                            selEnd = Selection.getSelectionEnd(newText);
                            textView.setText(newText);

                            if (newText instanceof Spannable) {
                                final Spannable spannable = (Spannable) newText;

                                if (selStart >= 0 && selEnd >= 0) {
                                    Selection.setSelection(spannable, selStart, selEnd);
                                } else if (selStart >= 0) {
                                    Selection.setSelection(spannable, selStart);
                                } else if (selEnd >= 0) {
                                    Selection.setSelection(spannable, selEnd);
                                }
                            }
                            return;
                        }
                        break;
                    }
                }
            }
        }
    }
}
