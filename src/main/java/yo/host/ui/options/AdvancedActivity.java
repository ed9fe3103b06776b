/*
 * Runs the advanced settings screen. The activity sets a translated title and supplies a
 * preference fragment built from the advanced_settings XML. The fragment sends each preference
 * click to one action chosen by key. Two keys close the activity with result code 5 or 8 for the
 * caller to handle. Other keys open the server dialog, the blocked-commenters screen (plain or in
 * "banned" mode), or a single-choice reminder dialog. Its settings model is an
 * AdvancedSettingsPage fetched from a ViewModelProvider scoped to the fragment.
 */
package yo.host.ui.options;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.preference.Preference;

import java.util.ArrayList;

import unnamed.MultiPanelController;
import unnamed.GarbageMonitor;
import unnamed.LocaleManager;
import unnamed.BaseToolbarActivity;
import unnamed.ThrowHelpers;
import unnamed.CollectionUtils2;
import unnamed.SessionPrefs;
import unnamed.PreferenceScreenFragment;
import unnamed.CreationExtras;
import unnamed.ComponentHost;
import unnamed.StoreFeatures;
import unnamed.ClassRefs;
import unnamed.DialogClickListener4;
import unnamed.AdvancedSettingsPage;
import unnamed.KClassRef;
import unnamed.LayoutInflaters;

import yo.app.R;
import yo.host.ui.options.comments.BlockedCommentersActivity;
import yo.lib.mp.model.YoModel;

public final class AdvancedActivity extends BaseToolbarActivity {
   @Override
   public final void onActivityReady(Bundle bundle) {
      super.onActivityReady(bundle);
      this.setTitle(LocaleManager.translate("Advanced"));
   }

   @Override
   public final Fragment createFragment() {
      return new AdvancedActivity.AdvancedSettingsFragment();
   }

   public static final class AdvancedSettingsFragment extends PreferenceScreenFragment {
      public AdvancedSettingsFragment() {
         super(R.xml.advanced_settings);
      }

      @Override
      public final void setupPreferences(Bundle savedInstanceState) {
         // The reminder entry must exist in the XML; if it is missing, setup goes to ThrowHelpers
         // instead of continuing. When it exists, it is shown only while the billing model reports
         // upgrade info.
         super.setupPreferences(savedInstanceState);
         Preference reminder = this.findPreference("rustore_sub_upgrade_reminder");
         if (reminder != null) {
            reminder.setOnPreferenceClickListener(this);
            boolean hasReminder = YoModel.billingModel.findRuStoreSdkUpgradeInfo() != null;
            reminder.setVisible(hasReminder);
         } else {
            ThrowHelpers.throwIllegalState("Required value was null.");
         }
      }

      @Override
      public final boolean onPreferenceClick(Preference preference) {
         String key = preference.getKey();
         Activity activity = this.requireActivity();
         if ("send_report".equalsIgnoreCase(key)) {
            // A thank-you toast appears only when purchases are not allowed. The result code and
            // finish happen either way.
            if (!StoreFeatures.isPurchaseAllowed()) {
               Toast.makeText(this.requireActivity(), LocaleManager.translate("Thank you!"), Toast.LENGTH_SHORT).show();
            }

            // Result is set before finish so the launching activity receives code 5.
            activity.setResult(5);
            activity.finish();
            return true;
         } else if ("root_domain".equalsIgnoreCase(key)) {
            Context context = this.requireContext();
            LayoutInflaters.showServerDialog(context);
            return true;
         } else if ("advertising".equalsIgnoreCase(key)) {
            // Same pattern as the report entry but with code 8; no toast here.
            activity.setResult(8);
            activity.finish();
            return true;
         } else if ("blocked_accounts".equalsIgnoreCase(key)) {
            this.startActivity(new Intent(this.requireActivity(), BlockedCommentersActivity.class));
            return true;
         } else if ("banned_accounts".equalsIgnoreCase(key)) {
            // Reuses the blocked-commenters screen, and the "mode" extra set to "banned" selects
            // the other list.
            Intent intent = new Intent(this.requireActivity(), BlockedCommentersActivity.class);
            intent.putExtra("mode", "banned");
            this.startActivity(intent);
            return true;
         } else if ("rustore_sub_upgrade_reminder".equalsIgnoreCase(key)) {
            Context context = this.requireContext();
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("ВАЖНО. После 1 августа текущая подписка может быть утеряна");
            ArrayList items = CollectionUtils2.toArrayList(new String[]{"Напоминать о замене подписки", "Не напоминать до 1 июля"});
            int version = SessionPrefs.version;
            // The stored flag defaults to true, so selectedIndex stays 0 (first option) unless the
            // user earlier turned reminders off, which selects index 1.
            boolean remind = GarbageMonitor.getBoolean("remind_rustore_sub_upgrade", true);
            int selectedIndex = 0;
            if (!remind) {
               selectedIndex = 1;
            }

            builder.setSingleChoiceItems((CharSequence[]) items.toArray(new String[0]), selectedIndex, new DialogClickListener4(0));
            builder.create().show();
            return true;
         } else {
            return false;
         }
      }

      @Override
      public final ComponentHost createSettingsModel() {
         androidx.lifecycle.ViewModelStore viewModelStore = this.getViewModelStore();
         androidx.lifecycle.ViewModelProvider.Factory defaultViewModelProviderFactory = this.getDefaultViewModelProviderFactory();
         androidx.lifecycle.viewmodel.CreationExtras defaultViewModelCreationExtras = this.getDefaultViewModelCreationExtras();
         androidx.lifecycle.ViewModelProvider provider = new androidx.lifecycle.ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras);
         KClassRef modelClass = ClassRefs.getOrCreateKotlinClass(AdvancedSettingsPage.class);
         String qualifiedName = modelClass.getQualifiedName();
         if (qualifiedName != null) {
            return (ComponentHost) provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), AdvancedSettingsPage.class);
         }
         // A class with no qualified name (local or anonymous) cannot be keyed, so ThrowHelpers is
         // called and null is returned.
         ThrowHelpers.throwIllegalArgument("Local and anonymous classes can not be ViewModels");
         return null;
      }
   }
}
