/*
 * Hosts the main settings screen. The activity supplies a SettingsFragment built from
 * R.xml.settings, and that fragment gets its SettingsScreenPresenter from its own ViewModelStore.
 * Clicks are routed by preference key. Some keys open another screen, some start a screen for a
 * result, and some finish this activity at once with a result code for the caller. Results from
 * screens started for a result come back through onActivityResult. A few of those codes are passed
 * on to the caller by finishing with them, so one choice travels up one screen at a time.
 */
package yo.host.ui.options;

import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;

import rs.core.MpLogger;

import unnamed.AlarmLauncher;
import unnamed.AppUtilsKt;
import unnamed.BaseActivity;
import unnamed.BaseToolbarActivity;
import unnamed.ClassRefs;
import unnamed.ComponentHost;
import unnamed.CreationExtras;
import unnamed.CrashReporter;
import unnamed.Initializer;
import unnamed.StringKeyedItem;
import unnamed.KClassRef;
import unnamed.OnPreferenceChangeHandler;
import unnamed.PreferenceScreenFragment;
import unnamed.SubscriptionItem;
import unnamed.SettingsScreenPresenter;
import unnamed.ThrowHelpers;
import unnamed.ViewModelFactory2;
import unnamed.ViewModelStoreHolder;
import unnamed.MultiPanelController;

import yo.app.R;
import yo.host.ui.alarm.AlarmListActivity;
import yo.ui.settings.AboutActivity;
import yo.ui.settings.UnitsSettingsActivity;
import yo.ui.settings.WeatherSettingsActivity;
import yo.wallpaper.WallpaperSettingsActivityForApp;
import unnamed.Checks;

public final class SettingsActivity extends BaseToolbarActivity {
	static {
		MpLogger.INSTANCE.getRd();
	}

	@Override
	public final void onActivityReady(Bundle bundle) {
		super.onActivityReady(bundle);
		// hardware volume keys adjust the music stream
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
	}

	@Override
	public final Fragment createFragment() {
		return new SettingsFragment();
	}

	public static final class SettingsFragment extends PreferenceScreenFragment {
		public SettingsFragment() {
			super(R.xml.settings);
		}

