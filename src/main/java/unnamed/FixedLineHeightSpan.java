/*
 * Line-height span that sets each line's ascent-to-descent height to the ceiling of lineHeight,
 * keeping descent's share of the font's original height.
 */
package unnamed;

import android.graphics.Paint;
import android.text.style.LineHeightSpan;

public final class FixedLineHeightSpan implements LineHeightSpan {
  public final float lineHeight;

  public FixedLineHeightSpan(float f) {
    this.lineHeight = f;
  }

  @Override
  public final void chooseHeight(CharSequence charSequence, int i, int i2, int i3, int i4, Paint.FontMetricsInt fontMetricsInt) {
    int i5 = fontMetricsInt.descent - fontMetricsInt.ascent;
    // A zero or negative font height is left untouched and is never used as a divisor.
    if (i5 <= 0) {
      return;
    }
    int ceil = (int) (float) Math.ceil(this.lineHeight);
    // Example: lineHeight 20.4, ascent -16, descent 4 gives ceil 21, descent ceil(4 * 21 / 20) =
    // 5, ascent 5 - 21 = -16.
    int ceil2 = (int) Math.ceil((double) fontMetricsInt.descent * (ceil * 1.0f / i5));
    fontMetricsInt.descent = ceil2;
    fontMetricsInt.ascent = ceil2 - ceil;
  }
}
