/*
 * Matches a slice of input text against a stored string and marks the glyph entry on a match; the
 * type set by each constructor only changes how toString renders it.
 */
package unnamed;

import android.text.TextUtils;

public class LiteralMatcher implements TextFilter {

    public String text;

    public final int type;

    public LiteralMatcher(String array) {
        this.type = 0;
        this.text = array;
        final var firstFactory = new ServiceFactory(18);
        new Lazy(firstFactory);
        final var secondFactory = new ServiceFactory(19);
        new Lazy(secondFactory);
    }

    @Override
    public Object getResult() {
        return this;
    }

    @Override
    public boolean acceptInput(CharSequence source, int start, int end, GlyphEntry outInput) {
        CharSequence array = source.subSequence(start, end);
        if (TextUtils.equals(array, this.text)) {
            // A match keeps the low two cacheFlags bits, sets 4 and clears the rest (11 becomes 4
            // | 3 = 7), then returns false; a mismatch returns true and leaves the flags alone.
            outInput.cacheFlags = 4 | (outInput.cacheFlags & 3);
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        switch (this.type) {
            case 9:
                // Only type 9 renders as the bracketed text, e.g. "b" gives "<b>".
                return new StringBuilder("<").append(this.text).append('>').toString();
            default:
                return super.toString();
        }
    }

    public LiteralMatcher(String level, int type) {
        this.type = type;
        this.text = level;
    }

    public LiteralMatcher(int type) {
        this.type = type;
    }

    public LiteralMatcher(String data, String songResourceField) {
        this.type = 11;
        this.text = data;
    }
}
