/*
 * The settings screen for the live wallpaper. The activity hosts SettingsFragment, which loads
 * preferences from XML, fills them from the static WallpaperSettings values and writes switch
 * states back when paused. Work that depends on landscape state is deferred through
 * AuthorLandscapeState.runOnFinish. Choosing a landscape opens a picker activity whose result
 * returns to this activity: landscapes with a content scheme are imported behind a progress
 * dialog, and others are bound to the selected location before the fragment is refreshed. A remote
 * home landscape without a loaded manifest triggers a manifest load, and ManifestLoadListener
 * refreshes the fragment when that load succeeds.
 */
package yo.wallpaper;

import unnamed.CrashlyticsReporter;

import unnamed.CrashReporter;
import unnamed.DebugLog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.preference.Preference;
import androidx.preference.SwitchPreferenceCompat;

import rs.core.MpLoggerKt;

import unnamed.DispatchListener;
import unnamed.BooleanPreference;
import unnamed.JsonTreeNode;
import unnamed.LocationManager2;
import unnamed.AuthorLandscapeState;
import unnamed.LocaleManager;
import unnamed.LandscapeImportTask;
import unnamed.BasePreferenceFragment;
import unnamed.BaseToolbarActivity;
import unnamed.ThrowHelpers;
import unnamed.SerialNames;
import unnamed.FullScreenWallpaperSettings;
import unnamed.SoundManager;
import unnamed.WallpaperSettings;
import unnamed.StringUtil;
import unnamed.Task4;
import unnamed.DebugFlags3;
import unnamed.VolumeProperty;

import yo.app.R;
import yo.host.ui.options.SoundPreference;
import yo.lib.mp.model.StoreUtil;
import yo.lib.mp.model.YoModel;
import yo.lib.mp.model.landscape.GeoLandscapeBinding;
import yo.lib.mp.model.landscape.LandscapeInfo;
import yo.lib.mp.model.landscape.LandscapeInfoCollection;
import yo.lib.mp.model.landscape.LandscapeManifestLoadTask;
import yo.ui.settings.AboutActivity;

public class WallpaperSettingsActivity extends BaseToolbarActivity {

    /**
     * Set when an import of a content landscape starts in onActivityResult; landscapeLoadListener
     * is subscribed to its finish signal.
     */
    public LandscapeImportTask landscapeLoader;
    /**
     * The binding id from the picker result. It is overwritten only when the result carries a
     * selected landscape id, so otherwise it keeps its earlier value.
     */
    public String selectedBindingId;

    /**
     * Created at most once. While it is non-null, later imports reuse it instead of showing a
     * second dialog.
     */
    public ProgressDialog progressDialog;
    public final DispatchListener landscapeLoadListener;

    public static final class SettingsFragment extends BasePreferenceFragment {
        /**
         * True when the launching intent carries inApp=true; PreferenceSetup decides which entries
         * to remove from this flag.
         */
        public boolean inAppMode;
        /**
         * Set by refreshPreferences. onPause copies switch states into WallpaperSettings only
         * after this is true, so switches never filled from the settings are not written back over
         * them.
         */
        public boolean prefsLoaded;
        /**
         * One listener per fragment. It is added to each manifest task's finish signal and removes
         * itself when that task finishes.
         */
        public final ManifestLoadListener manifestListener=new ManifestLoadListener(this);
        /**
         * Non-null while a manifest load is running. refreshPreferences starts no second load
         * until ManifestLoadListener clears this field.
         */
        public LandscapeManifestLoadTask manifestTask;

        @Override // androidx.preference.PreferenceFragmentCompat, androidx.fragment.app.Fragment
        public void onDestroyView() {
            Task4 task = this.manifestTask;
            if (task != null) {
                // A running load is cancelled together with the preference views it would refresh.
                task.cancel();
            }
            super.onDestroyView();
        }

