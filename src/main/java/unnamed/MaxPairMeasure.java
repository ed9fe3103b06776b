/*
 * Combines two LayoutMeasurer instances so that each minimum width or height query returns the
 * larger of their two answers, which is a size that satisfies both. The pair is ordered: equals
 * and hashCode compare first with first and second with second, so swapping the constructor
 * arguments gives an unequal object.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public final class MaxPairMeasure implements LayoutMeasurer {
    public final LayoutMeasurer first;
    public final LayoutMeasurer second;

    public MaxPairMeasure(LayoutMeasurer measureScheme, LayoutMeasurer measureScheme2) {

        this.first = measureScheme;
        this.second = measureScheme2;
    }

    @Override // unnamed.LayoutMeasurer
    public final int getMinWidth(UnitConverter converter) {
        // For minimum widths of 40 and 60, the result is 60.
        return Math.max(this.first.getMinWidth(converter), this.second.getMinWidth(converter));
    }

    @Override // unnamed.LayoutMeasurer
    public final int getMinWidthFor(UnitConverter measureDensityConverter, LayoutDirection layoutDirection) {
        return Math.max(this.first.getMinWidthFor(measureDensityConverter, layoutDirection), this.second.getMinWidthFor(measureDensityConverter, layoutDirection));
    }

    @Override // unnamed.LayoutMeasurer
    public final int getMinHeight(UnitConverter measureDensityConverter) {
        return Math.max(this.first.getMinHeight(measureDensityConverter), this.second.getMinHeight(measureDensityConverter));
    }

    @Override // unnamed.LayoutMeasurer
    public final int getMinHeightFor(UnitConverter measureDensityConverter, LayoutDirection layoutDirection) {
        return Math.max(this.first.getMinHeightFor(measureDensityConverter, layoutDirection), this.second.getMinHeightFor(measureDensityConverter, layoutDirection));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MaxPairMeasure)) {
            return false;
        }
        MaxPairMeasure maxPairMeasure = (MaxPairMeasure) obj;
        return Checks.equalsNullSafe(maxPairMeasure.first, this.first) && Checks.equalsNullSafe(maxPairMeasure.second, this.second);
    }

    @Override
    public final int hashCode() {
        // Computed as 31 * first.hashCode() + second.hashCode(); both fields must be non-null
        // here.
        return this.second.hashCode() + (this.first.hashCode() * 31);
    }

    @Override
    public final String toString() {
        // Prints both parts joined by the union sign, for example (A ∪ B).
        return "(" + this.first + " \u222a " + this.second + ")";
    }
}
