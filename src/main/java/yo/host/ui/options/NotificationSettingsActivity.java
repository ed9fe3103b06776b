/*
 * Runs the notification settings screen. setupPreferences inflates the XML and sets translated
 * titles. onStart copies the static NotificationSettings values into the switches and theme list,
 * then calls refreshNotificationState. That method checks whether notifications are allowed
 * app-wide and per channel, shows AlertPreference banners for blocked ones and disables the
 * affected switches. Every switch click, theme change and onPause calls saveSettings. It writes
 * each control back into NotificationSettings through invalidateOnChange(old, new) and saves the
 * options. permissionHelper receives permission results and is cleared in onDestroy.
 */
package yo.host.ui.options;

import android.os.Build;
import android.os.Bundle;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceScreen;
import androidx.preference.SwitchPreferenceCompat;
import androidx.preference.TwoStatePreference;

import java.util.HashMap;
import java.util.Iterator;

import unnamed.BooleanPreference;
import unnamed.JsonTreeNode;
import unnamed.MultiPanelController;
import unnamed.NotificationSettings;
import unnamed.AuthorLandscapeState;
import unnamed.SwitchTask;
import unnamed.LocaleManager;
import unnamed.BasePreferenceFragment;
import unnamed.MultiActionLambda2;
import unnamed.BaseToolbarActivity;
import unnamed.ThrowHelpers;
import unnamed.ConfigStore;
import unnamed.MemoryUtils;

import yo.app.R;
import yo.lib.mp.model.YoModel;

public final class NotificationSettingsActivity extends BaseToolbarActivity {
   @Override
   public final Fragment createFragment() {
      return new NotificationSettingsActivity.NotificationSettingsFragment();
   }

   public static final class NotificationSettingsFragment extends BasePreferenceFragment {
      // the "View" section is only shown before Android 10
      public final boolean legacyAndroid = Build.VERSION.SDK_INT < 29;
      /**
       * The keys are the ids passed to MemoryUtils.isChannelEnabled. Each value is a switch key
       * and also the suffix of its banner key, so "alert_" plus "umbrella" names the banner for
       * "warnings".
       */
      public final HashMap<String, String> alertPreferenceKeys;
      /**
       * Only results whose request code has a pending callback here are forwarded to it.
       */
      public final MultiPanelController permissionHelper;
      public final PostNotificationPermissionCallback changeListener;

      public NotificationSettingsFragment() {
         // notification channel id -> preference key
         HashMap<String, String> keys = new HashMap<>();
         keys.put("prima", "show");
         keys.put("alerts", "alerts");
         keys.put("warnings", "umbrella");
         keys.put("temperature_notification", "temperature_leap");
         keys.put("landscapes", "enable_landscape_notification");
         this.alertPreferenceKeys = keys;
         this.permissionHelper = new MultiPanelController(this);
         this.changeListener = new PostNotificationPermissionCallback(this);
      }

      @Override
      public final boolean onPreferenceChange(Preference preference, Object newValue) {
         // Only the theme list is handled. The value is applied before saveSettings because
         // saveSettings reads getValue(). The summary is then switched to the chosen entry's
         // label.
         if (preference instanceof ListPreference) {
            ListPreference listPreference = (ListPreference) preference;
            listPreference.setValue((String) newValue);
            listPreference.setSummary(listPreference.getEntry());
            this.saveSettings();
         }

         // Every change is accepted, list or not.
         return true;
      }

      @Override
      public final boolean onPreferenceClick(Preference preference) {
         // The master "show" switch enables or disables the three sub-switches. The preference
         // library toggles a two-state preference before calling its click listener, so
         // isChecked() here is the new state.
         if ("show".equalsIgnoreCase(preference.getKey())) {
            this.setSubPreferencesEnabled(((SwitchPreferenceCompat) preference).isChecked());
         }

         // Every click saves at once instead of waiting for onPause.
         this.saveSettings();
         return true;
      }

