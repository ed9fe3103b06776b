/*
 * Shifts the drawing of an ellipsized last line sideways and reserves no leading margin. When the
 * line holding start is the layout's last line and has ellipsized characters, the canvas is
 * translated by the sum of the two offsets JsonUtils gives for that line and paint.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.style.LeadingMarginSpan;

public final class EllipsisMarginSpan implements LeadingMarginSpan {

    @Override
    public final void drawLeadingMargin(Canvas canvas, Paint paint, int x, int dir, int top, int baseline, int bottom, CharSequence text, int start, int end, boolean first, Layout layout) {
        if (layout == null || paint == null) {
            return;
        }

        int line = layout.getLineForOffset(start);
        int lastLine = layout.getLineCount() - 1;
        // Only the last line is checked, so ellipsis on any earlier line never causes a shift.
        if (line == lastLine) {
            // (an unused local read a missing holder's ThreadLocal here, TextLayoutUtils.localCache)
            int ellipsisCount = layout.getEllipsisCount(line);
            if (ellipsisCount > 0) {
                float offsetStart = JsonUtils.getEllipsisOffsetStart(layout, line, paint);
                float offsetEnd = JsonUtils.getEllipsisOffsetEnd(layout, line, paint);
                float dx = offsetEnd + offsetStart;
                // A zero sum leaves the canvas untouched.
                if (dx != 0.0F) {
                    canvas.translate(dx, 0.0F);
                }
            }
        }
    }

    @Override
    public final int getLeadingMargin(boolean first) {
        // Zero width: the span never indents text and acts only while drawing.
        return 0;
    }
}
