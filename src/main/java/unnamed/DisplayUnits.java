package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import android.util.TypedValue;

/**
 * dp/px conversions with the context's display metrics (moved here from the ViewBridge grab bag,
 * which keeps same-named delegates).
 */
public final class DisplayUnits {
    private DisplayUnits() {
    }

    public static float dpToPxFloat(Context context, float dp) {
       return TypedValue.applyDimension(1, dp, context.getResources().getDisplayMetrics());
    }

    public static int dpToPx(Context context, int dp) {
       return Math.round(TypedValue.applyDimension(1, dp, context.getResources().getDisplayMetrics()));
    }

    public static int dpToPxAtLeastOne(Context context, float dp) {
       float px = TypedValue.applyDimension(1, dp, context.getResources().getDisplayMetrics());
       int pxInt = (int) (px + 0.5);
       // Any positive dp maps to at least one pixel, so 0.1dp gives 1 instead of 0.
       if (pxInt == 0 && px > 0.0F) {
          return 1;
       }

       return pxInt;
    }

    public static int pxToDp(Context context, int px) {
       // Half a pixel is taken off before dividing; at density 2, 3px gives round(1.25) = 1dp.
       return Math.round((px - 0.5F) / context.getResources().getDisplayMetrics().density);
    }

    /** The display's real size in pixels {width, height} (moved here from CrashReporter, which delegates). */
    public static int[] getRealScreenSize(Context context) {
       DisplayMetrics metrics = new DisplayMetrics();
       int[] size = new int[2];
       Point point = new Point();
       Display display = ((WindowManager) context.getSystemService("window")).getDefaultDisplay();
       display.getMetrics(metrics);
       display.getRealSize(point);
       size[0] = point.x;
       size[1] = point.y;
       return size;
    }
}
