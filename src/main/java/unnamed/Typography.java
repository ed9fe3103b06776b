/*
 * Value object holding fifteen text styles, one per slot from displayLarge to labelSmall. The
 * constructor fills each slot from a static style of TextStyles2, read at the moment of
 * construction. equals, hashCode and toString all go over the same fifteen fields in declaration
 * order. This keeps the three consistent: equal slots give equal hashes and identical text.
 */
package unnamed;

public final class Typography {
    public final TextStyleSpec displayLarge;
    public final TextStyleSpec displayMedium;
    public final TextStyleSpec displaySmall;
    public final TextStyleSpec headlineLarge;
    public final TextStyleSpec headlineMedium;
    public final TextStyleSpec headlineSmall;
    public final TextStyleSpec titleLarge;
    public final TextStyleSpec titleMedium;
    public final TextStyleSpec titleSmall;
    public final TextStyleSpec bodyLarge;
    public final TextStyleSpec bodyMedium;
    public final TextStyleSpec bodySmall;
    public final TextStyleSpec labelLarge;
    public final TextStyleSpec labelMedium;
    public final TextStyleSpec labelSmall;

    /**
     * Each slot takes one fixed TextStyles2 field, for example buttonStyle for displayLarge and
     * dialogStyle for labelSmall. Nothing is passed in, so instances can differ only if those
     * static fields change between constructions.
     */
    public Typography() {
        this.displayLarge = TextStyles2.buttonStyle;
        this.displayMedium = TextStyles2.linkStyle;
        this.displaySmall = TextStyles2.hintStyle;
        this.headlineLarge = TextStyles2.errorStyle;
        this.headlineMedium = TextStyles2.labelStyle;
        this.headlineSmall = TextStyles2.valueStyle;
        this.titleLarge = TextStyles2.menuStyle;
        this.titleMedium = TextStyles2.toastStyle;
        this.titleSmall = TextStyles2.noteStyle;
        this.bodyLarge = TextStyles2.headerStyle;
        this.bodyMedium = TextStyles2.footerStyle;
        this.bodySmall = TextStyles2.captionStyle;
        this.labelLarge = TextStyles2.subtitleStyle;
        this.labelMedium = TextStyles2.tooltipStyle;
        this.labelSmall = TextStyles2.dialogStyle;
    }

    @Override
    public final boolean equals(final Object other) {
        // The identity shortcut makes an instance equal to itself without comparing any fields.
        if (this == other) {
            return true;
        }
        // Anything that is not a Typography, null included, is unequal. No subclass can exist
        // because the class is final.
        if (!(other instanceof Typography)) {
            return false;
        }
        final Typography that = (Typography) other;

        // Fields are compared with equalsNullSafe in declaration order, and the first mismatch
        // returns false. Two nulls in the same slot count as equal.
        if (!AppUtilsKt.equalsNullSafe(this.displayLarge, that.displayLarge)) {
            return false;
        }

        if (!AppUtilsKt.equalsNullSafe(this.displayMedium, that.displayMedium)) {
            return false;
        }

        if (!AppUtilsKt.equalsNullSafe(this.displaySmall, that.displaySmall)) {
            return false;
        }

        if (!AppUtilsKt.equalsNullSafe(this.headlineLarge, that.headlineLarge)) {
            return false;
        }

        if (!AppUtilsKt.equalsNullSafe(this.headlineMedium, that.headlineMedium)) {
            return false;
        }

        if (!AppUtilsKt.equalsNullSafe(this.headlineSmall, that.headlineSmall)) {
            return false;
        }

        if (!AppUtilsKt.equalsNullSafe(this.titleLarge, that.titleLarge)) {
            return false;
        }

        if (!AppUtilsKt.equalsNullSafe(this.titleMedium, that.titleMedium)) {
            return false;
        }

        if (!AppUtilsKt.equalsNullSafe(this.titleSmall, that.titleSmall)) {
            return false;
        }

        if (!AppUtilsKt.equalsNullSafe(this.bodyLarge, that.bodyLarge)) {
            return false;
        }

        if (!AppUtilsKt.equalsNullSafe(this.bodyMedium, that.bodyMedium)) {
            return false;
        }

        if (!AppUtilsKt.equalsNullSafe(this.bodySmall, that.bodySmall)) {
            return false;
        }

        if (!AppUtilsKt.equalsNullSafe(this.labelLarge, that.labelLarge)) {
            return false;
        }

        if (!AppUtilsKt.equalsNullSafe(this.labelMedium, that.labelMedium)) {
            return false;
        }

        if (!AppUtilsKt.equalsNullSafe(this.labelSmall, that.labelSmall)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // This is the Horner form of a base-31 polynomial. Starting from displayLarge, the running
        // value is multiplied by 31 before each following field is added. The result is
        // displayLarge·31^14 + displayMedium·31^13 + … + labelSmall; with only two fields a and b
        // it would be a·31 + b. Overflow wraps in int arithmetic. Every field is dereferenced, so
        // unlike equals this needs all fifteen to be non-null.
        int hashCode = this.displayLarge.hashCode() * 31;
        return this.labelSmall.hashCode() + ((this.labelMedium.hashCode() + ((this.labelLarge.hashCode() + ((this.bodySmall.hashCode() + ((this.bodyMedium.hashCode() + ((this.bodyLarge.hashCode() + ((this.titleSmall.hashCode() + ((this.titleMedium.hashCode() + ((this.titleLarge.hashCode() + ((this.headlineSmall.hashCode() + ((this.headlineMedium.hashCode() + ((this.headlineLarge.hashCode() + ((this.displaySmall.hashCode() + ((this.displayMedium.hashCode() + hashCode) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31);
    }

    @Override
    public final java.lang.String toString() {
        // Produces Typography(displayLarge=…, …, labelSmall=…), using each style's own toString,
        // in declaration order.
        java.lang.StringBuilder sb = new java.lang.StringBuilder("Typography(displayLarge=");
        sb.append(this.displayLarge);
        sb.append(", displayMedium=");
        sb.append(this.displayMedium);
        sb.append(",displaySmall=");
        sb.append(this.displaySmall);
        sb.append(", headlineLarge=");
        sb.append(this.headlineLarge);
        sb.append(", headlineMedium=");
        sb.append(this.headlineMedium);
        sb.append(", headlineSmall=");
        sb.append(this.headlineSmall);
        sb.append(", titleLarge=");
        sb.append(this.titleLarge);
        sb.append(", titleMedium=");
        sb.append(this.titleMedium);
        sb.append(", titleSmall=");
        sb.append(this.titleSmall);
        sb.append(", bodyLarge=");
        sb.append(this.bodyLarge);
        sb.append(", bodyMedium=");
        sb.append(this.bodyMedium);
        sb.append(", bodySmall=");
        sb.append(this.bodySmall);
        sb.append(", labelLarge=");
        sb.append(this.labelLarge);
        sb.append(", labelMedium=");
        sb.append(this.labelMedium);
        sb.append(", labelSmall=");
        sb.append(this.labelSmall);
        sb.append(')');
        return sb.toString();
    }
}
