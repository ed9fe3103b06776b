/*
 * Android line-height span that forces lines to a target height and splits the added or removed
 * space between top and bottom by a ratio. The first call that sees a non-empty font computes the
 * padded and fixed bounds and caches them in instance fields. Later lines reuse those bounds, so
 * one instance serves one text layout. Inner lines get the padded bounds, while the first and last
 * lines may keep the font's own ascent or descent.
 */
package unnamed;

import android.graphics.Paint;
import android.text.style.LineHeightSpan;

public final class RatioLineHeightSpan implements LineHeightSpan {
    public final boolean alignBottom;
    public final boolean alignTop;
    public int ascentDelta;
    /**
     * End offset of the text's last line; a line ending here counts as last.
     */
    public final int boundaryLine;
    public int descentDelta;
    public int fixedBottom;
    public int fixedTop;
    public final float lineHeight;
    public final int mode;
    public int paddedBottom;
    public int paddedTop;
    public final float topRatio;

    /**
     * topRatio must lie in [0, 1] or be exactly -1, which means using the font's ascent share.
     * Integer.MIN_VALUE in the bound fields marks them as not yet computed.
     */
    public RatioLineHeightSpan(float lineHeight, int boundaryLine, boolean alignTop, boolean alignBottom, float topRatio, int mode) {
        this.lineHeight = lineHeight;
        this.boundaryLine = boundaryLine;
        this.alignTop = alignTop;
        this.alignBottom = alignBottom;
        this.topRatio = topRatio;
        this.mode = mode;
        this.fixedTop = Integer.MIN_VALUE;
        this.paddedTop = Integer.MIN_VALUE;
        this.paddedBottom = Integer.MIN_VALUE;
        this.fixedBottom = Integer.MIN_VALUE;
        if (!(0.0f <= topRatio && topRatio <= 1.0f)) {
            if (topRatio == -1.0f) {
                return;
            }
            Checks.fail("topRatio should be in [0..1] range or -1");
        }
    }

    @Override
    public final void chooseHeight(CharSequence text, int start, int end, int spanStartV, int height, Paint.FontMetricsInt fontMetrics) {
        int descent = fontMetrics.descent;
        int ascent = fontMetrics.ascent;
        if (descent - ascent > 0) {
            boolean isFirstLine = start == 0;
            boolean isLastLine = end == boundaryLine;
            int mode = this.mode;
            boolean alignBottom = this.alignBottom;
            boolean alignTop = this.alignTop;
            // A single line aligned at both ends is left untouched unless mode is 2.
            if (!isFirstLine || !isLastLine || !alignTop || !alignBottom || mode == 2) {
                // the bounds are computed once and reused for every following line
                if (fixedTop == Integer.MIN_VALUE) {
                    int targetHeight = (int) (float) Math.ceil(this.lineHeight);
                    int extra = targetHeight - (descent - ascent);
                    // Mode 1 never shrinks a line: with no room to add, the font metrics are kept
                    // as they are.
                    if (mode == 1 && extra <= 0) {
                        int top = paddedTop = fontMetrics.ascent;
                        int bottom = paddedBottom = fontMetrics.descent;
                        fixedTop = top;
                        fixedBottom = bottom;
                        ascentDelta = 0;
                        descentDelta = 0;
                    } else {
                        float ratio = this.topRatio;
                        if (ratio == -1.0f) {
                            ratio = Math.abs((float) fontMetrics.ascent) / (fontMetrics.descent - fontMetrics.ascent);
                        }
                        // For example, ascent -20, descent 5 and lineHeight 35 give extra 10 and
                        // ratio 20/25 = 0.8. Then shift is ceil(0.2 × 10) = 2, bottom is 7 and top
                        // is -28, so 8 units go above and 2 below.
                        int shift = (int) (float) (extra <= 0 ? Math.ceil(extra * ratio) : Math.ceil((1.0f - ratio) * extra));
                        int originalDescent = fontMetrics.descent;
                        int bottom = shift + originalDescent;
                        paddedBottom = bottom;
                        int top = bottom - targetHeight;
                        paddedTop = top;
                        // For growing lines or mode 0, the padded bounds are used, except that
                        // alignTop and alignBottom keep the font's own edge. The deltas record how
                        // far each edge moved.
                        if (mode == 0 || extra >= 0) {
                            if (alignTop) {
                                top = fontMetrics.ascent;
                            }
                            fixedTop = top;
                            if (alignBottom) {
                                bottom = originalDescent;
                            }
                            fixedBottom = bottom;
                            ascentDelta = fontMetrics.ascent - top;
                            descentDelta = bottom - originalDescent;
                        } else if (mode == 2) {
                            int currentAscent = fontMetrics.ascent;
                            fixedTop = alignTop ? Math.max(currentAscent, top) : Math.min(currentAscent, top);
                            int currentDescent = fontMetrics.descent;
                            int padded = paddedBottom;
                            fixedBottom = alignBottom ? Math.min(currentDescent, padded) : Math.max(currentDescent, padded);
                            ascentDelta = 0;
                            descentDelta = 0;
                        }
                    }
                }
                fontMetrics.ascent = isFirstLine ? fixedTop : paddedTop;
                fontMetrics.descent = isLastLine ? fixedBottom : paddedBottom;
            }
        }
    }
}