      @Override
      public final void setupPreferences(Bundle savedInstanceState) {
         this.addPreferencesFromResource(R.xml.notification_settings);
         // This is called right after inflating, so banners and enabled states are set before the
         // values are loaded in onStart. onStart then calls it again.
         this.refreshNotificationState();
         PreferenceScreen screen = (PreferenceScreen) this.findPreference("root");
         Preference prima = this.findPreference("show");
         prima.setTitle(LocaleManager.translate("Ongoing notification"));
         int sdkInt = Build.VERSION.SDK_INT;
         if (sdkInt >= 26) {
            prima.setSummary(LocaleManager.translate("Temperature in Status Bar"));
         }

         Preference forecast = this.findPreference("show_forecast");
         forecast.setTitle(LocaleManager.translate("Weather forecast"));
         // On a free license only the summary changes; the switch stays usable here.
         if (YoModel.INSTANCE.getLicenseManager().isFree()) {
            forecast.setSummary(LocaleManager.translate("Available in Full Version"));
         }

         Preference lockScreenNotification = this.findPreference("show_on_lock_screen");
         lockScreenNotification.setTitle(LocaleManager.translate("Show on Lock Screen"));
         Preference temperatureStatusBar = this.findPreference("show_temperature_in_status_bar");
         temperatureStatusBar.setTitle(LocaleManager.translate("Temperature in Status Bar"));
         temperatureStatusBar.setSummary(LocaleManager.translate("Show temperature for \"Home\" location"));
         // on API 26+ the separate status bar switch is removed from its group
         if (sdkInt >= 26) {
            PreferenceGroup group = temperatureStatusBar.getParent();
            // A missing parent goes to ThrowHelpers, and the return skips the rest of setup.
            if (group == null) {
               ThrowHelpers.throwIllegalState("Required value was null.");
               return;
            }
            group.removePreference(temperatureStatusBar);
         }

         Preference warnings = this.findPreference("warnings");
         warnings.setTitle(LocaleManager.translate("Warnings"));
         Preference alerts = this.findPreference("alerts");
         alerts.setTitle(LocaleManager.translate("Severe weather"));
         alerts.setSummary(LocaleManager.translate("Hurricane, flood, earthquake and so on"));
         Preference rain = this.findPreference("umbrella");
         rain.setTitle(LocaleManager.translate("Umbrella reminder"));
         rain.setSummary(LocaleManager.translate("Rain warning in the morning"));
         Preference temperatureLeap = this.findPreference("temperature_leap");
         temperatureLeap.setTitle(LocaleManager.translate("Sudden warming or cooling"));
         Preference landscapeEnabled = this.findPreference("enable_landscape_notification");
         landscapeEnabled.setTitle(LocaleManager.translate("New landscapes added"));
         Preference view = this.findPreference("view");
         view.setTitle(LocaleManager.translate("View"));
         boolean legacy = this.legacyAndroid;
         // The "view" group and the theme list share the same visibility: shown only below API 29.
         view.setVisible(legacy);
         ListPreference theme = (ListPreference) this.findPreference("theme");
         theme.setTitle(LocaleManager.translate("Theme"));
         theme.setEntries(new CharSequence[]{LocaleManager.translate("Default"), LocaleManager.translate("Day"), LocaleManager.translate("Night")});
         theme.setDialogTitle(LocaleManager.translate("Theme"));
         // The default comes from the currently stored theme, so resetting the list shows the
         // saved choice.
         theme.setDefaultValue(NotificationSettings.theme);
         theme.setVisible(legacy);
      }