        @Override // androidx.fragment.app.Fragment
        public void onPause() {
            // Each switch state is passed to invalidateOnChange along with the stored value before
            // the stored value is overwritten, so the old value is still available. A missing
            // mandatory switch ends the write-back early and skips the options apply at the end.
            if (this.prefsLoaded) {
                SwitchPreferenceCompat enable = (SwitchPreferenceCompat) findPreference("enable_animations");
                if (enable == null) {
                    ThrowHelpers.fail("Required value was null.");
                    return;
                }
                boolean dynamic = enable.isChecked();
                JsonTreeNode root = WallpaperSettings.WALLPAPER;
                // enable_animations, darkGlass, darkStatusBarBackground, centered and fix_position
                // are all invalidated through the shared WALLPAPER node; parallax, weather and
                // sound each use their own property object.
                root.invalidateOnChange(Boolean.valueOf(WallpaperSettings.dynamicEnabled), Boolean.valueOf(dynamic));
                WallpaperSettings.dynamicEnabled = dynamic;

                SwitchPreferenceCompat parallax = (SwitchPreferenceCompat) findPreference("parallax_effect");
                if (parallax == null) {
                    ThrowHelpers.fail("Required value was null.");
                    return;
                }
                BooleanPreference booleanPreference = WallpaperSettings.PARALLAX;
                boolean parallaxEnabled = parallax.isChecked();
                booleanPreference.invalidateOnChange(Boolean.valueOf(booleanPreference.enabled), Boolean.valueOf(parallaxEnabled));
                booleanPreference.enabled = parallaxEnabled;

                SwitchPreferenceCompat darkGlass2 = (SwitchPreferenceCompat) findPreference("darkGlass");
                if (darkGlass2 == null) {
                    ThrowHelpers.fail("Required value was null.");
                    return;
                }
                boolean darkGlass = darkGlass2.isChecked();
                root.invalidateOnChange(Boolean.valueOf(WallpaperSettings.darkGlassEnabled), Boolean.valueOf(darkGlass));
                WallpaperSettings.darkGlassEnabled = darkGlass;

                SwitchPreferenceCompat darkStatusBar = (SwitchPreferenceCompat) findPreference("darkStatusBarBackground");
                if (darkStatusBar == null) {
                    ThrowHelpers.fail("Required value was null.");
                    return;
                }
                boolean darkStatusBarChecked = darkStatusBar.isChecked();
                root.invalidateOnChange(Boolean.valueOf(WallpaperSettings.darkStatusBarEnabled), Boolean.valueOf(darkStatusBarChecked));
                WallpaperSettings.darkStatusBarEnabled = darkStatusBarChecked;

                SwitchPreferenceCompat centered = (SwitchPreferenceCompat) findPreference("centered");
                if (centered == null) {
                    ThrowHelpers.fail("Required value was null.");
                    return;
                }
                boolean centeredChecked = centered.isChecked();
                root.invalidateOnChange(Boolean.valueOf(WallpaperSettings.centeredEnabled), Boolean.valueOf(centeredChecked));
                WallpaperSettings.centeredEnabled = centeredChecked;

                SwitchPreferenceCompat fixPosition = (SwitchPreferenceCompat) findPreference("fix_position");
                if (fixPosition == null) {
                    ThrowHelpers.fail("Required value was null.");
                    return;
                }
                boolean lock = fixPosition.isChecked();
                root.invalidateOnChange(Boolean.valueOf(WallpaperSettings.lockEnabled), Boolean.valueOf(lock));
                WallpaperSettings.lockEnabled = lock;

                SwitchPreferenceCompat fullScreen = (SwitchPreferenceCompat) findPreference("full_screen");
                // PreferenceSetup may remove this switch on some devices, so a missing switch is
                // skipped instead of failing.
                if (fullScreen != null) {
                    FullScreenWallpaperSettings shift = WallpaperSettings.SHIFT;
                    // The switch means full screen and SHIFT means the opposite, so the value is
                    // inverted: a checked full-screen switch disables shift.
                    boolean shifted = !fullScreen.isChecked();
                    // Only a real change is written, and it also marks the value as overridden; an
                    // unchanged switch leaves enabledOverridden as it was.
                    if (shift.isEnabled() != shifted) {
                        shift.enabledOverridden = true;
                        shift.enabled = shifted;
                        shift.invalidate();
                    }
                }

                SwitchPreferenceCompat showWeather = (SwitchPreferenceCompat) findPreference("show_weather");
                if (showWeather == null) {
                    ThrowHelpers.fail("Required value was null.");
                    return;
                }
                // The show_weather switch is stored in the INSPECTOR preference.
                BooleanPreference inspector = WallpaperSettings.INSPECTOR;
                boolean showWeatherChecked = showWeather.isChecked();
                inspector.invalidateOnChange(Boolean.valueOf(inspector.enabled), Boolean.valueOf(showWeatherChecked));
                inspector.enabled = showWeatherChecked;

                SoundPreference sound = (SoundPreference) findPreference("sound");
                if (sound == null) {
                    ThrowHelpers.fail("Required value was null.");
                    return;
                }
                VolumeProperty volumeProperty = WallpaperSettings.SOUND;
                ProgressBar progressBar = sound.seekBar;
                // Volume is shown as a percent and stored as a fraction: a seek bar at 35 gives
                // 0.35. When the seek bar view is absent, the preference's own volume field is
                // used.
                float volume = (progressBar != null ? progressBar.getProgress() : sound.volume) / 100.0F;
                volumeProperty.invalidateOnChange(Float.valueOf(volumeProperty.volume), Float.valueOf(volume));
                volumeProperty.volume = volume;
                if (sound.tracking) {
                    ((SoundManager) sound.volumeLazy.getValue()).getClass();
                }
                // Reached only when every mandatory preference above was found.
                YoModel.INSTANCE.getOptions().apply();
            }
            super.onPause();
        }

