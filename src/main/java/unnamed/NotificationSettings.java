/*
 * Keeps notification preferences in static fields and in a shared "notification" JSON node, whose
 * four boolean children are built and attached in the static initializer. doReadJson reads each
 * flag with a default, passes the old and new values to invalidateOnChange on that node before
 * storing the new one, and then settles the theme. doWriteJson writes the same keys back. Because
 * all of this state is static, every instance reads and writes the same values.
 */
package unnamed;

import android.os.Build;

import java.util.Locale;
import java.util.Map;

import yo.lib.mp.model.LicenseManager;
import yo.lib.mp.model.YoModel;

public final class NotificationSettings extends JsonTreeNode {
   public static final NotificationSettings NOTIFICATION = new NotificationSettings("notification");
   public static boolean enabled = true;
   public static boolean enableOnLockScreen = true;
   public static boolean forecastEnabled;
   public static boolean systemBlocked;
   /**
    * Landscape notifications, like the rain and temperature-leap children, default to on only when
    * StoreFeatures.isAndroid16OrNewer returns false.
    */
   public static boolean landscapeEnabled = !StoreFeatures.isAndroid16OrNewer();
   public static String theme = "default";
   public static final BooleanPreference TEMPERATURE;
   public static final BooleanPreference ALERTS;
   public static final BooleanPreference RAIN;
   public static final BooleanPreference TEMPERATURE_LEAP;

   static {
      // TEMPERATURE and ALERTS start enabled on every device, while RAIN and TEMPERATURE_LEAP
      // follow the same platform check as landscapeEnabled.
      BooleanPreference temperature = new BooleanPreference("temperature", 2);
      temperature.enabled = true;
      TEMPERATURE = temperature;
      BooleanPreference alerts = new BooleanPreference("alerts", 0);
      alerts.enabled = true;
      ALERTS = alerts;
      BooleanPreference rain = new BooleanPreference("rain", 1);
      rain.enabled = !StoreFeatures.isAndroid16OrNewer();
      RAIN = rain;
      BooleanPreference temperatureLeap = new BooleanPreference("temperature_leap", 3);
      temperatureLeap.enabled = !StoreFeatures.isAndroid16OrNewer();
      TEMPERATURE_LEAP = temperatureLeap;
      NOTIFICATION.addChild(TEMPERATURE);
      NOTIFICATION.addChild(ALERTS);
      NOTIFICATION.addChild(RAIN);
      NOTIFICATION.addChild(TEMPERATURE_LEAP);
   }

   public NotificationSettings(String name) {
      super(name);
   }

   @Override
   public void doReadJson(kotlinx.serialization.json.JsonObject json) {
      boolean enable = JsonUtils.getJsonBoolean(json, "enable", true);
      // Each flag is passed to invalidateOnChange on the shared NOTIFICATION node as old value
      // then new value, before the static field is overwritten. Assigning first would make both
      // arguments the new value.
      JsonTreeNode node = NOTIFICATION;
      node.invalidateOnChange(enabled, enable);
      enabled = enable;
      boolean lockScreen = JsonUtils.getJsonBoolean(json, "enableOnLockScreen", true);
      node.invalidateOnChange(enableOnLockScreen, lockScreen);
      enableOnLockScreen = lockScreen;
      LicenseManager licenseManager = YoModel.INSTANCE.getLicenseManager();
      // The forecast default is true only when the license manager reports the app as both free
      // and trial; in any other case, a missing key reads as false.
      boolean forecast = JsonUtils.getJsonBoolean(json, "enableForecast", licenseManager.isFree() && licenseManager.isTrial());
      node.invalidateOnChange(forecastEnabled, forecast);
      forecastEnabled = forecast;
      boolean blocked = JsonUtils.getJsonBoolean(json, "systemBlocked", false);
      node.invalidateOnChange(systemBlocked, blocked);
      systemBlocked = blocked;
      boolean landscape = JsonUtils.getJsonBoolean(json, "enableLandscapeNotifications", !StoreFeatures.isAndroid16OrNewer());
      node.invalidateOnChange(landscapeEnabled, landscape);
      landscapeEnabled = landscape;
      String themeValue = JsonUtils.getJsonStringOr(json, "theme", "default");
      // restrictedHuawei ends up true only when the lower-cased manufacturer contains the first
      // vendor string and the model contains neither "Nexus" nor "Y"; on every other device it is
      // set to false.
      boolean restrictedHuawei = true;
      String manufacturer = Build.MANUFACTURER.toLowerCase(Locale.ROOT);
      String vendor = "Huawei".toLowerCase(Locale.ROOT);
      if (SerialNames.contains(manufacturer, vendor)) {
         String model = Build.MODEL;
         if (SerialNames.contains(model, "Nexus") || SerialNames.contains(model, "Y")) {
            restrictedHuawei = false;
         }
      } else {
         restrictedHuawei = false;
      }

      // The results of these vendor checks are not used
      if ((!DisplayState.dirty || Build.VERSION.SDK_INT >= 28) && !restrictedHuawei) {
         manufacturer = Build.MANUFACTURER.toLowerCase(Locale.ROOT);
         vendor = "Letv".toLowerCase(Locale.ROOT);
         if (!SerialNames.contains(manufacturer, vendor)) {
            manufacturer = Build.MANUFACTURER.toLowerCase(Locale.ROOT);
            vendor = "Coolpad".toLowerCase(Locale.ROOT);
            if (!SerialNames.contains(manufacturer, vendor)) {
               manufacturer = Build.MANUFACTURER.toLowerCase(Locale.ROOT);
               vendor = "asus".toLowerCase(Locale.ROOT);
               if (!SerialNames.contains(manufacturer, vendor)) {
                  manufacturer = Build.MANUFACTURER.toLowerCase(Locale.ROOT);
                  vendor = "LeMobile".toLowerCase(Locale.ROOT);
                  if (!SerialNames.contains(manufacturer, vendor)) {
                     manufacturer = Build.MANUFACTURER.toLowerCase(Locale.ROOT);
                     vendor = "nubia".toLowerCase(Locale.ROOT);
                     SerialNames.contains(manufacturer, vendor);
                  }
               }
            }
         }
      }

      // The theme read from JSON is kept only below SDK 29; from SDK 29 up, the theme is forced to
      // "default" whatever the JSON holds.
      theme = Build.VERSION.SDK_INT < 29 ? themeValue : "default";
   }

   @Override
   public void doWriteJson(Map json) {
      // enable, enableOnLockScreen and enableLandscapeNotifications go through putBooleanIfChanged
      // with the same defaults doReadJson applies, so the two methods stay in step. The forecast
      // flag, the systemBlocked flag and the theme use plain puts.
      JsonUtils.putBooleanIfChanged(json, "enable", enabled, true);
      JsonUtils.putBooleanIfChanged(json, "enableOnLockScreen", enableOnLockScreen, true);
      JsonUtils.putBoolean(json, "enableForecast", forecastEnabled);
      JsonUtils.putBoolean(json, "systemBlocked", systemBlocked);
      JsonUtils.putBooleanIfChanged(json, "enableLandscapeNotifications", landscapeEnabled, !StoreFeatures.isAndroid16OrNewer());
      JsonUtils.putString(json, "theme", theme);
   }
}
