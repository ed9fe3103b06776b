/*
 * Measures a piece of text for layout lazily and caches each result. getMetrics decides once
 * whether the text is boring, meaning BoringLayout can lay it out as a single simple line.
 * getStrippedText drops spans that cannot change measurements, and getDesiredWidth combines the
 * two: it takes the boring width when there is one, otherwise measures the stripped text, then
 * adds half a pixel when letter spacing is present. NaN values and the metricsComputed flag mark
 * results not yet computed.
 */
package unnamed;

import android.os.Build;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.MetricAffectingSpan;

public final class TextLayoutInfo {
    public final int textDirection;
    public float desiredWidth;
    public float lastWidth;

    public boolean metricsComputed;
    public final TextPaint paint;
    public final CharSequence text;
    public BoringLayout.Metrics metrics;

    public CharSequence strippedText;

    public TextLayoutInfo(CharSequence text, TextPaint paint, int textDirection) {
        this.text = text;
        this.paint = paint;
        this.textDirection = textDirection;
        // NaN marks desiredWidth as not yet computed; getDesiredWidth fills it on first use and
        // returns the stored value after that.
        this.desiredWidth = Float.NaN;
        this.lastWidth = Float.NaN;
    }

    public final BoringLayout.Metrics getMetrics() {
        // A separate flag guards the cache because null is a valid result, meaning not boring, and
        // must not trigger a second measurement.
        if (!this.metricsComputed) {
            TextDirectionHeuristic directionHeuristic =
                    TextDirectionUtils.getHeuristic(this.textDirection);

            // From API 33 the direction heuristic goes to PlatformCompat4.isBoring; on older
            // versions right-to-left text counts as not boring without being measured, and other
            // text goes to BoringLayout.isBoring.
            this.metrics = (Build.VERSION.SDK_INT >= 33)
                    ? PlatformCompat4.isBoring(this.text, this.paint, directionHeuristic)
                    : (!directionHeuristic.isRtl(this.text, 0, this.text.length())
                    ? BoringLayout.isBoring(this.text, this.paint, null)
                    : null);

            this.metricsComputed = true;
        }
        return this.metrics;
    }

    // Text with all spans removed that do not affect measurement.
    public final CharSequence getStrippedText() {
        // Computed once and cached. Plain text, or spanned text whose character styles all affect
        // metrics, is cached as the original object; a SpannableString copy is made only when the
        // first span has to be removed.
        CharSequence s = this.strippedText;
        if (s == null) {
            s = this.text;
            if (s instanceof Spanned) {
                Spanned spanned = (Spanned) s;
                if (FlowBuilder.hasSpanOfType(spanned, CharacterStyle.class)) {
                    CharacterStyle[] characterStyleArr = spanned.getSpans(0, s.length(), CharacterStyle.class);
                    if (!(characterStyleArr == null || characterStyleArr.length == 0)) {
                        SpannableString spannable = null;
                        for (CharacterStyle characterStyle : characterStyleArr) {
                            // MetricAffectingSpan subclasses change size or font and are kept;
                            // other character styles, such as colour spans, cannot change the
                            // width and are removed.
                            if (!(characterStyle instanceof MetricAffectingSpan)) {
                                if (spannable == null) {
                                    spannable = new SpannableString(s);
                                }
                                spannable.removeSpan(characterStyle);
                            }
                        }
                        if (spannable != null) {
                            s = spannable;
                        }
                    }
                }
            }
            this.strippedText = s;
            return s;
        }
        s.getClass();
        return s;
    }

    public final float getDesiredWidth() {
        if (!Float.isNaN(this.desiredWidth)) {
            return this.desiredWidth;
        }
        // Boring metrics supply their width directly; null metrics become -1, which forces a
        // measurement of the stripped text, rounded up, so 87.3 becomes 88.
        BoringLayout.Metrics metrics = getMetrics();
        float desiredWidthValue = metrics != null ? metrics.width : -1;

        if (desiredWidthValue < 0) {
            int length = getStrippedText().length();
            desiredWidthValue = (float) Math.ceil(Layout.getDesiredWidth(getStrippedText(), 0, length, this.paint));
        }
        // Extra half pixel of slack for letter-spaced text.
        if (desiredWidthValue != 0) {
            if (this.text instanceof Spanned) {
                Spanned spanned = (Spanned) this.text;
                // A letter-spacing span returns early, so the paint's own letter spacing is not
                // checked and the half pixel is added at most once.
                if (FlowBuilder.hasSpanOfType(spanned, LetterSpacingSpan2.class) ||
                        FlowBuilder.hasSpanOfType(spanned, LetterSpacingSpan.class)) {
                    desiredWidthValue += 0.5f;
                    this.desiredWidth = desiredWidthValue;
                    return desiredWidthValue;
                }
            }
            if (this.paint.getLetterSpacing() != 0.0f) {
                desiredWidthValue += 0.5f;
            }
        }
        this.desiredWidth = desiredWidthValue;
        return desiredWidthValue;
    }

}
