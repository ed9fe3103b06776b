/*
 * Character span that switches a text paint between fill and stroke according to its draw style.
 * As an UpdateAppearance span it changes how text is drawn, not its layout. A stroke style
 * supplies the width, the miter, and codes for the join and the cap.
 */
package unnamed;

import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

import java.util.Objects;

public final class StrokeFillSpan extends CharacterStyle implements UpdateAppearance {
    public final AnalyticsHolder drawStyle;

    public StrokeFillSpan(AnalyticsHolder drawStyle) {
        this.drawStyle = drawStyle;
    }

    @Override // android.text.style.CharacterStyle
    public void updateDrawState(TextPaint textPaint) {
        // A null paint is left alone.
        if (textPaint == null) {
            return;
        }
        if (Objects.equals(this.drawStyle, FillStyle.INSTANCE)) {
            textPaint.setStyle(Paint.Style.FILL);
            return;
        }
        // Any style other than the fill singleton or a StrokeStyle reaches Checks.noBranch; if
        // that returns, the paint stays unchanged.
        if (!(this.drawStyle instanceof StrokeStyle)) {
            Checks.noBranch();
            return;
        }
        textPaint.setStyle(Paint.Style.STROKE);
        textPaint.setStrokeWidth(((StrokeStyle) this.drawStyle).width);
        textPaint.setStrokeMiter(((StrokeStyle) this.drawStyle).miter);
        // Join codes 0, 1 and 2 map to miter, round and bevel; any other code falls back to miter.
        switch (((StrokeStyle) this.drawStyle).join) {
            case 0:
                textPaint.setStrokeJoin(Paint.Join.MITER);
                break;
            case 1:
                textPaint.setStrokeJoin(Paint.Join.ROUND);
                break;
            case 2:
                textPaint.setStrokeJoin(Paint.Join.BEVEL);
                break;
            default:
                textPaint.setStrokeJoin(Paint.Join.MITER);
                break;
        }
        // Cap codes 0, 1 and 2 map to butt, round and square; any other code falls back to butt.
        switch (((StrokeStyle) this.drawStyle).cap) {
            case 0:
                textPaint.setStrokeCap(Paint.Cap.BUTT);
                break;
            case 1:
                textPaint.setStrokeCap(Paint.Cap.ROUND);
                break;
            case 2:
                textPaint.setStrokeCap(Paint.Cap.SQUARE);
                break;
            default:
                textPaint.setStrokeCap(Paint.Cap.BUTT);
                break;
        }
        // Any path effect already on the paint is cleared, so only the stroke settings shape the
        // outline.
        textPaint.setPathEffect(null);
    }
}
