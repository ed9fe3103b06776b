/*
 * RecyclerLayoutParams subclass adding margin and gravity int fields. Every constructor only
 * forwards to the matching super constructor, so the added fields start at zero, even when copying
 * another params object.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class WeatherLayoutParams extends RecyclerLayoutParams {
   public int marginBottom;
   public int marginEnd;
   public int gravityX;
   public int marginTop;
   public int marginStart;
   public int gravityY;

   public WeatherLayoutParams(int width, int height) {
      super(width, height);
   }

   public WeatherLayoutParams(ViewGroup.LayoutParams source) {
      super(source);
   }

   public WeatherLayoutParams(ViewGroup.MarginLayoutParams source) {
      super(source);
   }

   public WeatherLayoutParams(RecyclerLayoutParams source) {
      super(source);
   }

   public WeatherLayoutParams(Context context, AttributeSet attrs) {
      super(context, attrs);
   }
}
