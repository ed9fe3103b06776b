/*
 * A frame layout that inflates its own child layout holding an icon, a text label and a selector
 * view. The setters push values into those child views and also keep copies in fields for the
 * getters. setHighLighted switches between white bold styling and the layout's original text
 * color, and the label starts hidden.
 */
package yo.weather.ui.mp.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import unnamed.EasingBase;
import unnamed.FocusChangeHandler;

public final class WeatherTypeView extends FrameLayout {
   /**
    * The getters return these cached values, not values read back from the views; text starts
    * empty and iconResId starts at 0 until a setter runs.
    */
   public CharSequence text = "";
   public int iconResId;
   public final int defaultTextColor;

   /**
    * Toggles the selector's selected state, which is separate from the activated state that
    * setHighLighted uses.
    */
   public static final void setSelectorSelected(WeatherTypeView view, boolean value) {
      view.getSelector().setSelected(value);
   }

   private final View getSelector() {
      View findViewById = this.findViewById(2131362864);

      return findViewById;
   }

   private final ImageView get_icon() {
      View findViewById = this.findViewById(2131362372);

      return (ImageView)findViewById;
   }

   private final TextView get_text() {
      View findViewById = this.findViewById(2131362976);

      return (TextView)findViewById;
   }

   public WeatherTypeView(Context context, AttributeSet attrs) {
      super(context, attrs, 0);

      View.inflate(context, 2131558883, this);
      this.setOnFocusChangeListener(new FocusChangeHandler(this, 7));
      // Captured right after inflation, before any highlighting, so setHighLighted(false) can
      // restore the original color.
      this.defaultTextColor = this.get_text().getCurrentTextColor();
      EasingBase.setVisibleOrGone(this.get_text(), false);
   }

   public final int getIconResId() {
      return this.iconResId;
   }

   public final CharSequence getText() {
      return this.text;
   }

   public final void setHighLighted(boolean value) {
      this.getSelector().setActivated(value);
      if (value) {
         // -1 is the ARGB int 0xFFFFFFFF, opaque white, used for both the text and the icon tint.
         this.get_text().setTextColor(-1);
         this.get_text().setTypeface(Typeface.DEFAULT_BOLD);
         this.get_icon().setColorFilter(-1);
      } else {
         this.get_text().setTextColor(this.defaultTextColor);
         this.get_text().setTypeface(Typeface.DEFAULT);
         // ImageView applies this int color with SRC_ATOP; 0 is fully transparent, so the icon's
         // own colors show again.
         this.get_icon().setColorFilter(0);
      }

   }

   public final void setIconResId(int value) {
      this.get_icon().setImageResource(value);
      this.iconResId = value;
   }

   public final void setText(CharSequence value) {
      this.get_text().setText(value);
      this.text = value;
   }
}
