/*
 * Value object pairing a TextPaint with break strategy, hyphenation frequency and text direction,
 * the same fields that PrecomputedText.Params holds. equals and hashCode compare the paint by its
 * text attributes rather than by identity. Two separately built paints with the same settings
 * therefore count as equal. Several steps branch on the API level: locale lists are used from 24,
 * and font variation settings appear in toString from 26.
 */
package unnamed;

import android.graphics.Typeface;
import android.os.Build;
import android.os.LocaleList;
import android.text.PrecomputedText;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;

import java.util.Locale;
import java.util.Objects;

public final class TextLayoutParams {

    public final TextPaint paint;
    public final int breakStrategy;
    public final TextDirectionHeuristic textDirection;
    public final int hyphenationFrequency;

    public TextLayoutParams(TextPaint paint, TextDirectionHeuristic textDirection, int breakStrategy, int hyphenationFrequency) {
        if (Build.VERSION.SDK_INT >= 29) {
            new PrecomputedText.Params.Builder(paint)
                    .setBreakStrategy(breakStrategy)
                    .setHyphenationFrequency(hyphenationFrequency)
                    .setTextDirection(textDirection)
                    .build();
        }

        this.paint = paint;
        this.textDirection = textDirection;
        this.breakStrategy = breakStrategy;
        this.hyphenationFrequency = hyphenationFrequency;
    }

    /**
     * PrecomputedText.Params exists from API 28, so this constructor can be used only there.
     */
    public TextLayoutParams(PrecomputedText.Params params) {
        this.paint = params.getTextPaint();
        this.textDirection = params.getTextDirection();
        this.breakStrategy = params.getBreakStrategy();
        this.hyphenationFrequency = params.getHyphenationFrequency();
    }

    @Override
    public final boolean equals(Object obj) {
        // The same reference returns at once; null or any other type falls through to false.
        if (obj == this) return true;

        boolean sameTypeface;
        boolean sameLocales;

        if (obj instanceof TextLayoutParams) {

            TextLayoutParams other = (TextLayoutParams) obj;
            int otherBreakStrategy = other.breakStrategy;

            TextPaint otherPaint = other.paint;
            int breakStrategy = this.breakStrategy;

            // The cheap int fields are compared before the paint's attributes.
            if (breakStrategy != otherBreakStrategy) {
                return false;
            }

            int myFreq = this.hyphenationFrequency;
            int oFreq = other.hyphenationFrequency;

            if (myFreq != oFreq) {
                return false;
            }

            TextPaint thisPaint = this.paint;

            float size = thisPaint.getTextSize();
            float oSize = otherPaint.getTextSize();

            // Float attributes are compared with !=, so sizes that differ only by rounding count
            // as unequal, and a NaN never matches.
            if (size != oSize) {
                return false;
            }

            float scaleX = thisPaint.getTextScaleX();
            float otherScaleX = otherPaint.getTextScaleX();

            if (scaleX != otherScaleX) {
                return false;
            }

            float skewX = thisPaint.getTextSkewX();
            float otherSkewX = otherPaint.getTextSkewX();

            if (skewX != otherSkewX) {
                return false;
            }

            float space = thisPaint.getLetterSpacing();
            float otherSpace = otherPaint.getLetterSpacing();

            if (space != otherSpace) {
                return false;
            }

            String features = thisPaint.getFontFeatureSettings();
            String otherFeatures = otherPaint.getFontFeatureSettings();

            // TextUtils.equals treats two null feature strings as equal.
            if (!TextUtils.equals(features, otherFeatures)) {
                return false;
            }

            int flags = thisPaint.getFlags();
            int otherFlags = otherPaint.getFlags();

            // Paint flags cover settings such as anti-aliasing and underline, and are compared as
            // one int.
            if (flags != otherFlags) {
                return false;
            }

            if (thisPaint.isElegantTextHeight() != otherPaint.isElegantTextHeight()) {
                return false;
            }

            int SDK_VERSION =  Build.VERSION.SDK_INT;
            boolean elegant = false;
            int elegant2 = 24;
            // From API 24 the whole LocaleList is compared; below that, the single text locale is
            // compared with Locale.equals.
            if (SDK_VERSION >= elegant2) {
                LocaleList locales = thisPaint.getTextLocales();
                LocaleList otherLocales = otherPaint.getTextLocales();
                sameLocales = ObjectUtils.areEqual(otherLocales, locales);

                if (sameLocales) {
                    elegant = true;
                }
            } else {
                Locale locale = thisPaint.getTextLocale();
                Locale otherLocale = otherPaint.getTextLocale();
                sameLocales = locale.equals(otherLocale);
                if (sameLocales) {
                    elegant = true;
                }
            }

            if (!elegant) {
                return false;
            }

            Typeface typeface = thisPaint.getTypeface();

            // Two null typefaces count as equal, and a null against a non-null counts as
            // different.
            if (typeface == null) {
                typeface = otherPaint.getTypeface();
                if (typeface == null) {
                    sameTypeface = true;
                }
                else {
                    sameTypeface = false;
                }
            } else {
                Typeface other2 = otherPaint.getTypeface();
                sameTypeface = typeface.equals(other2);
            }

            if (!sameTypeface) {
                return false;
            }

            TextDirectionHeuristic textDir1 = this.textDirection;
            TextDirectionHeuristic textDir2 = other.textDirection;

            // Text direction is compared by reference; the heuristics in TextDirectionHeuristics
            // are shared constants, so the same heuristic matches itself.
            if (textDir1 == textDir2) {
                return true;
            }
        }

        return false;
    }

