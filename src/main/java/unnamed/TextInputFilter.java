package unnamed;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.TextView;

/**
 * Input filter that defers to EmojiCompat's load state: state 1 rewrites the inserted text, mode 3 or
 * 0 registers an InputFilterRefresher and passes text through, any other mode passes it through untouched.
 */
public final class TextInputFilter implements InputFilter {
    public InputFilterRefresher spanFilter;
    public final TextView textView;

    public TextInputFilter(TextView textView) {
        this.textView = textView;
    }

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        TextView textView = this.textView;
        // In the layout editor the helper is not consulted, so the source is returned unchanged.
        if (textView.isInEditMode()) {
            return source;
        }
        int mode = androidx.emoji2.text.EmojiCompat.get().getLoadState();
        if (mode != 0) {
            if (mode == 1) {
                // Skips the initial assignment of the view's own text into an empty buffer, and
                // null input; by precedence the null check is a separate alternative, not part of
                // the empty-buffer test.
                if (dend == 0 && dstart == 0 && dest.length() == 0 && source == textView.getText() || source == null) 
                    return source;                
                // Trims to the [start, end) slice so process can always be called with offsets
                // 0 and length.
                if (start != 0 || end != source.length()) {
                    source = source.subSequence(start, end);
                }
                return androidx.emoji2.text.EmojiCompat.get().process(source, 0, source.length());
            } else if (mode != 3) {
                return source;
            }
        }
        androidx.emoji2.text.EmojiCompat helper= androidx.emoji2.text.EmojiCompat.get();
        // The SpanFilter is created once per filter and reused on every later call.
        InputFilterRefresher filterRef = this.spanFilter;
        if (filterRef == null) {
            filterRef = new InputFilterRefresher(textView, this);
            this.spanFilter = filterRef;
        }
        helper.registerInitCallback(filterRef);
        return source;
    }
}