        public final void refreshPreferences() {
            // Set first, before any early return, so even a refresh that stops while a manifest
            // loads lets onPause write values back.
            this.prefsLoaded = true;
            Preference landscape = findPreference("landscape");

            SwitchPreferenceCompat enableAnimations = (SwitchPreferenceCompat) findPreference("enable_animations");
            // Requires the enable_animations switch to exist, because it is used without a null
            // check.
            enableAnimations.setChecked(WallpaperSettings.dynamicEnabled);

            ((LocationManager2) AuthorLandscapeState.getModel().locationManager).resolveId("#home");
            // The landscape summary comes from the landscape id resolved for "#home".
            String landscapeId = YoModel.INSTANCE.getLandscapeManager().resolveLandscapeIdForLocationId("#home");
            // The summary stays empty when no manifest name is available, including while a remote
            // manifest is still loading.
            String str = "";
            LandscapeInfo landscapeInfo = LandscapeInfoCollection.getOrNull(landscapeId);
            // Worked cases: a landscape with a manifest shows its translated name; an id starting
            // with "http" and no loaded manifest starts a LandscapeManifestLoadTask; any other id
            // leaves the summary empty.
            if ((landscapeInfo != null && landscapeInfo.hasManifest)) {
                String name = landscapeInfo.getManifest().getName();
                if (name != null) {
                    str = LocaleManager.translate(name);
                }
            } else if (StringUtil.startsWith(landscapeId, "http", false) || StringUtil.startsWith(landscapeId, "https", false)) {
                // A remote landscape loads its manifest first; this method runs again once it finishes
                if (this.manifestTask != null) {
                    // Returning here also skips the switch refresh below; the pending task's
                    // listener calls this method again when the load succeeds.
                    return;
                }
                LandscapeManifestLoadTask loadTask = new LandscapeManifestLoadTask(landscapeId);
                // The listener is added before start, so the finish signal cannot fire before
                // anyone is listening.
                loadTask.onFinishSignal.addListener(this.manifestListener);
                this.manifestTask = loadTask;
                loadTask.start();
            }
            // The switch refresh is a ladder of null checks. Each missing mandatory preference
            // ends at ThrowHelpers.fail and leaves the remaining switches unrefreshed; only
            // full_screen may be missing without failing.
            if (landscape != null) {
                landscape.setSummary(str);
                SwitchPreferenceCompat parallax = (SwitchPreferenceCompat) findPreference("parallax_effect");
                if (parallax != null) {
                    parallax.setChecked(WallpaperSettings.PARALLAX.enabled);
                    SwitchPreferenceCompat darkGlass = (SwitchPreferenceCompat) findPreference("darkGlass");
                    if (darkGlass != null) {
                        darkGlass.setChecked(WallpaperSettings.darkGlassEnabled);
                        SwitchPreferenceCompat darkStatusBar = (SwitchPreferenceCompat) findPreference("darkStatusBarBackground");
                        if (darkStatusBar != null) {
                            darkStatusBar.setChecked(WallpaperSettings.darkStatusBarEnabled);
                            SwitchPreferenceCompat centered = (SwitchPreferenceCompat) findPreference("centered");
                            if (centered != null) {
                                centered.setChecked(WallpaperSettings.centeredEnabled);
                                SwitchPreferenceCompat fixPosition = (SwitchPreferenceCompat) findPreference("fix_position");
                                if (fixPosition != null) {
                                    fixPosition.setChecked(WallpaperSettings.lockEnabled);
                                    SwitchPreferenceCompat fullscreen = (SwitchPreferenceCompat) findPreference("full_screen");
                                    if (fullscreen != null) {
                                        // Inverted as in onPause: when SHIFT is disabled, full
                                        // screen shows as checked.
                                        fullscreen.setChecked(!WallpaperSettings.SHIFT.isEnabled());
                                    }

                                    SoundPreference sound = (SoundPreference) findPreference("sound");
                                    if (sound != null) {
                                        // The stored fraction becomes a percent, truncated: 0.355
                                        // becomes 35. The preference is written only when the
                                        // value differs.
                                        int soundValue = (int) (WallpaperSettings.SOUND.volume * 100);
                                        int current=sound.volume;
                                        if (current!=soundValue) {
                                            sound.volume=soundValue;
                                        }

                                        SwitchPreferenceCompat showWeather = (SwitchPreferenceCompat) findPreference("show_weather");
                                        if (showWeather != null) {
                                            showWeather.setChecked(WallpaperSettings.INSPECTOR.enabled);
                                            return;
                                        } else {
                                            ThrowHelpers.fail("Required value was null.");
                                        }
                                    } else {
                                        ThrowHelpers.fail("Required value was null.");
                                    }
                                } else {
                                    ThrowHelpers.fail("Required value was null.");
                                }

                            } else {
                                ThrowHelpers.fail("Required value was null.");
                            }
                        } else {
                            ThrowHelpers.fail("Required value was null.");
                        }
                    } else {
                        ThrowHelpers.fail("Required value was null.");
                    }
                } else {
                    ThrowHelpers.fail("Required value was null.");
                }
            } else {
                ThrowHelpers.fail("Required value was null.");
            }
        }

