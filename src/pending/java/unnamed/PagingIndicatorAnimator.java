package unnamed;

import android.graphics.Color;

import androidx.leanback.widget.PagingIndicator;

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

   /**
    * Sign flips horizontal offsets for right to left layouts.
    */
   public PagingIndicatorAnimator(PagingIndicator indicator) {
      this.indicator = indicator;
      this.scaleFactor = 1.0F;
      byte sign;
      if (!indicator.mIsLtr) {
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
      float value = indicator.mDotDiameter;
      this.baseX = value;
      value = indicator.mDotRadius;
      this.baseY = value;
      this.baseSize = value * indicator.mArrowToBgRatio;
      this.alpha = 0.0F;
      this.updateColor();
   }

   public final void updateColor() {
      // Alpha 0 to 1 maps to 0 to 255; reset sets it to 0, making the selected dot colour
      // transparent.
      int alphaValue = Math.round(this.alpha * 255.0F);
      PagingIndicator indicator = this.indicator;
      this.color = Color.argb(alphaValue, Color.red(indicator.mDotFgSelectColor), Color.green(indicator.mDotFgSelectColor), Color.blue(indicator.mDotFgSelectColor));
   }
}
