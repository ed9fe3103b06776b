/*
 * Adapters between the app and Android platform APIs: a mapper from the app's colour-space keys to
 * android.graphics.ColorSpace, plus thin wrappers for notification channels, broadcast receivers,
 * menu items, scroll factors, file moves, foreground services and wallpaper colours. Every method
 * is static and keeps no state, so calls can come in any order. Most methods forward a single call
 * unchanged. Only toColorSpace, createNotificationChannel, registerReceiverCompat, moveFile and
 * toWallpaperColors decide anything, and only toColorSpace and createNotificationChannel check the
 * SDK level.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.WallpaperColors;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ColorSpace;
import android.graphics.PorterDuff;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.autofill.AutofillId;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;

public abstract class AndroidCompat {
   /**
    * Tests the key against each ColorSpaceTable entry in turn with a null-safe equality and
    * returns the platform's named space for the first match. A key that matches no entry goes on
    * to the CustomColorSpace branch. Anything else, a null key included, ends up as sRGB.
    */
   public static final ColorSpace toColorSpace(ColorSpaceKey key) {
      if (AppUtilsKt.equalsNullSafe(key, ColorSpaceTable.SRGB)) {
         return ColorSpace.get(ColorSpace.Named.SRGB);
      } else if (AppUtilsKt.equalsNullSafe(key, ColorSpaceTable.ACES)) {
         return ColorSpace.get(ColorSpace.Named.ACES);
      } else if (AppUtilsKt.equalsNullSafe(key, ColorSpaceTable.ACESCG)) {
         return ColorSpace.get(ColorSpace.Named.ACESCG);
      } else if (AppUtilsKt.equalsNullSafe(key, ColorSpaceTable.ADOBE_RGB)) {
         return ColorSpace.get(ColorSpace.Named.ADOBE_RGB);
      } else if (AppUtilsKt.equalsNullSafe(key, ColorSpaceTable.BT2020)) {
         return ColorSpace.get(ColorSpace.Named.BT2020);
      } else if (AppUtilsKt.equalsNullSafe(key, ColorSpaceTable.BT709)) {
         return ColorSpace.get(ColorSpace.Named.BT709);
      } else if (AppUtilsKt.equalsNullSafe(key, ColorSpaceTable.CIE_LAB)) {
         return ColorSpace.get(ColorSpace.Named.CIE_LAB);
      } else if (AppUtilsKt.equalsNullSafe(key, ColorSpaceTable.CIE_XYZ)) {
         return ColorSpace.get(ColorSpace.Named.CIE_XYZ);
      } else if (AppUtilsKt.equalsNullSafe(key, ColorSpaceTable.DCI_P3)) {
         return ColorSpace.get(ColorSpace.Named.DCI_P3);
      } else if (AppUtilsKt.equalsNullSafe(key, ColorSpaceTable.DISPLAY_P3)) {
         return ColorSpace.get(ColorSpace.Named.DISPLAY_P3);
      } else if (AppUtilsKt.equalsNullSafe(key, ColorSpaceTable.EXTENDED_SRGB)) {
         return ColorSpace.get(ColorSpace.Named.EXTENDED_SRGB);
      } else if (AppUtilsKt.equalsNullSafe(key, ColorSpaceTable.LINEAR_EXTENDED_SRGB)) {
         return ColorSpace.get(ColorSpace.Named.LINEAR_EXTENDED_SRGB);
      } else if (AppUtilsKt.equalsNullSafe(key, ColorSpaceTable.LINEAR_SRGB)) {
         return ColorSpace.get(ColorSpace.Named.LINEAR_SRGB);
      } else if (AppUtilsKt.equalsNullSafe(key, ColorSpaceTable.NTSC_1953)) {
         return ColorSpace.get(ColorSpace.Named.NTSC_1953);
      } else if (AppUtilsKt.equalsNullSafe(key, ColorSpaceTable.PRO_PHOTO_RGB)) {
         return ColorSpace.get(ColorSpace.Named.PRO_PHOTO_RGB);
      } else if (AppUtilsKt.equalsNullSafe(key, ColorSpaceTable.SMPTE_C)) {
         return ColorSpace.get(ColorSpace.Named.SMPTE_C);
      } else if (Build.VERSION.SDK_INT >= 34) {
         ColorSpace colorSpace = null;
         if (AppUtilsKt.equalsNullSafe(key, ColorSpaceTable.BT2020_HLG)) {
            colorSpace = ColorSpace.get(ColorSpace.Named.BT2020_HLG);
         } else if (AppUtilsKt.equalsNullSafe(key, ColorSpaceTable.BT2020_PQ)) {
            colorSpace = ColorSpace.get(ColorSpace.Named.BT2020_PQ);
         }

         if (colorSpace != null) {
            return colorSpace;
         }
      }

      // A custom key is rebuilt from its own data: its white point converted to XYZ, its
      // primaries, and either parametric transfer parameters or a pair of curve mappers.
      if (key instanceof CustomColorSpace) {
         String name = key.name;
         CustomColorSpace custom = (CustomColorSpace)key;
         float[] whitePoint = custom.whitePoint.toXyz();
         TransferFunction transferFunction = custom.transferFunction;
         ColorSpace.Rgb.TransferParameters transferParameters = null;
         if (transferFunction != null) {
            // The transfer function's gamma is passed last because the platform constructor takes
            // it (g) after a..f.
            transferParameters = new ColorSpace.Rgb.TransferParameters(
               transferFunction.scale,
               transferFunction.offset,
               transferFunction.linearSlope,
               transferFunction.threshold,
               transferFunction.extraOffset,
               transferFunction.linearOffset,
               transferFunction.gamma
            );
         }

         float[] transform = custom.transform;
         // With parametric parameters, the space is first built from the primaries and the white
         // point. That space is kept when the stored transform is unset (NaN in its first cell) or
         // equals the transform the platform derived. Otherwise the space is rebuilt from the
         // stored matrix, so an explicit matrix wins over the derived one.
         if (transferParameters != null) {
            ColorSpaceCompat.checkAvailable();
            ColorSpace.Rgb rgb = new ColorSpace.Rgb(name, custom.primaries, whitePoint, transferParameters);
            if (Float.isNaN(transform[0]) || Arrays.equals(rgb.getTransform(), transform)) {
               return rgb;
            }

            ColorSpaceCompat.checkAvailable();
            return new ColorSpace.Rgb(name, transform, transferParameters);
         } else {
            // Without transfer parameters, the OETF and EOTF mappers are each wrapped in a
            // ColorCurve, and the space is built over the key's min..max component range.
            ColorSpaceCompat.checkAvailable();
            float[] primaries = custom.primaries;
            ScaledValueMapper oetf = custom.oetf;
            ScaledValueMapper eotf = custom.eotf;
            float min = custom.min;
            float max = custom.max;
            return new ColorSpace.Rgb(name, primaries, whitePoint, new ColorCurve(0, oetf), new ColorCurve(1, eotf), min, max);
         }
      } else {
         return ColorSpace.get(ColorSpace.Named.SRGB);
      }
   }

   /**
    * Creates the channel only on SDK 26 and above, and only when no channel with this id exists
    * yet. Repeated calls therefore keep the first name, description and importance. The SDK test
    * comes first in the condition, so getNotificationChannel is never called on older releases.
    */
   public static void createNotificationChannel(Context context, String channelId, String name, String description, int importance) {
      NotificationManager notificationManager = (NotificationManager)context.getSystemService("notification");
      if (Build.VERSION.SDK_INT >= 26 && notificationManager.getNotificationChannel(channelId) == null) {
         NotificationChannel channel = new NotificationChannel(channelId, name, importance);
         channel.setDescription(description);
         notificationManager.createNotificationChannel(channel);
      }
   }

   public static Icon createAdaptiveIcon(Bitmap bitmap) {
      return Icon.createWithAdaptiveBitmap(bitmap);
   }

   public static AutofillId getAutofillId(View view) {
      return view.getAutofillId();
   }

   /**
    * This pair and the vertical pair below return the same scaled factor whether or not the Compat
    * name is called.
    */
   public static float getHorizontalScrollFactor(ViewConfiguration configuration) {
      return configuration.getScaledHorizontalScrollFactor();
   }

   public static float getHorizontalScrollFactorCompat(ViewConfiguration configuration) {
      return configuration.getScaledHorizontalScrollFactor();
   }

   public static float getVerticalScrollFactor(ViewConfiguration configuration) {
      return configuration.getScaledVerticalScrollFactor();
   }

   public static float getVerticalScrollFactorCompat(ViewConfiguration configuration) {
      return configuration.getScaledVerticalScrollFactor();
   }

   /**
    * Replaces any existing target. Only IOException is turned into false; other exceptions from
    * Files.move still propagate.
    */
   public static boolean moveFile(File source, File target) {
      try {
         Files.move(source.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
         return true;
      } catch (IOException e) {
         return false;
      }
   }

   /**
    * When the 4 bit is set and no permission is given, registration goes through ContextCompat
    * with all the flags. Otherwise only the 1 bit of flags reaches the platform. Example: flags 5
    * with a null permission goes to ContextCompat with 5, while flags 6 with permission "p"
    * reaches context.registerReceiver with 6 & 1 = 0.
    */
   public static Intent registerReceiverCompat(Context context, BroadcastReceiver receiver, IntentFilter filter, String permission, Handler handler, int flags) {
      if ((flags & 4) != 0 && permission == null) {
         return androidx.core.content.ContextCompat.registerReceiver(context, receiver, filter, null, handler, flags);
      }

      return context.registerReceiver(receiver, filter, permission, handler, flags & 1);
   }

   /**
    * Passes flags through untouched, unlike registerReceiverCompat, which masks them.
    */
   public static Intent registerReceiverLegacy(
      Context context, BroadcastReceiver receiver, IntentFilter filter, String permission, Handler handler, int flags
   ) {
      return context.registerReceiver(receiver, filter, permission, handler, flags);
   }

   /**
    * Each setMenu* method forwards to the MenuItem setter of the same meaning, with no version
    * check.
    */
   public static void setMenuAlphabeticShortcut(MenuItem item, char shortcut, int modifiers) {
      item.setAlphabeticShortcut(shortcut, modifiers);
   }

   public static void setMenuContentDescription(MenuItem item, CharSequence description) {
      item.setContentDescription(description);
   }

   public static void setMenuIconTintList(MenuItem item, ColorStateList tint) {
      item.setIconTintList(tint);
   }

   public static void setMenuIconTintMode(MenuItem item, PorterDuff.Mode mode) {
      item.setIconTintMode(mode);
   }

   public static void setMenuNumericShortcut(MenuItem item, char shortcut, int modifiers) {
      item.setNumericShortcut(shortcut, modifiers);
   }

   public static void setMenuTooltipText(MenuItem item, CharSequence tooltip) {
      item.setTooltipText(tooltip);
   }

   public static void startForegroundServiceCompat(Context context, Intent intent) {
      context.startForegroundService(intent);
   }

   /**
    * A null theme gives null. Otherwise the three colour values are converted with Color.valueOf,
    * and WallpaperColorsCompat builds the result after its availability check.
    */
   public static WallpaperColors toWallpaperColors(ThemeColors colors) {
      if (colors == null) {
         return null;
      }

      WallpaperColorsCompat.checkAvailable();
      return WallpaperColorsCompat.create(Color.valueOf(colors.primary), Color.valueOf(colors.secondary), Color.valueOf(colors.tertiary));
   }
}