        @Override
        public boolean onPreferenceClick(Preference preference) {
            // Keys are compared ignoring case. Vote, about and landscape each start an activity
            // but still return false; only set_as_wallpaper returns true.
            String key = preference.getKey();
            if ("vote".equalsIgnoreCase(key)) {
                String productRatePageUrl = StoreUtil.getProductRatePageUrl();
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse(productRatePageUrl));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // If no app handles the store's rate page, a fixed web page is tried. If that
                    // also fails, the first exception is logged and the click has no other effect.
                    Intent intent2 = new Intent("android.intent.action.VIEW");
                    intent2.setData(Uri.parse("https://play.google.com/store/apps/details?id=yo.app&referrer=utm_source%3Dyowindow_free"));
                    try {
                        startActivity(intent2);
                    } catch (ActivityNotFoundException ignored) {
                        CrashlyticsReporter.logException(e);
                    }
                }
            } else if ("about".equalsIgnoreCase(key)) {
                Intent aboutIntent = new Intent(getActivity(), AboutActivity.class);
                // If AboutActivity is already in the task, CLEAR_TOP removes the activities above
                // it instead of adding a second copy.
                aboutIntent.setFlags(aboutIntent.getFlags() | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(aboutIntent);
            } else if ("landscape".equalsIgnoreCase(key)) {
                // The picker needs a resolved location id; without one the click fails and returns
                // false.
                String locationId = ((LocationManager2) AuthorLandscapeState.getModel().locationManager).resolveId("#home");
                if (locationId == null) {
                    ThrowHelpers.fail("Required value was null.");
                    return false;
                }
                Intent pickIntent = new Intent("yo.lib.mp.ui.ACTION_PICK_LANDSCAPE");
                pickIntent.putExtra("resolvedLocationId", locationId);
                pickIntent.putExtra("extra_landscape_selection_mode", true);
                pickIntent.setPackage(requireActivity().getPackageName());
                pickIntent.putExtra("openEnabled", true);
                // The picker is started from the activity, not the fragment, so the result with
                // request code 1 arrives in WallpaperSettingsActivity.onActivityResult.
                requireActivity().startActivityForResult(pickIntent, 1);
            }
            // This check is separate from the chain above. setResult(7) followed by finish returns
            // that code to whoever started this screen.
            if ("set_as_wallpaper".equalsIgnoreCase(key)) {
                requireActivity().setResult(7);
                requireActivity().finish();
                return true;
            }
            return false;
        }

