/*
 * Applies a letter spacing given in absolute units: it divides that value by the effective text
 * size (size × scaleX) to get the em-based value that TextPaint.setLetterSpacing expects.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class LetterSpacingSpan2 extends MetricAffectingSpan {
    public final float letterSpacing;

    public LetterSpacingSpan2(float f) {
        this.letterSpacing = f;
    }

    @Override // android.text.style.CharacterStyle
    public final void updateDrawState(TextPaint textPaint) {
        float textSize = textPaint.getTextSize() * textPaint.getTextScaleX();
        // A zero size is skipped to avoid dividing by zero, which leaves the paint's spacing
        // unchanged.
        if (textSize == 0.0f) {
            return;
        }
        // Example: a spacing of 2 at a text size of 20 with scaleX 1 sets 0.1 em. Measuring uses
        // the same formula, so layout and drawing agree.
        textPaint.setLetterSpacing(this.letterSpacing / textSize);
    }

    @Override // android.text.style.MetricAffectingSpan
    public final void updateMeasureState(TextPaint textPaint) {
        float textSize = textPaint.getTextSize() * textPaint.getTextScaleX();
        if (textSize == 0.0f) {
            return;
        }
        textPaint.setLetterSpacing(this.letterSpacing / textSize);
    }
}
