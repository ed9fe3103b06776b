package unnamed;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * Span that applies one fixed letter spacing, in the em units TextPaint.setLetterSpacing takes, to
 * the text it covers.
 */
public final class LetterSpacingSpan extends MetricAffectingSpan {
    public final float letterSpacing;

    public LetterSpacingSpan(float f) {
        this.letterSpacing = f;
    }

    @Override // android.text.style.CharacterStyle
    public final void updateDrawState(TextPaint textPaint) {
        textPaint.setLetterSpacing(this.letterSpacing);
    }

    @Override // android.text.style.MetricAffectingSpan
    public final void updateMeasureState(TextPaint textPaint) {
        // Setting the spacing in the measure pass too keeps measured widths in line with the drawn
        // text.
        textPaint.setLetterSpacing(this.letterSpacing);
    }
}
