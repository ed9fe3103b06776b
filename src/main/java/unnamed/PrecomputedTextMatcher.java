/*
 * Treats a char sequence as text markup only when it is a PrecomputedText or a SpannableText, and
 * passes its int argument straight to TileProcessor.
 */
package unnamed;

import android.text.PrecomputedText;

public final class PrecomputedTextMatcher extends TileProcessor {
    @Override
    public final boolean isTextMarkup(CharSequence charSequence) {
        return charSequence instanceof PrecomputedText || charSequence instanceof SpannableText;
    }

    public PrecomputedTextMatcher(int i) {
        super(i);
    }
}
