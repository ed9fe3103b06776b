/*
 * Places a box of a packed size inside a packed space using two biases, with width and x in the
 * high 32 bits and height and y in the low 32 bits.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public final class BiasAlignment implements Alignment {
    public final float horizontalBias;
    public final float verticalBias;

    public BiasAlignment(float horizontalBias, float verticalBias) {
        this.horizontalBias = horizontalBias;
        this.verticalBias = verticalBias;
    }

    public final long align(long size, long space, LayoutDirection layoutDirection) {
        // Each axis starts from the centring gap, (space - size) / 2, scaled by (1 + bias), so
        // bias -1 gives 0, bias 0 the centre and bias 1 the whole gap. Example: space width 100,
        // size width 40 and bias 0.5 give 30 * 1.5 = 45.
        float f = (((int) (space & 4294967295L)) - ((int) (size & 4294967295L))) / 2.0f;
        LayoutDirection layoutDirection2 = LayoutDirection.Ltr;
        float f2 = this.horizontalBias;
        // Any direction other than Ltr mirrors the horizontal bias, so in the example 0.5 becomes
        // -0.5 and x is 15.
        if (layoutDirection != layoutDirection2) {
            f2 *= -1.0f;
        }
        // y is masked to 32 bits so a negative value cannot sign-extend over x.
        return (((long) Math.round(((((int) (space >> 32)) - ((int) (size >> 32))) / 2.0f) * (1.0f + f2))) << 32) | (Math.round(f * (1.0f + this.verticalBias)) & 4294967295L);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BiasAlignment)) {
            return false;
        }
        BiasAlignment biasAlignment = (BiasAlignment) obj;
        if (Float.compare(this.horizontalBias, biasAlignment.horizontalBias) != 0) {
            return false;
        }
        return Float.compare(this.verticalBias, biasAlignment.verticalBias) == 0;
    }

    public final int hashCode() {
        return Float.hashCode(this.verticalBias) + (Float.hashCode(this.horizontalBias) * 31);
    }

    public final String toString() {
        return MathUtils.appendFloatAndChar(new StringBuilder("BiasAlignment(horizontalBias=").append(this.horizontalBias).append(", verticalBias="), this.verticalBias, ')');
    }
}
