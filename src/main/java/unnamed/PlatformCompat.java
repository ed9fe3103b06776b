/*
 * Static pass-throughs to Android framework calls for storage contexts, locales, HTML text,
 * pointer icons, user unlock state and drag-and-drop permissions. The class is abstract and holds
 * no state, so it is used only through its static methods.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.icu.text.DecimalFormatSymbols;
import android.os.LocaleList;
import android.os.UserManager;
import android.text.Html;
import android.text.Spanned;
import android.view.DragAndDropPermissions;
import android.view.DragEvent;
import android.view.PointerIcon;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public abstract class PlatformCompat {

   public static Context createDeviceProtectedStorageContext(Context context) {
      return context.createDeviceProtectedStorageContext();
   }

   public static LocaleList createLocaleList(Locale... locales) {
      return new LocaleList(locales);
   }

   public static Spanned fromHtml(String text) {
      return Html.fromHtml(text, 63);
   }

   public static File getDataDir(Context context) {
      return context.getDataDir();
   }

   public static LocaleList getDefaultLocales() {
      return LocaleList.getDefault();
   }

   public static DecimalFormatSymbols getDecimalFormatSymbols(Locale locale) {
      return DecimalFormatSymbols.getInstance(locale);
   }

   public static LocaleList getLocales(Configuration configuration) {
      return configuration.getLocales();
   }

   public static PointerIcon getSystemPointerIcon(Context context) {
      return PointerIcon.getSystemIcon(context, 1002);
   }

   public static boolean isDeviceProtectedStorage(Context context) {
      return context.isDeviceProtectedStorage();
   }

   public static boolean isUserUnlocked(Context context) {
      // Uses the Class-typed getSystemService and dereferences the result directly, so a missing
      // UserManager throws NullPointerException.
      return context.getSystemService(UserManager.class).isUserUnlocked();
   }

   public static DragAndDropPermissions requestDragAndDropPermissions(Activity activity, DragEvent dragEvent) {
      return activity.requestDragAndDropPermissions(dragEvent);
   }

   public static void setLocales(Configuration configuration, androidx.core.os.LocaleListCompat locales) {
      // unwrap() returns the platform object, which is cast here to the LocaleList that
      // Configuration expects.
      Object value = locales.unwrap();
      configuration.setLocales((LocaleList) value);
   }

   public static void setTextLocales(android.widget.TextView textView, LocaleListHolder localeList) {
      // Collects each entry's locale in list order. An empty holder yields an empty LocaleList.
      ArrayList list = new ArrayList<>(localeList.items.size());
      for (LocaleEntry entry : (List<LocaleEntry>) localeList.items) {
         list.add(entry.locale);
      }
      Locale[] locales = (Locale[]) list.toArray(new Locale[0]);
      Locale[] copy = Arrays.copyOf(locales, locales.length);
      textView.setTextLocales(new LocaleList(copy));
   }
}
