/*
 * Inserts clipboard-style content into a TextView's editable text. The first item with text
 * replaces the current selection, and later items follow it, each after a newline. It returns the
 * payload unchanged when it does not handle it, and null once the content is consumed.
 */
package unnamed;

import android.content.ClipData;
import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

public final class ReceiveContentHelper {

    public static ToStringWrapper onReceive(View view, ToStringWrapper payload) {
        if (Log.isLoggable("ReceiveContent", 3)) {
            Log.d("ReceiveContent", "onReceive: " + payload);
        }

        ContentInfoWrapper compat = payload.delegate;
        // Payloads whose source is 2 are returned as-is, so the caller keeps them unhandled.
        if (compat.getSource() == 2) {
            return payload;
        } else {
            ClipData clip = compat.getClip2();
            int flags = compat.getFlags();
            // The view must be a TextView whose text is an Editable, or these casts throw
            // ClassCastException.
            TextView textView = (TextView) view;
            Editable editable = (Editable) textView.getText();
            Context context = textView.getContext();
            boolean replaced = false;

            for (int index = 0; index < clip.getItemCount(); index++) {
                ClipData.Item item = clip.getItemAt(index);
                CharSequence text;
                // Flag bit 1 asks for plain text, so spans are dropped by converting to String.
                if ((flags & 1) != 0) {
                    text = item.coerceToText(context);
                    if (text instanceof Spanned) {
                        text = text.toString();
                    }
                } else {
                    text = item.coerceToStyledText(context);
                }

                // Items that coerce to null text are skipped and do not count as the first
                // insertion.
                if (text != null) {
                    if (!replaced) {
                        int selectionStart = Selection.getSelectionStart(editable);
                        int selectionEnd = Selection.getSelectionEnd(editable);
                        // Orders and clamps the selection ends to at least 0, so a reversed
                        // selection of 7..3 becomes start 3, end 7.
                        int start = Math.max(0, Math.min(selectionStart, selectionEnd));
                        int end = Math.max(0, Math.max(selectionStart, selectionEnd));
                        Selection.setSelection(editable, end);
                        editable.replace(start, end, text);
                        replaced = true;
                    } else {
                        // Each later item lands at the cursor left by the previous insert,
                        // separated by a newline.
                        editable.insert(Selection.getSelectionEnd(editable), "\n");
                        editable.insert(Selection.getSelectionEnd(editable), text);
                    }
                }
            }

            return null;
        }
    }
}