    /**
     * Hashes elegantTextHeight as well, which equals also compares, so equal objects hash alike.
     */
    @Override
    public final int hashCode() {
        // Hashes the attributes that equals compares, except the font feature settings; leaving
        // that one out still lets equal objects hash alike.
        int sdk = Build.VERSION.SDK_INT;
        TextPaint tp = this.paint;
        int heur1 = this.breakStrategy;
        int heur2 = this.hyphenationFrequency;
        TextDirectionHeuristic textDir = this.textDirection;

        // The locale slot follows equals: a LocaleList from API 24, a single Locale below it.
        if (sdk >= 24) {
            Object[] values = new Object[11];
            values[0] = Float.valueOf(tp.getTextSize());
            values[1] = Float.valueOf(tp.getTextScaleX());
            values[2] = Float.valueOf(tp.getTextSkewX());
            values[3] = Float.valueOf(tp.getLetterSpacing());
            values[4] = Integer.valueOf(tp.getFlags());
            values[5] = tp.getTextLocales();
            values[6] = tp.getTypeface();
            values[7] = Boolean.valueOf(tp.isElegantTextHeight());
            values[8] = textDir;
            // breakStrategy and hyphenationFrequency are autoboxed into the array.
            values[9] = heur1;
            values[10] = heur2;
            return Objects.hash(values);
        }
        Object[] values = new Object[11];
        values[0] = Float.valueOf(tp.getTextSize());
        values[1] = Float.valueOf(tp.getTextScaleX());
        values[2] = Float.valueOf(tp.getTextSkewX());
        values[3] = Float.valueOf(tp.getLetterSpacing());
        values[4] = Integer.valueOf(tp.getFlags());
        values[5] = tp.getTextLocale();
        values[6] = tp.getTypeface();
        values[7] = Boolean.valueOf(tp.isElegantTextHeight());
        values[8] = textDir;
        values[9] = heur1;
        values[10] = heur2;
        return Objects.hash(values);
    }

    @Override
    public final String toString() {
        // Builds a string such as "{textSize=14.0, textScaleX=1.0, ...}"; paint flags and font
        // feature settings are not printed.
        StringBuilder sb = new StringBuilder("{");
        TextPaint tp = this.paint;
        sb.append("textSize=".concat(String.valueOf(tp.getTextSize())));
        sb.append(", textScaleX=".concat(String.valueOf(tp.getTextScaleX())));
        sb.append(", textSkewX=".concat(String.valueOf(tp.getTextSkewX())));
        sb.append(", letterSpacing=".concat(String.valueOf(tp.getLetterSpacing())));
        sb.append(", elegantTextHeight=".concat(String.valueOf(tp.isElegantTextHeight())));

        if (Build.VERSION.SDK_INT >= 24) {
            sb.append(", textLocale=".concat(String.valueOf(tp.getTextLocales())));
        }
        else {
            sb.append(", textLocale=".concat(String.valueOf(tp.getTextLocale())));
        }

        sb.append(", typeface=".concat(String.valueOf(tp.getTypeface())));

        // Variation settings are printed from API 26, although equals and hashCode do not use
        // them.
        if (Build.VERSION.SDK_INT >= 26) {
            sb.append(", variationSettings=".concat(String.valueOf(tp.getFontVariationSettings())));
        }

        sb.append(", textDir=".concat(String.valueOf(this.textDirection)));
        sb.append(", breakStrategy=".concat(String.valueOf(this.breakStrategy)));
        sb.append(", hyphenationFrequency=".concat(String.valueOf(this.hyphenationFrequency)));
        sb.append("}");
        return sb.toString();
    }
}
