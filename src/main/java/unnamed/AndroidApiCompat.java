/*
 * Static forwarders to single Android framework calls: each method passes its argument straight to
 * one platform method and returns that result unchanged, with no version checks or fallbacks of
 * its own. The class is abstract and has no instance members, so it is used only through these
 * static methods.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Picture;
import android.graphics.drawable.Icon;
import android.icu.text.DecimalFormatSymbols;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.PrecomputedText;
import android.view.DisplayCutout;
import android.view.ViewConfiguration;
import android.widget.TextView;

import java.util.List;
import java.util.concurrent.Executor;

public abstract class AndroidApiCompat {
   /**
    * Handler.createAsync builds a handler on the given looper whose messages are asynchronous, so
    * synchronization barriers do not hold them back.
    */
   public static Handler createAsyncHandler(Looper looper) {
      return Handler.createAsync(looper);
   }

   /**
    * Same call as createAsyncHandler; both return an asynchronous handler for the looper.
    */
   public static Handler createAsyncHandlerCompat(Looper looper) {
      return Handler.createAsync(looper);
   }

   public static Bitmap createPictureBitmap(Picture picture) {
      return Bitmap.createBitmap(picture);
   }

   /**
    * Returns the platform's list of Rect bounds, one per cutout area, as a raw List.
    */
   public static List getCutoutBoundingRects(DisplayCutout cutout) {
      return cutout.getBoundingRects();
   }

   public static String[] getDigitStrings(DecimalFormatSymbols symbols) {
      return symbols.getDigitStrings();
   }

   /**
    * The long version code combines the major version code with the regular version code.
    */
   public static long getLongVersionCode(PackageInfo info) {
      return info.getLongVersionCode();
   }

   public static Executor getMainExecutor(Context context) {
      return context.getMainExecutor();
   }

   public static int getSafeInsetBottom(DisplayCutout cutout) {
      return cutout.getSafeInsetBottom();
   }

   public static int getSafeInsetLeft(DisplayCutout cutout) {
      return cutout.getSafeInsetLeft();
   }

   public static int getSafeInsetRight(DisplayCutout cutout) {
      return cutout.getSafeInsetRight();
   }

   public static int getSafeInsetTop(DisplayCutout cutout) {
      return cutout.getSafeInsetTop();
   }

   public static int getScaledHoverSlop(ViewConfiguration configuration) {
      return configuration.getScaledHoverSlop();
   }

   public static PrecomputedText.Params getTextMetricsParams(android.widget.TextView holder) {
      return holder.getTextMetricsParams();
   }

   public static boolean shouldShowMenuShortcuts(ViewConfiguration configuration) {
      return configuration.shouldShowMenuShortcutsWhenKeyboardPresent();
   }

   /**
    * The four icon getters take Object and cast it to Icon, so a non-Icon argument throws
    * ClassCastException.
    */
   public static int getIconType(Object icon) {
      return ((Icon) icon).getType();
   }

   public static int getIconResId(Object icon) {
      return ((Icon) icon).getResId();
   }

   public static String getIconResPackage(Object icon) {
      return ((Icon) icon).getResPackage();
   }

   public static Uri getIconUri(Object icon) {
      return ((Icon) icon).getUri();
   }

   public static void setFirstBaselineToTopHeight(TextView view, int height) {
      view.setFirstBaselineToTopHeight(height);
   }
}
