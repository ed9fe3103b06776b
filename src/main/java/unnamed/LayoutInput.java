/*
 * Holds the ten values a text layout was built from and compares them as a value, so a layout kept
 * with one input can be checked against the next request. equals and hashCode use the same ten
 * fields, so any two inputs that are equal also hash equally, as hash-based caches need. The
 * fields are final and set once in the constructor; the list is stored as given.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;
import java.util.List;
import java.util.Objects;

/**
 * Everything a text layout was made from (Compose's TextLayoutInput): the text, its style, the
 * inline placeholders, the line limits, the soft-wrap and overflow settings, the density, the
 * layout direction, the font resolver and the packed constraints. TextLayoutResult keeps it to
 * tell whether a cached layout still fits; two inputs are equal when all of these are.
 */
public final class LayoutInput {
    public final StyledText text;
    public final TextStyleSpec style;
    public final List placeholders;
    public final int maxLines;
    public final boolean softWrap;
    public final int overflow;
    public final UnitConverter density;
    public final LayoutDirection layoutDirection;
    public final FontResolver fontFamilyResolver;
    /**
     * Packed width and height bounds held in one long; equals and hashCode use its raw bits, so
     * any change to any bound counts as a different input.
     */
    public final long constraints;

    public LayoutInput(StyledText text, TextStyleSpec style, List placeholders, int maxLines, boolean softWrap, int overflow,
                       UnitConverter density, LayoutDirection layoutDirection, FontResolver fontFamilyResolver, long constraints) {
        this.text = text;
        this.style = style;
        this.placeholders = placeholders;
        this.maxLines = maxLines;
        this.softWrap = softWrap;
        this.overflow = overflow;
        this.density = density;
        this.layoutDirection = layoutDirection;
        this.fontFamilyResolver = fontFamilyResolver;
        this.constraints = constraints;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LayoutInput)) {
            return false;
        }
        LayoutInput that = (LayoutInput) other;
        // Objects.equals treats two null fields as equal and one null as unequal; layoutDirection
        // is an enum, so == suffices.
        return Objects.equals(this.text, that.text)
                && Objects.equals(this.style, that.style)
                && Objects.equals(this.placeholders, that.placeholders)
                && this.maxLines == that.maxLines
                && this.softWrap == that.softWrap
                && this.overflow == that.overflow
                && Objects.equals(this.density, that.density)
                && this.layoutDirection == that.layoutDirection
                && Objects.equals(this.fontFamilyResolver, that.fontFamilyResolver)
                && this.constraints == that.constraints;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 31 before adding the next field, so field order matters; a null
        // field adds 0, and the ints maxLines and overflow are added as they are.
        int result = Objects.hashCode(this.text);
        result = result * 31 + Objects.hashCode(this.style);
        result = result * 31 + Objects.hashCode(this.placeholders);
        result = result * 31 + this.maxLines;
        result = result * 31 + Boolean.hashCode(this.softWrap);
        result = result * 31 + this.overflow;
        result = result * 31 + Objects.hashCode(this.density);
        result = result * 31 + Objects.hashCode(this.layoutDirection);
        result = result * 31 + Objects.hashCode(this.fontFamilyResolver);
        // Long.hashCode folds the high and low halves of the packed constraints together, so both
        // halves affect the result.
        result = result * 31 + Long.hashCode(this.constraints);
        return result;
    }

    @Override
    public String toString() {
        // The constraints are printed through PackedConstraints.toDebugString, not as the raw
        // long.
        return "TextLayoutInput(text=" + this.text + ", style=" + this.style + ", placeholders=" + this.placeholders
                + ", maxLines=" + this.maxLines + ", softWrap=" + this.softWrap + ", overflow=" + this.overflow
                + ", density=" + this.density + ", layoutDirection=" + this.layoutDirection
                + ", fontFamilyResolver=" + this.fontFamilyResolver + ", constraints=" + PackedConstraints.toDebugString(this.constraints) + ')';
    }
}
