/*
 * Text span that changes a TextPaint's font. Kind 0 applies value as a font-feature-settings
 * string, and any other kind applies it as a Typeface. Both updateDrawState and updateMeasureState
 * make the same change, so measured widths match what is drawn.
 */
package unnamed;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class FontSpan extends MetricAffectingSpan {

   public final int kind;
   /**
    * Cast according to kind on every callback. A value whose type does not match kind fails with
    * ClassCastException while text is measured or drawn.
    */
   public final Object value;

   public FontSpan(Object value, int kind) {
      super();
      this.kind = kind;
      this.value = value;
   }

   @Override
   public final void updateDrawState(TextPaint paint) {
      int i = this.kind;
      Object value = this.value;
      switch(i) {
         case 0:
            String featureSettings = (String) value;
            paint.setFontFeatureSettings(featureSettings);
            return;
         default:
            Typeface tf = (Typeface) value;
            paint.setTypeface(tf);
      }
   }

   @Override
   public final void updateMeasureState(TextPaint paint) {
      int i = this.kind;
      Object value = this.value;
      switch(i) {
         case 0:
            String featureSettings = (String) value;
            paint.setFontFeatureSettings(featureSettings);
            return;
         default:
            Typeface tf = (Typeface) value;
            paint.setTypeface(tf);
      }
   }
}
