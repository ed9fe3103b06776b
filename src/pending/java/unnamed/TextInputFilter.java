package unnamed;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.TextView;

/**
 * Input filter that defers to BidiTextHelper's mode: mode 1 rewrites the inserted text, mode 3 or
 * 0 registers a SpanFilter and passes text through, any other mode passes it through untouched.
 */
public final class TextInputFilter implements InputFilter {
    public SpanFilter spanFilter;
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
        int mode = BidiTextHelper.getInstance().getMode();
        if (mode != 0) {
            if (mode == 1) {
                // Skips the initial assignment of the view's own text into an empty buffer, and
                // null input; by precedence the null check is a separate alternative, not part of
                // the empty-buffer test.
                if (dend == 0 && dstart == 0 && dest.length() == 0 && source == textView.getText() || source == null) 
                    return source;                
                // Trims to the [start, end) slice so filterText can always be called with offsets
                // 0 and length.
                if (start != 0 || end != source.length()) {
                    source = source.subSequence(start, end);
                }
                return BidiTextHelper.getInstance().filterText(source, 0, source.length(), 0);
            } else if (mode != 3) {
                return source;
            }
        }
        BidiTextHelper helper= BidiTextHelper.getInstance();
        // The SpanFilter is created once per filter and reused on every later call.
        SpanFilter filterRef = this.spanFilter;
        if (filterRef == null) {
            filterRef = new SpanFilter(textView, this);
            this.spanFilter = filterRef;
        }
        helper.registerFilter(filterRef);
        return source;
    }
}
