package unnamed;

import android.graphics.Rect;
import android.os.Build;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;

/**
 * One paragraph laid out by the platform (Compose's android TextLayout): it builds a BoringLayout
 * for single-line text that fits, else a StaticLayout, limits it to maxLines and reports the
 * measures the paragraph code reads (line count, height, line bottoms and baselines with the
 * vertical font padding added, whether maxLines cut the text). Baseline-shift spans are the tree's
 * TextShiftSpan (type 0; a skew span of the same class also forces a StaticLayout). TextLayoutHolder (the
 * AndroidParagraph copy) makes one per layout pass; TextLayoutResult and ParagraphLines read it.
 *
 * alignment uses TextLayoutHolder's codes: 0 normal (start), 1 opposite (end), 2 center,
 * 3 left, 4 right. textDirection is a TextDirectionUtils code.
 */
public final class LineLayout {
    /** The platform layout; TextLayoutHolder reads it as layout, TextLayoutResult as textLayout. */
    public final Layout layout;
    public final Layout textLayout;
    public final boolean isBoringLayout;
    public final boolean includePadding;
    public final int lineCount;
    /** True when maxLines cut the text: the last kept line is ellipsized or ends before the text. */
    public final boolean didExceedMaxLines;
    /** Font padding above the first line and below the last one, when includePadding is off. */
    public final int topPadding;
    public final int bottomPadding;
    /**
     * Extra horizontal space on the left/right of the last line when it is ellipsized (the
     * ellipsis-indentation fix of the span, so positions match what is drawn).
     */
    public final float leftPadding;
    public final float rightPadding;
    /** Whether the paragraph must be clipped to its box when drawn: when maxLines cut it. */
    public final boolean needsClip;
    /** Scratch rect for the canvas clip bounds while painting. */
    public final Rect clipBounds = new Rect();

    public LineLayout(CharSequence text, float width, TextPaint paint, int alignment, TextUtils.TruncateAt ellipsize,
                      int textDirection, boolean includePadding, int maxLines, int breakStrategy, int lineBreakStyle,
                      int lineBreakWordStyle, int hyphenationFrequency, int justificationMode, TextLayoutInfo layoutInfo) {
        this.includePadding = includePadding;
        int end = text.length();
        TextDirectionHeuristic heuristic = TextDirectionUtils.getHeuristic(textDirection);
        Layout.Alignment frameworkAlignment = alignmentOf(alignment);
        boolean hasBaselineShiftSpans = text instanceof Spanned
                && ((Spanned) text).nextSpanTransition(-1, end, TextShiftSpan.class) < end;
        BoringLayout.Metrics boringMetrics = layoutInfo.getMetrics();
        int widthInt = (int) Math.ceil(width);
        Layout built;
        if (boringMetrics != null && layoutInfo.getDesiredWidth() <= width && !hasBaselineShiftSpans) {
            this.isBoringLayout = true;
            if (Build.VERSION.SDK_INT >= 33) {
                built = PlatformCompat4.newBoringLayout(text, paint, widthInt, frameworkAlignment, boringMetrics, includePadding, ellipsize, widthInt);
            } else {
                built = new BoringLayout(text, paint, widthInt, frameworkAlignment, 1.0f, 0.0f, boringMetrics, includePadding, ellipsize, widthInt);
            }
        } else {
            this.isBoringLayout = false;
            StaticLayout.Builder builder = StaticLayout.Builder.obtain(text, 0, end, paint, widthInt)
                    .setTextDirection(heuristic)
                    .setAlignment(frameworkAlignment)
                    .setMaxLines(maxLines)
                    .setEllipsize(ellipsize)
                    .setEllipsizedWidth(widthInt)
                    .setLineSpacing(0.0f, 1.0f)
                    .setIncludePad(includePadding)
                    .setBreakStrategy(breakStrategy)
                    .setHyphenationFrequency(hyphenationFrequency)
                    .setIndents(null, null);
            if (Build.VERSION.SDK_INT >= 26) {
                AndroidCompat2.setJustificationMode(builder, justificationMode);
            }
            if (Build.VERSION.SDK_INT >= 28) {
                builder.setUseLineSpacingFromFallbacks(true);
            }
            if (Build.VERSION.SDK_INT >= 33) {
                AndroidCompat3.applyLineBreak(builder, lineBreakStyle, lineBreakWordStyle);
            }
            if (Build.VERSION.SDK_INT >= 35) {
                StaticLayoutCompat.setUseBoundsForWidth(builder);
            }
            built = builder.build();
        }
        this.layout = built;
        this.textLayout = built;

        int count = Math.min(built.getLineCount(), maxLines);
        this.lineCount = count;
        int lastLine = count - 1;
        this.didExceedMaxLines = count >= maxLines
                && (built.getEllipsisCount(lastLine) > 0 || built.getLineEnd(lastLine) != end);

        int top = 0;
        int bottom = 0;
        // With font padding off and no fallback line spacing, glyphs that reach above the first
        // line's ascent or below the last line's descent get that overhang as padding.
        if (!includePadding && !isFallbackLineSpacingApplied(built, this.isBoringLayout) && count > 0) {
            CharSequence laidOut = built.getText();
            Rect firstBounds = textBounds(paint, laidOut, built.getLineStart(0), built.getLineEnd(0));
            int ascent = built.getLineAscent(0);
            top = firstBounds.top < ascent ? ascent - firstBounds.top : built.getTopPadding();
            Rect lastBounds = count == 1 ? firstBounds : textBounds(paint, laidOut, built.getLineStart(lastLine), built.getLineEnd(lastLine));
            int descent = built.getLineDescent(lastLine);
            bottom = lastBounds.bottom > descent ? lastBounds.bottom - descent : built.getBottomPadding();
        }
        this.topPadding = top;
        this.bottomPadding = bottom;
        // The last line's ellipsis shift, the same amounts EllipsisMarginSpan (IndentationFixSpan)
        // moves its drawing by (Compose's getEllipsizedLeftPadding / getEllipsizedRightPadding).
        this.leftPadding = count > 0 ? JsonUtils.getEllipsisOffsetStart(built, lastLine, paint) : 0.0f;
        this.rightPadding = count > 0 ? JsonUtils.getEllipsisOffsetEnd(built, lastLine, paint) : 0.0f;
        this.needsClip = this.didExceedMaxLines;
    }

