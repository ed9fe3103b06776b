/*
 * Immutable paragraph style with value semantics over nine fields. Packed values such as
 * alignment, direction, line break and hyphens are ints, and the line height is a packed TextUnit
 * long. equals and hashCode cover every field, and toString prints each packed value through its
 * describe helper. merge combines this style with another, and the constructor rejects a negative,
 * specified line height.
 */
package unnamed;

public final class ParagraphStyle implements VerbatimTtsAnnotationBase {
    public final int textAlign;
    public final int textDirection;
    /**
     * Packed TextUnit; compared through TextUnit.equalsImpl0 and printed through
     * TextUnit.toStringImpl, not as a raw number.
     */
    public final long lineHeight;
    public final TextIndent textIndent;
    public final PlatformParagraphOptions platformStyle;
    public final LineHeightStyle lineHeightStyle;
    public final int lineBreak;
    public final int hyphens;
    public final TextMotion textMotion;

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof ParagraphStyle) {
            final ParagraphStyle paragraphStyle;
            paragraphStyle = (ParagraphStyle)o;
            // Object fields are compared with null-safe equality, so two styles with null in the
            // same field are equal in that field.
            return this.textAlign == paragraphStyle.textAlign
                    && this.textDirection == paragraphStyle.textDirection
                    && TextUnit.equalsImpl0(this.lineHeight, paragraphStyle.lineHeight)
                    && KotlinHelpers.areEqual(this.textIndent, paragraphStyle.textIndent)
                    && KotlinHelpers.areEqual(this.platformStyle, paragraphStyle.platformStyle)
                    && KotlinHelpers.areEqual(this.lineHeightStyle, paragraphStyle.lineHeightStyle)
                    && this.lineBreak == paragraphStyle.lineBreak
                    && this.hyphens == paragraphStyle.hyphens
                    && KotlinHelpers.areEqual(this.textMotion, paragraphStyle.textMotion);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each field is folded in with multiplier 31 in the same order as equals; a null object
        // field contributes 0.
        int result = (this.textAlign * 31 + this.textDirection) * 31;
        result = (Long.hashCode(this.lineHeight) + result) * 31;
        result = (result + (this.textIndent != null ? this.textIndent.hashCode() : 0)) * 31;
        result = (result + (this.platformStyle != null ? this.platformStyle.hashCode() : 0)) * 31;
        result = (((result + (this.lineHeightStyle != null ? this.lineHeightStyle.hashCode() : 0)) * 31 + this.lineBreak) * 31 + this.hyphens) * 31;
        return result + (this.textMotion != null ? this.textMotion.hashCode() : 0);
    }

    public final String toString() {
        return "ParagraphStyle(textAlign=" + TextAlignValue.describe(this.textAlign) + ", textDirection=" + TextDirection.describe(this.textDirection) + ", lineHeight=" + TextUnit.toStringImpl(this.lineHeight) + ", textIndent=" + this.textIndent + ", platformStyle=" + this.platformStyle + ", lineHeightStyle=" + this.lineHeightStyle + ", lineBreak=" + LineBreak.describe(this.lineBreak) + ", hyphens=" + Hyphens.describe(this.hyphens) + ", textMotion=" + this.textMotion + ')';
    }

    public final ParagraphStyle merge(final ParagraphStyle paragraphStyle) {
        // A null argument leaves this style unchanged and returns the same instance.
        if (paragraphStyle == null) {
            return this;
        }
        // Every field of the argument is passed to fastMerge together with this style, which
        // builds the result.
        return ParagraphStyleKt.fastMerge(this, paragraphStyle.textAlign, paragraphStyle.textDirection, paragraphStyle.lineHeight, paragraphStyle.textIndent, paragraphStyle.platformStyle, paragraphStyle.lineHeightStyle, paragraphStyle.lineBreak, paragraphStyle.hyphens, paragraphStyle.textMotion);
    }

    public ParagraphStyle(final int textAlign, final int textDirection, final long lineHeight, final TextIndent textIndent, final PlatformParagraphOptions platformStyle, final LineHeightStyle lineHeightStyle, final int lineBreak, final int hyphens, final TextMotion textMotion) {
        this.textAlign = textAlign;
        this.textDirection = textDirection;
        this.lineHeight = lineHeight;
        this.textIndent = textIndent;
        this.platformStyle = platformStyle;
        this.lineHeightStyle = lineHeightStyle;
        this.lineBreak = lineBreak;
        this.hyphens = hyphens;
        this.textMotion = textMotion;
        TextUnitType[] units;
        units = TextUnit.UNIT_SCALES;
        // The check runs after all fields are assigned. UNSPECIFIED or any value of 0 or more
        // passes; a value of -1 throws with the message lineHeight can't be negative (-1.0).
        if (TextUnit.equalsImpl0(lineHeight, TextUnit.UNSPECIFIED) || (TextUnit.getValue(lineHeight) >= 0.0f)) {
            return;
        }
        ComposeChecks.throwIllegalArgument("lineHeight can't be negative (" + TextUnit.getValue(lineHeight) + ')');
    }
}