        @Override 
        public void setupPreferences(Bundle bundle) {
            addPreferencesFromResource(R.xml.wallpaper_settings);
            // Read before PreferenceSetup is queued, because that task decides its removals from
            // this flag.
            this.inAppMode = requireActivity().getIntent().getBooleanExtra("inApp", false);
            AuthorLandscapeState.runOnFinish(new PreferenceSetup(this));
        }

        @Override 
        public void onResume() {
            super.onResume();
            Preference setAsWallpaper = findPreference("set_as_wallpaper");
            if (setAsWallpaper != null) {
                // The click listener is attached on every resume; the entry is absent when
                // PreferenceSetup removed it outside app mode.
                setAsWallpaper.setOnPreferenceClickListener(this);
            }
        }

        @Override // androidx.fragment.app.Fragment
        public void onStart() {
            MpLoggerKt.p("WallpaperSettingsActivity.onStart()");
            super.onStart();
            AuthorLandscapeState.runOnFinish(new WallpaperSettingsRunnable(this));
        }
    }

    public WallpaperSettingsActivity() {
        // One listener per activity, later subscribed to each import task's finish signal.
        this.landscapeLoadListener = new DispatchListener(this, 29);
    }

    @Override
    public Fragment createFragment() {
        // The base activity calls this to get its content fragment; onActivityResult later reads
        // that fragment back from restoredFragment as a SettingsFragment.
        return new SettingsFragment();
    }

    @Override
    public void onActivityReady(Bundle bundle) {
        super.onActivityReady(bundle);
        // 3 is AudioManager.STREAM_MUSIC, so the hardware volume keys adjust media volume on this
        // screen.
        setVolumeControlStream(3);
        setTitle(LocaleManager.translate("Wallpaper"));
    }

    @Override // android.app.Activity
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Request code 1 is the landscape picker started from the settings fragment
        if (isTaskReady() && requestCode == 1) {
            if (intent == null) {
                DebugLog.logError("onLandscapeOrganizerFinish(), intent is null, skipped");
                return;
            }
            // -1 is Activity.RESULT_OK; a cancelled pick changes nothing.
            if (resultCode != -1) {
                return;
            }
            String stringExtra = intent.getStringExtra("selectedLandscapeId");
            if (stringExtra != null) {
                // The binding id is taken only together with a selected landscape; otherwise the
                // previous value remains.
                this.selectedBindingId = intent.getStringExtra("extra_geo_landscape_binding");
            }

            String resolveLandscapeIdOrNull = YoModel.INSTANCE.getLandscapeManager().resolveLandscapeIdOrNull(stringExtra);
            // Import runs only for a resolved id for which SerialNames.indexOf finds "://" and
            // which starts with "content:". For example, a content: URI qualifies, while an id
            // without a scheme falls through to the binding write below.
            if (resolveLandscapeIdOrNull != null && !(SerialNames.indexOf(resolveLandscapeIdOrNull, "://", 0, 6) == -1) && StringUtil.startsWith(resolveLandscapeIdOrNull, "content:", false)) {
                LandscapeImportTask landscapeImportTask = new LandscapeImportTask(resolveLandscapeIdOrNull);
                this.landscapeLoader = landscapeImportTask;
                landscapeImportTask.onFinishSignal.addListener(this.landscapeLoadListener);
                if (this.progressDialog == null) {
                    ProgressDialog progressDialog = new ProgressDialog(this);
                    progressDialog.setMessage(LocaleManager.translate("Please wait..."));
                    progressDialog.setCancelable(false);
                    progressDialog.setIndeterminate(true);
                    progressDialog.show();
                    this.progressDialog = progressDialog;
                }
                // Started after the listener is added and the dialog is shown. This path then
                // returns without refreshing the fragment here.
                landscapeImportTask.start();
                return;
            }
            String locationId = ((LocationManager2) AuthorLandscapeState.getModel().locationManager).getSelectedId();
            if (stringExtra != null) {
                // Written only when a landscape was selected, and always against the currently
                // selected location.
                GeoLandscapeBinding.INSTANCE.write(locationId, stringExtra, this.selectedBindingId);
            }
            Fragment fragment = this.restoredFragment;
            SettingsFragment settingsFragment = (SettingsFragment) fragment;
            // The refresh rereads the landscape summary and every switch from WallpaperSettings.
            settingsFragment.refreshPreferences();
        }
    }
}
