/*
 * Lays out a paragraph for drawing on Android: the constructor turns style codes, overflow mode
 * and packed constraints into platform layout settings, builds a LineLayout through createLayout,
 * and may rebuild it up to twice, to fix the ellipsis under letter spacing or to drop lines that
 * overflow the maximum height. It then sizes the paint brush and any gradient spans to the final
 * layout box and records placeholder entries. The width comes from the max-width constraint alone,
 * while the height is read from the stored layout, so getLayoutHeight works only once the layout
 * field is set. The paint methods adjust the shared text paint, draw, and restore its previous
 * alpha.
 */
package unnamed;

import android.graphics.Canvas;
import android.os.Build;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public final class TextLayoutHolder {
    public final PlatformParagraphIntrinsics input;
    public final int maxLines;
    public final long constraints;
    public final LineLayout layout;
    public final CharSequence displayText;
    public final List placeholders;

    public TextLayoutHolder(PlatformParagraphIntrinsics input, int maxLines, int overflow, long constraints) {
        CharSequence text = input.text;
        this.input = input;
        this.maxLines = maxLines;
        this.constraints = constraints;

        // Only the maximum sizes are used later; nonzero minimums are logged and construction goes
        // on.
        if (PackedConstraints.minWidth(constraints) != 0 || PackedConstraints.minHeight(constraints) != 0) {
            Logger4.error("Setting Constraints.minWidth and Constraints.minHeight is not supported, these should be the default zero values instead.");
        }

        // An invalid maxLines is only logged; the value is still passed to the layout.
        if (maxLines < 1) {
            Logger4.error("maxLines should be greater than 0");
        }

        boolean hasLetterSpacingStyle;
        TextStyleSpec textStyle = input.style;
        ParagraphStyle paragraphStyle = textStyle.paragraphStyle;
        SpanStyle spanStyle = textStyle.spanStyle;
        // A margin span is needed only for end truncation with letter spacing that is neither 0sp
        // nor unspecified, on non-empty text whose alignment code is not 0, 4 or 5.
        if (overflow == 2 &&
            (!TextUnit.equalsRaw(spanStyle.letterSpacing, androidx.compose.ui.unit.TextUnitKt.getSp(0)) &&
             !TextUnit.equalsRaw(spanStyle.letterSpacing, TextUnit.UNSPECIFIED))) {
            int textAlign = paragraphStyle.textAlign;
            if (textAlign != 0 && textAlign != 5 && textAlign != 4 && text.length() != 0) {
                // Text that is already Spannable gets the span added in place; other text is
                // wrapped in a new SpannableString first.
                Spannable spannable = text instanceof Spannable ? (Spannable) text : null;
                if (spannable == null) {
                    spannable = new SpannableString(text);
                }
                boolean hasSpan = FlowBuilder.hasSpanOfType(spannable, EllipsisMarginSpan.class);
                if (!hasSpan) {
                    // The span is zero-width on the last character; for "abc" it covers offsets 2
                    // to 2, and it is added at most once.
                    spannable.setSpan(new EllipsisMarginSpan(), spannable.length() - 1, spannable.length() - 1, 33);
                }
                text = spannable;
            }
        }

        this.displayText = text;

        int align = paragraphStyle.textAlign;
        int hAlign;
        // Maps alignment codes to layout alignment codes; for example code 2 becomes 4, and any
        // unlisted code falls to 0.
        if (align == 1) hAlign = 3;
        else if (align == 2) hAlign = 4;
        else if (align == 3) hAlign = 2;
        else if (align == 5) hAlign = 0;
        else hAlign = (align == 6) ? 1 : 0;

        int justification = align == 4 ? 1 : 0;

        int sdk = Build.VERSION.SDK_INT;
        // Hyphenation is on only for hyphens code 2, with frequency 2 up to SDK 32 and 4 after it;
        // anything else gives 0.
        int hyphenationFrequency = paragraphStyle.hyphens == 2 ? (sdk <= 32 ? 2 : 4) : 0;

        // The line break value packs strategy, strictness and word break into separate bytes
        int lineBreak = paragraphStyle.lineBreak;
        // For example lineBreak 0x20302 gives strategy 2, so breakStrategy 1; strictness 3, so
        // lineBreakStyle 2; and word break 2, so lineBreakWordStyle 1.
        int strategy = lineBreak & 0xff;
        int breakStrategy;
        if (strategy == 2) breakStrategy = 1;
        else if (strategy == 3) breakStrategy = 2;
        else breakStrategy = 0;

        int strictness = lineBreak >> 8 & 0xff;
        int lineBreakStyle;
        if (strictness == 2) lineBreakStyle = 1;
        else if (strictness == 3) lineBreakStyle = 2;
        else if (strictness == 4) lineBreakStyle = 3;
        else lineBreakStyle = 0;

        int wordBreak = lineBreak >> 16 & 0xff;
        int lineBreakWordStyle = (wordBreak == 2) ? 1 : 0;

        TextUtils.TruncateAt truncateAt;
        // Overflow codes 2, 5 and 4 give end, middle and start truncation; any other code gives no
        // ellipsis.
        if (overflow == 2) {
            truncateAt = TextUtils.TruncateAt.END;
        } else if (overflow == 5) {
            truncateAt = TextUtils.TruncateAt.MIDDLE;
        } else if (overflow == 4) {
            truncateAt = TextUtils.TruncateAt.START;
        } else {
            truncateAt = null;
        }

        // The first pass lays out displayText with the requested maxLines.
        LineLayout layout = this.createLayout(hAlign, justification, truncateAt, maxLines,
            hyphenationFrequency, breakStrategy, lineBreakStyle, lineBreakWordStyle,
            this.displayText);
        Layout textLayout = layout.layout;

        hasLetterSpacingStyle = input.textPaint.getLetterSpacing() != 0.0F;
        // Below SDK 35, with nonzero letter spacing on the paint and start or middle truncation,
        // an ellipsized first line is rebuilt by splicing "…" over the elided range and laying out
        // again; for "abcdefghij" with ellipsisStart 3 and count 4 the new text is "abc…hij".
        // displayText keeps the unspliced text.
        if (sdk < 35 && hasLetterSpacingStyle &&
            (overflow == 4 || overflow == 5)) {
            int ellipsisCount = textLayout.getEllipsisCount(0);
            if (ellipsisCount > 0) {
                int ellipsisStart = textLayout.getEllipsisStart(0);
                int ellipsisEnd = textLayout.getEllipsisCount(0) + ellipsisStart;
                CharSequence trimmed = TextUtils.concat(
                    this.displayText.subSequence(0, ellipsisStart),
                    "\u2026",
                    this.displayText.subSequence(ellipsisEnd, this.displayText.length())
                );
                layout = this.createLayout(
                    hAlign, justification, truncateAt, maxLines, hyphenationFrequency,
                    breakStrategy, lineBreakStyle, lineBreakWordStyle,
                    trimmed
                );
            }
        }

        int lineCount = layout.lineCount;
        // With end truncation, text taller than maxHeight and more than one line allowed, the line
        // count drops to the first line whose bottom passes maxHeight; for line bottoms 20, 40, 60
        // and maxHeight 50 that is 2. A first line already too tall gives 0, raised to 1, and no
        // rebuild happens when the count equals maxLines.
        if (overflow == 2 && layout.getHeight() > PackedConstraints.maxHeight(constraints) && maxLines > 1) {
            int maxHeight = PackedConstraints.maxHeight(constraints);
            for (int idx = 0; idx < lineCount; idx++) {
                if (layout.getLineBottom(idx) > maxHeight) {
                    lineCount = idx;
                    break;
                }
            }
            if (lineCount >= 0 && lineCount != this.maxLines) {
                layout = this.createLayout(
                    hAlign, justification, truncateAt,
                    Math.max(1, lineCount), hyphenationFrequency, breakStrategy,
                    lineBreakStyle, lineBreakWordStyle,
                    this.displayText
                );
            }
        }
        // From here getLayoutHeight is valid, since it reads this field.
        this.layout = layout;

        StyledTextPaint textPaint = this.input.textPaint;
        Brush brush = spanStyle.foreground.getBrush();
        float layoutWidth = this.getLayoutWidth();
        float layoutHeight = this.getLayoutHeight();
        // Width in the high 32 bits, height in the low 32 bits
        long widthBits = Float.floatToRawIntBits(layoutWidth);
        // The brush is sized once here to the layout box; paintWithBrush sizes it again before
        // drawing.
        textPaint.setBrush(brush, Float.floatToRawIntBits(layoutHeight) & 0xffffffffL | widthBits << 32, spanStyle.foreground.getAlpha());

        Layout textLayout2 = layout.layout;
        GradientTextStyle[] gradients;
        if (textLayout2.getText() instanceof Spanned) {
            CharSequence textChars = textLayout2.getText();
            Spanned spanned = (Spanned) textChars;
            // A next transition at the text's end means there are no gradient spans, so getSpans
            // is skipped and gradients stays null.
            int next = spanned.nextSpanTransition(-1, spanned.length(), GradientTextStyle.class);
            if (next != spanned.length()) {
                CharSequence textChars2 = textLayout2.getText();
                gradients = ((Spanned) textChars2).getSpans(0, textLayout2.getText().length(), GradientTextStyle.class);
            } else {
                gradients = null;
            }
        } else {
            gradients = null;
        }
        if (gradients != null) {
            int count = gradients.length;
            for (int i1 = 0; i1 < count; i1++) {
                GradientTextStyle gradientStyle = gradients[i1];
                float width = this.getLayoutWidth();
                float height = this.getLayoutHeight();
                long gradientWidthBits = Float.floatToRawIntBits(width);
                long size = Float.floatToRawIntBits(height) & 0xffffffffL | gradientWidthBits << 32;
                // Each gradient span is given the final layout box, width and height packed into
                // one long.
                gradientStyle.gradientState.setValue(new PackedSize(size));
            }
        }

        CharSequence seq = this.displayText;
        List result;
        // Text that is not Spanned has no placeholders and yields the empty list.
        if (!(seq instanceof Spanned)) {
            result = EmptyListHolder.instance;
        } else {
            Spanned spanned = (Spanned) seq;
            Object[] placeholderSpans = spanned.getSpans(0, seq.length(), PlaceholderSpan.class);
            ArrayList list = new ArrayList(placeholderSpans.length);
            int cnt = placeholderSpans.length;
            for (int j = 0; j < cnt; j++) {
                PlaceholderSpan span = (PlaceholderSpan) placeholderSpans[j];
                int start = spanned.getSpanStart(span);
                int end = spanned.getSpanEnd(span);
                int line = this.layout.layout.getLineForOffset(start);
                // A placeholder is treated as hidden if its line is at or past maxLines, if it
                // ends inside the ellipsis, or if it ends after its line's end.
                boolean isOutsideMaxLines = line >= this.maxLines;
                boolean isEllipsized;
                if (this.layout.layout.getEllipsisCount(line) > 0) {
                    int lineStart = this.layout.layout.getLineStart(line);
                    // The ellipsis start is relative to the line, so lineStart is added; for
                    // lineStart 10 and ellipsisStart 5 a span ending at 16 counts as ellipsized.
                    isEllipsized = end > this.layout.layout.getEllipsisStart(line) + lineStart;
                } else {
                    isEllipsized = false;
                }
                boolean beyondLineEnd = end > this.layout.getLineEnd(line);
                if (!isEllipsized && !beyondLineEnd && !isOutsideMaxLines) {
                    boolean ltrParagraph = this.layout.layout.getParagraphDirection(line) == 1;
                    boolean layoutRtl = this.layout.layout.isRtlCharAt(start);
                    if (ltrParagraph && !layoutRtl) {
                        this.layout.getPrimaryHorizontal(start, false);
                        span.getLaidOutHeight();
                    } else if (ltrParagraph && layoutRtl) {
                        this.layout.getSecondaryHorizontal(start, false);
                        span.getLaidOutHeight();
                    } else {
                        LineLayout current = this.layout;
                        if (layoutRtl) {
                            current.getPrimaryHorizontal(start, false);
                            span.getLaidOutHeight();
                        } else {
                            current.getSecondaryHorizontal(start, false);
                            span.getLaidOutHeight();
                        }
                    }
                    throw null;
                }
                // Hidden placeholders get a null entry, so the list keeps one position per span
                // found.
                list.add(null);
            }
            result = list;
        }
        this.placeholders = result;
    }

    /**
     * Uses only the width constraint and the input, not the stored layout, so the constructor can
     * call it before the layout field is set. Font padding comes from the platform paragraph
     * options and is false when either options object is missing.
     */
    public final LineLayout createLayout(int alignment, int justification, TextUtils.TruncateAt ellipsize, int maxLines, int hyphenationFrequency, int breakStrategy, int lineBreakStyle, int lineBreakWordStyle, CharSequence text) {
        float width = this.getLayoutWidth();
        PlatformParagraphIntrinsics input = this.input;
        StyledTextPaint paint = input.textPaint;
        int textDirection = input.textDirection;
        TextLayoutInfo layoutInfo = input.layoutInfo;
        TextStyleSpec ts = input.style;
        PlatformTextOptions platformOptions = ts.platformOptions;
        PlatformParagraphOptions paragraphOptions;
        boolean includeFontPadding;
        if (platformOptions != null && (paragraphOptions = platformOptions.paragraphOptions) != null) {
            includeFontPadding = paragraphOptions.includeFontPadding;
        } else {
            includeFontPadding = false;
        }
        return new LineLayout(
            text,
            width,
            paint,
            alignment,
            ellipsize,
            textDirection,
            includeFontPadding,
            maxLines,
            breakStrategy,
            lineBreakStyle,
            lineBreakWordStyle,
            hyphenationFrequency,
            justification,
            layoutInfo
        );
    }

    public final float getLayoutHeight() {
        return this.layout.getHeight();
    }

    public final float getLayoutWidth() {
        return PackedConstraints.maxWidth(this.constraints);
    }

    /**
     * Draws into the platform canvas behind the given one, clipping to the layout box first when
     * the layout asks for it.
     */
    public final void paint(RenderCanvas canvas) {
        Canvas canvas3 = CanvasUtil.canvasOf(canvas);
        LineLayout layout = this.layout;
        boolean hasOffsetTransform = layout.needsClip;
        if (hasOffsetTransform) {
            canvas3.save();
            canvas3.clipRect(0.0F, 0.0F, this.getLayoutWidth(), this.getLayoutHeight());
        }

        int saveCount = layout.topPadding;
        // Nothing is drawn when the clip bounds are empty; otherwise the layout's top padding
        // shifts the drawing down and is undone afterwards.
        if (canvas3.getClipBounds(layout.clipBounds)) {
            if (saveCount != 0) {
                canvas3.translate(0.0F, saveCount);
            }
            // Reuse one wrapping canvas per thread
            ThreadLocal cache = TextDrawCache.sharedCanvas;
            Object cached = cache.get();
            if (cached == null) {
                cached = new DelegatingCanvas();
                cache.set(cached);
            }
            DelegatingCanvas renderer = (DelegatingCanvas) cached;
            renderer.target = canvas3;
            try {
                layout.layout.draw(renderer);
            } finally {
                // Clearing the target in finally keeps the per-thread wrapper from holding the
                // caller's canvas after the draw, even if drawing throws.
                renderer.target = null;
            }
            if (saveCount != 0) {
                canvas3.translate(0.0F, -1.0F * saveCount);
            }
        }

        // Restores only the save made for the clip, leaving the canvas as the caller gave it.
        if (hasOffsetTransform) {
            canvas3.restore();
        }
    }

    /**
     * Sets colour, shadow, decoration and style on the shared paint, draws, then puts back only
     * the earlier alpha value; the other settings stay on the paint.
     */
    public final void paintWithStyle(RenderCanvas canvas, long textColor, Shadow shadow, TextDecoration textDecoration, AnalyticsHolder holder) {
        StyledTextPaint paint = this.input.textPaint;
        int currentBlend = paint.alpha;
        paint.setSolidColor(textColor);
        paint.setShadow(shadow);
        paint.setTextDecoration(textDecoration);
        paint.setPaintStyle(holder);
        paint.updateAlpha(3);
        this.paint(canvas);
        paint.updateAlpha(currentBlend);
    }

    /**
     * Like paintWithStyle, but with a brush sized to the current layout box and the given alpha
     * instead of a solid colour.
     */
    public final void paintWithBrush(RenderCanvas canvas, Brush brush, float alpha, Shadow shadow, TextDecoration textDecoration, AnalyticsHolder holder) {
        StyledTextPaint paint = this.input.textPaint;
        int currentBlend = paint.alpha;
        float width = this.getLayoutWidth();
        float height = this.getLayoutHeight();
        long widthBits = Float.floatToRawIntBits(width);
        paint.setBrush(brush, Float.floatToRawIntBits(height) & 0xffffffffL | widthBits << 32, alpha);
        paint.setShadow(shadow);
        paint.setTextDecoration(textDecoration);
        paint.setPaintStyle(holder);
        paint.updateAlpha(3);
        this.paint(canvas);
        paint.updateAlpha(currentBlend);
    }
}