    private static Layout.Alignment alignmentOf(int alignment) {
        switch (alignment) {
            case 1:
                return Layout.Alignment.ALIGN_OPPOSITE;
            case 2:
                return Layout.Alignment.ALIGN_CENTER;
            case 3:
                return LayoutAlignments.start;
            case 4:
                return LayoutAlignments.end;
            default:
                return Layout.Alignment.ALIGN_NORMAL;
        }
    }

    private static boolean isFallbackLineSpacingApplied(Layout layout, boolean boring) {
        if (boring) {
            return Build.VERSION.SDK_INT >= 33 && ((BoringLayout) layout).isFallbackLineSpacingEnabled();
        }
        if (Build.VERSION.SDK_INT >= 33) {
            return ((StaticLayout) layout).isFallbackLineSpacingEnabled();
        }
        // From API 28 the builder above always asks for fallback line spacing.
        return Build.VERSION.SDK_INT >= 28;
    }

    private static Rect textBounds(TextPaint paint, CharSequence text, int start, int end) {
        Rect rect = new Rect();
        if (Build.VERSION.SDK_INT >= 29) {
            paint.getTextBounds(text, start, end, rect);
        } else {
            paint.getTextBounds(text.toString(), start, end, rect);
        }
        return rect;
    }

    /** The paragraph height: up to the last kept line when maxLines cut it, plus the paddings. */
    public final int getHeight() {
        int contentHeight = this.didExceedMaxLines ? this.layout.getLineBottom(this.lineCount - 1) : this.layout.getHeight();
        return contentHeight + this.topPadding + this.bottomPadding;
    }

    public final float getLineBottom(int line) {
        return (float) (this.topPadding + this.layout.getLineBottom(line) + (line == this.lineCount - 1 ? this.bottomPadding : 0));
    }

    public final float getLineBaseline(int line) {
        return (float) (this.topPadding + this.layout.getLineBaseline(line));
    }

    /** The line's end offset; an ellipsized line ends at the end of the text. */
    public final int getLineEnd(int line) {
        return this.layout.getEllipsisStart(line) == 0 ? this.layout.getLineEnd(line) : this.layout.getText().length();
    }

    /**
     * The primary horizontal position of the offset. Upstream (the side of a line break an
     * offset at a line end belongs to) is not told apart; the platform's position is returned.
     */
    public final float getPrimaryHorizontal(int offset, boolean upstream) {
        return this.layout.getPrimaryHorizontal(offset);
    }

    public final float getSecondaryHorizontal(int offset, boolean upstream) {
        return this.layout.getSecondaryHorizontal(offset);
    }
}
