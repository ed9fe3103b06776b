/*
 * Holds the animated drawing state for one leanback PagingIndicator dot: position, size, offsets,
 * alpha, and a color taken from the indicator's selected-dot color. directionSign is fixed when
 * the object is built, at 1 for left-to-right layout and -1 otherwise. reset restores the base
 * values from the indicator and then recomputes the color.
 */
package unnamed;

import android.graphics.Color;

import androidx.leanback.widget.PagingIndicator;
import androidx.leanback.widget.PagingIndicatorAccess;

public final class PagingIndicatorAnimator {
   public float alpha;
   public float baseX;
   public float baseY;
   public float baseSize;
   public final PagingIndicator indicator;
   public float directionSign;
   public float scaleFactor;
   public float offsetX;
   public float offsetY;
   public int color;

   public PagingIndicatorAnimator(PagingIndicator indicator) {
      this.indicator = indicator;
      this.scaleFactor = 1.0F;
      byte sign;
      if (!PagingIndicatorAccess.isLtr(indicator)) {
         sign = -1;
      } else {
         sign = 1;
      }

      this.directionSign = (float)sign;
   }

   public final void reset() {
      this.offsetX = 0.0F;
      this.offsetY = 0.0F;
      PagingIndicator indicator = this.indicator;
      float value = PagingIndicatorAccess.dotDiameter(indicator);
      this.baseX = value;
      value = PagingIndicatorAccess.dotRadius(indicator);
      this.baseY = value;
      // The base size is the radius times the arrow-to-background ratio; a radius of 6 with a
      // ratio of 1.5 gives 9.
      this.baseSize = value * PagingIndicatorAccess.arrowToBgRatio(indicator);
      // Alpha is reset before updateColor, so the color starts fully transparent.
      this.alpha = 0.0F;
      this.updateColor();
   }

   public final void updateColor() {
      // Alpha from 0 to 1 is mapped to 0 to 255 with rounding, so 0.5 gives 128. Only the alpha
      // changes; the RGB stays that of the selected dot.
      int alphaValue = Math.round(this.alpha * 255.0F);
      PagingIndicator indicator = this.indicator;
      this.color = Color.argb(alphaValue, Color.red(PagingIndicatorAccess.dotFgSelectColor(indicator)), Color.green(PagingIndicatorAccess.dotFgSelectColor(indicator)), Color.blue(PagingIndicatorAccess.dotFgSelectColor(indicator)));
   }
}