      /**
       * For each setting, the old stored value is read and passed to invalidateOnChange before the
       * new value is assigned; doing it in the other order would pass two equal values. All
       * switches except "show" are checked for null, because the status-bar switch is removed on
       * API 26 and above.
       */
      public final void saveSettings() {
         Preference item = this.findPreference("show");
         boolean enabled = ((SwitchPreferenceCompat) item).isChecked();
         JsonTreeNode notification = NotificationSettings.NOTIFICATION;
         notification.invalidateOnChange(Boolean.valueOf(NotificationSettings.enabled), Boolean.valueOf(enabled));
         NotificationSettings.enabled = enabled;
         // The config store may be null. When it is present, the service state is updated on every
         // save, even if nothing changed.
         ConfigStore configStore = AuthorLandscapeState.configStore;
         if (configStore != null) {
            configStore.updateServiceState("options", true);
         }

         TwoStatePreference lockScreen = (SwitchPreferenceCompat) this.findPreference("show_on_lock_screen");
         if (lockScreen != null) {
            boolean checked = lockScreen.isChecked();
            notification.invalidateOnChange(Boolean.valueOf(NotificationSettings.enableOnLockScreen), Boolean.valueOf(checked));
            NotificationSettings.enableOnLockScreen = checked;
         }

         TwoStatePreference alerts = (SwitchPreferenceCompat) this.findPreference("alerts");
         if (alerts != null) {
            BooleanPreference setting = NotificationSettings.ALERTS;
            boolean checked = alerts.isChecked();
            setting.invalidateOnChange(Boolean.valueOf(setting.enabled), Boolean.valueOf(checked));
            setting.enabled = checked;
         }

         TwoStatePreference umbrella = (SwitchPreferenceCompat) this.findPreference("umbrella");
         if (umbrella != null) {
            BooleanPreference setting = NotificationSettings.RAIN;
            boolean checked = umbrella.isChecked();
            setting.invalidateOnChange(Boolean.valueOf(setting.enabled), Boolean.valueOf(checked));
            setting.enabled = checked;
         }

         TwoStatePreference temperatureLeap = (SwitchPreferenceCompat) this.findPreference("temperature_leap");
         if (temperatureLeap != null) {
            BooleanPreference setting = NotificationSettings.TEMPERATURE_LEAP;
            boolean checked = temperatureLeap.isChecked();
            setting.invalidateOnChange(Boolean.valueOf(setting.enabled), Boolean.valueOf(checked));
            setting.enabled = checked;
         }

         // On API 26 and above this lookup returns null because setupPreferences removed the
         // switch, so TEMPERATURE keeps its earlier value.
         TwoStatePreference temperatureStatusBar = (SwitchPreferenceCompat) this.findPreference("show_temperature_in_status_bar");
         if (temperatureStatusBar != null) {
            BooleanPreference setting = NotificationSettings.TEMPERATURE;
            boolean checked = temperatureStatusBar.isChecked();
            setting.invalidateOnChange(Boolean.valueOf(setting.enabled), Boolean.valueOf(checked));
            setting.enabled = checked;
         }

         TwoStatePreference forecast = (SwitchPreferenceCompat) this.findPreference("show_forecast");
         if (forecast != null) {
            boolean checked = forecast.isChecked();
            notification.invalidateOnChange(Boolean.valueOf(NotificationSettings.forecastEnabled), Boolean.valueOf(checked));
            NotificationSettings.forecastEnabled = checked;
         }

         TwoStatePreference landscapes = (SwitchPreferenceCompat) this.findPreference("enable_landscape_notification");
         if (landscapes != null) {
            boolean checked = landscapes.isChecked();
            notification.invalidateOnChange(Boolean.valueOf(NotificationSettings.landscapeEnabled), Boolean.valueOf(checked));
            NotificationSettings.landscapeEnabled = checked;
         }

         ListPreference theme = (ListPreference) this.findPreference("theme");
         if (theme != null) {
            String value = theme.getValue();
            // A list with no selection leaves the stored theme unchanged.
            if (value != null) {
               NotificationSettings.theme = value;
            }
         }

         // Everything is written to the fields first, then the options are saved once.
         YoModel.INSTANCE.getOptions().save();
      }

