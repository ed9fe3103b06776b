/*
 * Horizontal alignment that turns a bias from -1 (start) to 1 (end) into a pixel offset within the
 * free space, mirrored for right-to-left layouts.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public final class HorizontalBias implements HorizontalAlignment {

  public final float bias;

  public HorizontalBias(float f) {
    this.bias = f;
  }

  /**
   * The offset is (bias + 1) times half the free space. With sizes 100 and 300, bias 0 gives 100
   * and bias 1 gives 200; under right-to-left, bias 1 gives 0.
   */
  public final int resolveOffset(int i, int i2, LayoutDirection layoutDirection) {
    if (layoutDirection != LayoutDirection.Ltr) {
      return Math.round((this.bias * -1.0f + 1.0f) * ((i2 - i) / 2.0f));
    }
    return Math.round((this.bias + 1.0f) * ((i2 - i) / 2.0f));
  }

  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof HorizontalBias)) {
      return false;
    }
    return Float.compare(this.bias, ((HorizontalBias) obj).bias) == 0;
  }

  public final int hashCode() {
    return Float.floatToIntBits(this.bias);
  }

  public final String toString() {
    StringBuilder sb = new StringBuilder("Horizontal(bias=");
    return MathUtils.appendFloatAndChar(sb, this.bias, ')');
  }
}
