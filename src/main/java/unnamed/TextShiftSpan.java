/*
 * Changes how a text run is drawn and measured, in the same way for both: type 0 shifts the
 * baseline by the paint's ascent times y, rounded up, and any other type adds y to the horizontal
 * skew.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class TextShiftSpan extends MetricAffectingSpan {
    public final int type;
    public final float y;

    public TextShiftSpan(float y, int type) {
        this.type = type;
        this.y = y;
    }

    @Override // android.text.style.CharacterStyle
    public final void updateDrawState(TextPaint textPaint) {
        switch (this.type) {
            case 0:
                // Ascent is negative, so a positive y raises the text: ascent -20 with y 0.5 gives
                // ceil(-10) = -10, moving the baseline up 10 px.
                textPaint.baselineShift += (int) (float) Math.ceil(textPaint.ascent() * this.y);
                return;
            default:
                textPaint.setTextSkewX(textPaint.getTextSkewX() + this.y);
                return;
        }
    }

    @Override // android.text.style.MetricAffectingSpan
    public final void updateMeasureState(TextPaint textPaint) {
        // Repeats the drawing change so measured metrics match what updateDrawState draws.
        switch (this.type) {
            case 0:
                textPaint.baselineShift += (int) (float) Math.ceil(textPaint.ascent() * this.y);
                return;
            default:
                textPaint.setTextSkewX(textPaint.getTextSkewX() + this.y);
                return;
        }
    }
}