      /**
       * Example: if notifications are off app-wide, the main banner shows, all five channel
       * switches and the three sub-switches are disabled, and the per-channel loop is skipped. If
       * they are on but the "warnings" channel is off, "alert_umbrella" shows and the "umbrella"
       * switch is disabled.
       */
      public final void refreshNotificationState() {
         FragmentActivity activity = this.requireActivity();
         boolean enabled = NotificationManagerCompat.from(activity).areNotificationsEnabled();
         AlertPreference enabledPreference = (AlertPreference) this.findPreference("notifications_disabled");
         enabledPreference.setVisible(!enabled);
         if (!enabled) {
            // Both the field and the cached view are set. The view exists only after a bind, so
            // the field covers any later bind.
            String message = enabledPreference.message = LocaleManager.translate("Notifications disabled");
            TextView messageView = enabledPreference.messageView;
            if (messageView != null) {
               messageView.setText(message);
            }

            String actionText = enabledPreference.actionText = LocaleManager.format("Open {0}", LocaleManager.translate("Notification Settings"));
            TextView actionView = enabledPreference.actionView;
            if (actionView != null) {
               actionView.setText(actionText);
            }

            // On API 33 and above the button label is replaced with the enable text, which
            // overrides the text just set.
            if (Build.VERSION.SDK_INT >= 33) {
               String enableText = enabledPreference.actionText = LocaleManager.translate("Enable notifications");
               TextView enableView = enabledPreference.actionView;
               if (enableView != null) {
                  enableView.setText(enableText);
               }
            }

            enabledPreference.actionListener = new SwitchTask(this, 12)::invoke;
         }

         HashMap<String, String> alertPreferenceKeys = this.alertPreferenceKeys;
         // Channel switches follow the app-wide state first; the per-channel loop below can
         // disable them further.
         for (String prefKey : alertPreferenceKeys.values()) {
            Preference preference = this.findPreference(prefKey);
            preference.setEnabled(enabled);
         }

         // The sub-switches need both notifications allowed and the master switch checked.
         this.setSubPreferencesEnabled(enabled && ((SwitchPreferenceCompat) this.findPreference("show")).isChecked());
         if (enabled) {
            for (String key : alertPreferenceKeys.keySet()) {
               // The check uses the channel id (the map key), while the preference lookups use the
               // mapped value.
               boolean granted = MemoryUtils.isChannelEnabled(this.requireActivity(), key);
               String prefKey = alertPreferenceKeys.get(key);
               if (prefKey != null) {
                  AlertPreference alertPreference = (AlertPreference) this.findPreference("alert_".concat(prefKey));
                  alertPreference.setVisible(!granted);
                  if (!granted) {
                     alertPreference.actionListener = new MultiActionLambda2(20, this, key);
                  }

                  Preference preference = this.findPreference(prefKey);
                  preference.setEnabled(granted);
                  // If the "prima" channel is blocked, the sub-switches are disabled even when
                  // "show" is checked.
                  if (prefKey.equals("show")) {
                     this.setSubPreferencesEnabled(granted && ((SwitchPreferenceCompat) preference).isChecked());
                  }
                  continue;
               }
               // The constructor stores no null values, so this branch is reached only if the map
               // is changed to hold one.
               ThrowHelpers.throwIllegalState("Required value was null.");
               return;
            }
         }
      }

      public final void setSubPreferencesEnabled(boolean enabled) {
         // The status-bar switch may already be removed, so each lookup is checked for null.
         String[] keys = new String[]{"show_on_lock_screen", "show_forecast", "show_temperature_in_status_bar"};
         for (int index = 0; index < 3; index++) {
            Preference preference = this.findPreference(keys[index]);
            if (preference != null) {
               preference.setEnabled(enabled);
            }
         }
      }

      @Override
      public final void onDestroy() {
         super.onDestroy();
         // Clears the helper's pending permission callbacks when the fragment is destroyed.
         this.permissionHelper.clearAll();
      }

      @Override
      public final void onPause() {
         // Saving before super.onPause keeps changes even when the user leaves without another
         // click.
         this.saveSettings();
         super.onPause();
      }