		@Override
		public final ComponentHost createSettingsModel() {
			androidx.lifecycle.ViewModelStore viewModelStore = getViewModelStore();
			androidx.lifecycle.ViewModelProvider.Factory factory = getDefaultViewModelProviderFactory();
			androidx.lifecycle.viewmodel.CreationExtras extras = getDefaultViewModelCreationExtras();
			// The key is the ViewModelProvider default-key prefix plus the class's qualified name.
			// This is the same key that provider.get(Class) would use, so the fragment gets back
			// the same presenter while its store lives.
			androidx.lifecycle.ViewModelProvider provider = new androidx.lifecycle.ViewModelProvider(viewModelStore, factory, extras);
			KClassRef modelClass = ClassRefs.getOrCreateKotlinClass(SettingsScreenPresenter.class);
			String qualifiedName = modelClass.getQualifiedName();
			if (qualifiedName != null) {
				SettingsScreenPresenter presenter = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), SettingsScreenPresenter.class);
				// The adapter is replaced on every call. A presenter kept in the store then works
				// with the current fragment and not an earlier one.
				presenter.settingsAdapter = new Initializer(this, 6);
				return presenter;
			}
			// Reached only when the class has no qualified name, as for local or anonymous
			// classes.
			ThrowHelpers.throwIllegalArgument("Local and anonymous classes can not be ViewModels");
			return null;
		}

		@Override
		public final boolean onPreferenceClick(Preference preference) {
			String preferenceKey = preference.getKey();
			FragmentActivity activity = requireActivity();
			// A preference with no key is left unhandled, the same as an unknown key in the
			// default branch.
			if (preferenceKey == null) {
				return false;
			}
			switch (preferenceKey) {
				case "subscription_settings":
					// Opens the store's subscription management page for this app's package with
					// ACTION_VIEW.
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/account/subscriptions?package=" + activity.getPackageName())));
					return true;
				case "debug":
				{
					Intent intent = new Intent(activity, DebugSettingsActivity.class);
					// FLAG_ACTIVITY_CLEAR_TOP brings back an instance already in the task and
					// clears whatever is above it, so the screen is not stacked twice.
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
					return true;
				}
				case "alarm_clock":
				{
					int companionRef = AlarmListActivity.companionRef;
					AlarmLauncher.openAlarmList(activity, null);
					return true;
				}
				case "weather":
				{
					Intent intent = new Intent(activity, WeatherSettingsActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					// Request code 4. A result of 1 from the weather screen makes this activity
					// finish with 11.
					startActivityForResult(intent, 4);
					return true;
				}
				case "notification":
				{
					Intent intent = new Intent(activity, NotificationSettingsActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
					return true;
				}
				case "units":
				{
					Intent intent = new Intent(activity, UnitsSettingsActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
					return true;
				}

				case "subscription":
					// Both subscription keys start the same intent under request code 5, so both
					// share the handling of result 13.
					startActivityForResult(CrashReporter.createSubscriptionIntent(activity, 0), 5);
					return true;
				case "subscription_for_people":
					startActivityForResult(CrashReporter.createSubscriptionIntent(activity, 0), 5);
					return true;

				case "rate":
				{
					// The rate, get_full_version and download_new_version keys open nothing here.
					// They finish this activity with 10, 1 and 9 for the caller to act on.
					activity.setResult(10);
					activity.finish();
					return true;
				}
				case "about":
				{
					Intent intent = new Intent(activity, AboutActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
					return true;
				}
				case "get_full_version":
					activity.setResult(1);
					activity.finish();
					return true;

				case "download_new_version":
					activity.setResult(9);
					activity.finish();
					return true;

				case "widgets":
					startActivity(new Intent(activity, WidgetSettingsActivity.class));
					return true;
				case "wallpaper":
				{
					Intent intent = new Intent(activity, WallpaperSettingsActivityForApp.class);
					// Request code 3, with the "inApp" extra set to true. A result of 7 is passed
					// on to the caller.
					intent.putExtra("inApp", true);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivityForResult(intent, 3);
					return true;
				}

				case "advanced":
				{
					Intent intent = new Intent(activity, AdvancedActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					// Request code 1. A result of 5 or 8 is passed on to the caller.
					startActivityForResult(intent, 1);
					return true;
				}
				default:
					return false;
			}
		}


		@Override
		public final void onBindItem(Preference preference, SubscriptionItem data) {
			String id = data.id;
			// Only the "sound" item with a StringKeyedItem payload is bound here. The cast needs
			// the "sound" key in the XML to be a SoundPreference, and the payload value must be a
			// Number.
			if (Checks.areEqual(id, "sound") && data instanceof StringKeyedItem) {
				SoundPreference soundPreference = (SoundPreference)preference;
				int intValue = ((Number) ((StringKeyedItem) data).dataSet.value).intValue();
				if (soundPreference.volume != intValue) {
					soundPreference.volume = intValue;
				}
				soundPreference.setOnPreferenceChangeListener(new OnPreferenceChangeHandler(data, 1));
			}
		}

		@Override
		public final void onActivityResult(int requestCode, int resultCode, Intent data) {
			BaseActivity activity = (BaseActivity) requireActivity();
			// Results that arrive while the activity's task is not ready are dropped without any
			// action.
			if (!activity.isTaskReady()) {
				return;
			}
			// Request 1 passes on 5 or 8, 3 passes on 7, 5 passes on 13, and 4 turns 1 into 11.
			// Any other pairing leaves this screen open. For example, weather returning 1 finishes
			// this screen with 11.
			switch (requestCode) {
				case 1:
					if (resultCode == 5 || resultCode == 8) {
						activity.setResult(resultCode);
						activity.finish();
						return;
					}
					return;
				case 3:
					if (resultCode == 7) {
						activity.setResult(resultCode);
						activity.finish();
						return;
					}
					return;
				case 4:
					if (resultCode == 1) {
						activity.setResult(11);
						activity.finish();
						return;
					}
					return;
				case 5:
					if (resultCode == 13) {
						activity.setResult(resultCode);
						activity.finish();
						return;
					}
					return;
				default:
					return;
			}
		}
	}
}
