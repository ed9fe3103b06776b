/*
 * Holds five corner shapes, extraSmall through extraLarge, taken from fixed presets in that order.
 * It provides field-wise equality, hashing and a text form.
 */
package unnamed;

public final class Shapes {
    public final CornerShape extraLarge;
    public final CornerShape extraSmall;
    public final CornerShape large;
    public final CornerShape medium;
    public final CornerShape small;

    public Shapes() {
        CornerShape extraSmall = Presets.presetA;
        CornerShape small = Presets.presetB;
        CornerShape medium = Presets.presetC;
        CornerShape large = Presets.presetD;
        CornerShape extraLarge = Presets.presetE;
        this.extraSmall = extraSmall;
        this.small = small;
        this.medium = medium;
        this.large = large;
        this.extraLarge = extraLarge;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Shapes)) return false;
        Shapes that = (Shapes) other;
        // Compares the fields in size order with a null-tolerant helper and stops at the first
        // mismatch.
        if (!AppUtilsKt.equalsNullSafe(this.extraSmall, that.extraSmall)) return false;
        if (!AppUtilsKt.equalsNullSafe(this.small, that.small)) return false;
        if (!AppUtilsKt.equalsNullSafe(this.medium, that.medium)) return false;
        if (!AppUtilsKt.equalsNullSafe(this.large, that.large)) return false;
        return AppUtilsKt.equalsNullSafe(this.extraLarge, that.extraLarge);
    }

    @Override
    public final int hashCode() {
        // A 31-multiplier chain in field order: ((((extraSmall·31 + small)·31 + medium)·31 +
        // large)·31 + extraLarge).
        return this.extraLarge.hashCode() + ((this.large.hashCode() + ((this.medium.hashCode() + ((this.small.hashCode() + (this.extraSmall.hashCode() * 31)) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "Shapes(extraSmall=" + this.extraSmall + ", small=" + this.small + ", medium=" + this.medium + ", large=" + this.large + ", extraLarge=" + this.extraLarge + ")";
    }
}
