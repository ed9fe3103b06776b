/*
 * Reserves a zero-width slot in Android text and draws nothing. getSize marks the span laid out
 * and stores the paint's font metrics, which getFontMetrics then returns. getLaidOutHeight reports
 * a state error before layout and returns 0 in every case.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

/**
 * A [ReplacementSpan] that reserves space inside text and draws nothing.
 */
public final class PlaceholderSpan extends ReplacementSpan {
    public Paint.FontMetricsInt fontMetrics;
    public boolean isLaidOut;

    public final Paint.FontMetricsInt getFontMetrics() {
        Paint.FontMetricsInt fontMetricsInt = this.fontMetrics;
        if (fontMetricsInt != null) {
            return fontMetricsInt;
        }
        // Reading metrics before the first getSize goes to throwUninitialized.
        Checks.throwUninitialized("fontMetrics");
        throw null;
    }

    public final int getLaidOutHeight() {
        if (!this.isLaidOut) {
            Logger4.stateError("PlaceholderSpan is not laid out yet.");
        }
        return 0;
    }

    @Override
    public final int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        this.isLaidOut = true;
        paint.getTextSize();
        this.fontMetrics = paint.getFontMetricsInt();
        // descent must exceed ascent: ascent -10 and descent 3 pass, while equal values raise an
        // argument error.
        if (this.getFontMetrics().descent <= this.getFontMetrics().ascent) {
            Logger4.argumentError("Invalid fontMetrics: line height can not be negative.");
        }
        return 0;
    }

    @Override
    public final void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
    }
}
