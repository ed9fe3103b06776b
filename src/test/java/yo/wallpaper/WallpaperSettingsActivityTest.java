/*
 * Opens the app's variant of the wallpaper settings, chosen by the "inApp" extra, and waits until
 * its fragment has loaded the stored preferences. It toggles two switches and pauses the screen,
 * which must write both to WallpaperSettings. After resuming, the landscape row must start the
 * landscape picker in selection mode.
 */
package yo.wallpaper;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.SystemClock;

import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SwitchPreferenceCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import unnamed.WallpaperSettings;
import yo.activity.AppTestRunner;

/** The wallpaper settings, opened from the app's settings: the switches are stored when the screen pauses, and "Landscape" opens the picker. */
@RunWith(AppTestRunner.class)
public class WallpaperSettingsActivityTest {
    @Test
    public void switchesAreStoredAndLandscapeOpensThePicker() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WallpaperSettingsActivityForApp.class).putExtra("inApp", true);
        ActivityController<WallpaperSettingsActivityForApp> controller = Robolectric.buildActivity(WallpaperSettingsActivityForApp.class, intent).setup();
        WallpaperSettingsActivity.SettingsFragment screen = (WallpaperSettingsActivity.SettingsFragment) controller.get().getSupportFragmentManager().getFragments().get(0);
        long deadline = System.currentTimeMillis() + 30000;
        // Reading the switches before prefsLoaded would compare their defaults, not the stored
        // values; the wait gives up after 30 seconds.
        while (!screen.prefsLoaded && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper();
            SystemClock.sleep(20);
        }
        SwitchPreferenceCompat darkGlass = screen.findPreference("darkGlass");
        SwitchPreferenceCompat animations = screen.findPreference("enable_animations");
        // Before any click the switch mirrors the stored value.
        assertEquals(WallpaperSettings.darkGlassEnabled, darkGlass.isChecked());
        darkGlass.performClick();
        animations.performClick();
        // Storing happens on pause, so the stored values must match the flipped switches only
        // after this call.
        controller.pause();
        assertEquals(darkGlass.isChecked(), WallpaperSettings.darkGlassEnabled);
        assertEquals(animations.isChecked(), WallpaperSettings.dynamicEnabled);

        // Resumes the screen so the landscape click runs in an active activity.
        controller.resume();
        screen.findPreference("landscape").performClick();
        Intent picker = Shadows.shadowOf(controller.get()).getNextStartedActivity();
        assertEquals("yo.lib.mp.ui.ACTION_PICK_LANDSCAPE", picker.getAction());
        // The boolean extra defaults to false when missing, so true proves the picker was asked
        // for selection mode.
        assertEquals(true, picker.getBooleanExtra("extra_landscape_selection_mode", false));
    }
}
