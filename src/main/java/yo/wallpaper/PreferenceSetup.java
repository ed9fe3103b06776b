/*
 * Fills in localized titles and summaries for the wallpaper settings screen and removes entries
 * that do not apply, based on the fragment's inAppMode flag, the store build and the device. It
 * runs as a Task2 that SettingsFragment.setupPreferences hands to AuthorLandscapeState.runOnFinish
 * after the XML has been inflated. Most lookups are mandatory: a missing key goes to
 * ThrowHelpers.fail, and if that call returns, the following return ends the setup and leaves
 * later preferences untouched. Click handling is wired to the fragment itself, which tells
 * preferences apart by key.
 */
package yo.wallpaper;

import androidx.preference.Preference;
import androidx.preference.PreferenceScreen;

import unnamed.Task2;
import unnamed.LocaleManager;
import unnamed.ThrowHelpers;
import unnamed.StoreType;
import unnamed.DeviceInfo;
import unnamed.StoreFeatures;

public final class PreferenceSetup implements Task2 {
    public final WallpaperSettingsActivity.SettingsFragment fragment;

    public PreferenceSetup(WallpaperSettingsActivity.SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }

    @Override // unnamed.Task2
    public void run() {
        // Entries are removed through the root screen. A removed preference is no longer found by
        // the fragment's findPreference, which is why the fragment treats set_as_wallpaper and
        // full_screen as optional.
        Preference root=this.fragment.findPreference("root");
        PreferenceScreen screen = (PreferenceScreen) root;
        Preference setAsWallpaper = this.fragment.findPreference("set_as_wallpaper");
        if (setAsWallpaper == null) {
            ThrowHelpers.fail("Required value was null.");
            return;
        }
        setAsWallpaper.setTitle(LocaleManager.translate("Set As Wallpaper"));
        // The set-as-wallpaper entry is kept only when the screen was opened with the inApp extra.
        if (!this.fragment.inAppMode) {
            screen.removePreference(setAsWallpaper);
        }
        Preference vote = this.fragment.findPreference("vote");
        if (vote == null) {
            ThrowHelpers.fail("Required value was null.");
            return;
        }
        vote.setTitle(LocaleManager.translate("Vote!"));
        // The smiley is appended after translation, so it is not part of the text passed to
        // LocaleManager.
        vote.setSummary(LocaleManager.translate("Vote for YoWindow, thank you").concat(" :)"));
        vote.setOnPreferenceClickListener(this.fragment);
        // Voting is hidden in app mode, whenever StoreFeatures.isSberStore() is true, and when the
        // store type is APPLAND.
        if (this.fragment.inAppMode || StoreFeatures.isSberStore() || StoreFeatures.storeType == StoreType.APPLAND) {
            screen.removePreference(vote);
        }
        Preference aboutFragment = this.fragment.findPreference("about");
        if (aboutFragment == null) {
            ThrowHelpers.fail("Required value was null.");
            return;
        }
        aboutFragment.setTitle(LocaleManager.translate("About"));
        aboutFragment.setOnPreferenceClickListener(this.fragment);
        // About is kept only outside app mode, the opposite of set_as_wallpaper.
        if (this.fragment.inAppMode) {
            screen.removePreference(aboutFragment);
        }
        Preference landscape = this.fragment.findPreference("landscape");
        if (landscape == null) {
            ThrowHelpers.fail("Required value was null.");
            return;
        }
        landscape.setTitle(LocaleManager.translate("Landscape"));
        // Landscape, vote, about and enable_animations clicks all go to the fragment's
        // onPreferenceClick, which dispatches on the key.
        landscape.setOnPreferenceClickListener(this.fragment);
        Preference enableAnimations = this.fragment.findPreference("enable_animations");
        if (enableAnimations == null) {
            ThrowHelpers.fail("Required value was null.");
            return;
        }
        enableAnimations.setTitle(LocaleManager.translate("Enable animations"));
        enableAnimations.setSummary(LocaleManager.translate("No animation - almost no battery power consumed."));
        enableAnimations.setOnPreferenceClickListener(this.fragment);
        Preference parallax_effect = this.fragment.findPreference("parallax_effect");
        if (parallax_effect == null) {
            ThrowHelpers.fail("Required value was null.");
            return;
        }
        parallax_effect.setTitle(LocaleManager.translate("Parallax effect"));
        parallax_effect.setSummary(LocaleManager.translate("An illusion of 3D space when you tilt the device"));
        Preference darkGlass = this.fragment.findPreference("darkGlass");
        if (darkGlass == null) {
            ThrowHelpers.fail("Required value was null.");
            return;
        }
        darkGlass.setTitle(LocaleManager.translate("Dark glass"));
        darkGlass.setSummary(LocaleManager.translate("App icons are easy to see"));
        Preference darkStatusBar = this.fragment.findPreference("darkStatusBarBackground");
        if (darkStatusBar == null) {
            ThrowHelpers.fail("Required value was null.");
            return;
        }
        darkStatusBar.setTitle(LocaleManager.translate("Dark background under Status Bar"));
        Preference centered = this.fragment.findPreference("centered");
        if (centered == null) {
            ThrowHelpers.fail("Required value was null.");
            return;
        }
        centered.setTitle(LocaleManager.translate("Centered"));
        Preference fix_position = this.fragment.findPreference("fix_position");
        if (fix_position == null) {
            ThrowHelpers.fail("Required value was null.");
            return;
        }
        fix_position.setTitle(LocaleManager.translate("Fix position"));
        Preference full_screen = this.fragment.findPreference("full_screen");
        if (full_screen == null) {
            ThrowHelpers.fail("Required value was null.");
            return;
        }
        full_screen.setTitle(LocaleManager.translate("Full Screen"));
        // Full screen is removed when DeviceInfo.navigationBarHeight is -1. The fragment's onPause
        // and refreshPreferences both allow for it being absent.
        if (DeviceInfo.navigationBarHeight == -1) {
            screen.removePreference(full_screen);
        }
        Preference sound_category = this.fragment.findPreference("sound_category");
        // The sound category is the only optional lookup here: if it is absent, setup continues
        // instead of failing.
        if (sound_category != null) {
            sound_category.setTitle(LocaleManager.translate("Sound"));
        }
        Preference show_weather = this.fragment.findPreference("show_weather");
        if (show_weather == null) {
            ThrowHelpers.fail("Required value was null.");
            return;
        }
        show_weather.setTitle(LocaleManager.translate("Show weather"));
    }
}