      @Override
      public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
         super.onRequestPermissionsResult(requestCode, permissions, grantResults);
         MultiPanelController helper = this.permissionHelper;
         // Results for request codes the helper did not start are not forwarded.
         if (helper.hasPendingCallback(requestCode)) {
            helper.onRequestPermissionsResult(requestCode, permissions, grantResults);
         }
      }

      @Override
      public final void onStart() {
         super.onStart();
         this.requireActivity().setTitle(LocaleManager.translate("Notifications"));
         ((AlertPreference) this.findPreference("notifications_disabled")).setVisible(false);
         Iterator<String> iterator = this.alertPreferenceKeys.values().iterator();

         while (iterator.hasNext()) {
            String key = iterator.next();
            AlertPreference alertPreference = (AlertPreference) this.findPreference("alert_" + key);
            alertPreference.setVisible(false);
            String message = alertPreference.message = LocaleManager.translate("Notification disabled");
            TextView messageView = alertPreference.messageView;
            if (messageView != null) {
               messageView.setText(message);
            }
         }

         // Each control is loaded from the stored value and then given this fragment as its
         // listener. Missing switches are skipped.
         SwitchPreferenceCompat show = (SwitchPreferenceCompat) this.findPreference("show");
         show.setChecked(NotificationSettings.enabled);
         show.setOnPreferenceClickListener(this);
         SwitchPreferenceCompat lockScreen = (SwitchPreferenceCompat) this.findPreference("show_on_lock_screen");
         if (lockScreen != null) {
            lockScreen.setChecked(NotificationSettings.enableOnLockScreen);
            lockScreen.setOnPreferenceClickListener(this);
         }

         SwitchPreferenceCompat temperatureStatusBar = (SwitchPreferenceCompat) this.findPreference("show_temperature_in_status_bar");
         if (temperatureStatusBar != null) {
            temperatureStatusBar.setChecked(NotificationSettings.TEMPERATURE.enabled);
            temperatureStatusBar.setOnPreferenceClickListener(this);
         }

         SwitchPreferenceCompat forecast = (SwitchPreferenceCompat) this.findPreference("show_forecast");
         if (forecast != null) {
            forecast.setChecked(NotificationSettings.forecastEnabled);
            forecast.setOnPreferenceClickListener(this);
         }

         SwitchPreferenceCompat alerts = (SwitchPreferenceCompat) this.findPreference("alerts");
         if (alerts != null) {
            alerts.setChecked(NotificationSettings.ALERTS.enabled);
            alerts.setOnPreferenceClickListener(this);
         }

         SwitchPreferenceCompat umbrella = (SwitchPreferenceCompat) this.findPreference("umbrella");
         if (umbrella != null) {
            umbrella.setChecked(NotificationSettings.RAIN.enabled);
            umbrella.setOnPreferenceClickListener(this);
         }

         SwitchPreferenceCompat temperatureLeap = (SwitchPreferenceCompat) this.findPreference("temperature_leap");
         if (temperatureLeap != null) {
            temperatureLeap.setChecked(NotificationSettings.TEMPERATURE_LEAP.enabled);
            temperatureLeap.setOnPreferenceClickListener(this);
         }

         ListPreference theme = (ListPreference) this.findPreference("theme");
         if (theme != null) {
            theme.setValue(NotificationSettings.theme);
            theme.setOnPreferenceChangeListener(this);
            // The summary shows the selected entry's label, not its stored value.
            theme.setSummary(theme.getEntry());
         }

         SwitchPreferenceCompat landscapes = (SwitchPreferenceCompat) this.findPreference("enable_landscape_notification");
         if (landscapes != null) {
            landscapes.setChecked(NotificationSettings.landscapeEnabled);
            landscapes.setOnPreferenceClickListener(this);
         }

         // The refresh runs last so the enabled states use the checked values just loaded.
         this.refreshNotificationState();
      }
   }
}
