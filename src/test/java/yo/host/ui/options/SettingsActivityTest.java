/*
 * Walks the settings hub. For each key in the table, the preference must be visible with a
 * non-empty title, and a click must start the matching activity, taken from Robolectric's record
 * of started intents. The subscription entry is driven through the fragment's onPreferenceClick
 * and must start a VIEW intent at the store's subscriptions page for this package.
 */
package yo.host.ui.options;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.preference.PreferenceFragmentCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import yo.activity.AppTestRunner;
import yo.ui.settings.AboutActivity;
import yo.ui.settings.UnitsSettingsActivity;
import yo.ui.settings.WeatherSettingsActivity;
import yo.wallpaper.WallpaperSettingsActivityForApp;

/** The settings hub lists its entries, and each entry opens its own screen (the subscription entry the store's page). */
@RunWith(AppTestRunner.class)
public class SettingsActivityTest {
    @Test
    public void theHubListsItsEntriesAndEachOpensItsScreen() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        PreferenceFragmentCompat hub = (PreferenceFragmentCompat) activity.getSupportFragmentManager().getFragments().get(0);
        // Each row pairs a preference key with the activity class its click should start, so a new
        // hub entry needs a row here.
        Object[][] entries = {{"weather", WeatherSettingsActivity.class}, {"units", UnitsSettingsActivity.class},
                {"notification", NotificationSettingsActivity.class}, {"wallpaper", WallpaperSettingsActivityForApp.class},
                {"widgets", WidgetSettingsActivity.class}, {"advanced", AdvancedActivity.class}, {"about", AboutActivity.class}};
        for (Object[] entry : entries) {
            androidx.preference.Preference preference = hub.findPreference((String) entry[0]);
            assertTrue(entry[0] + " is shown", preference.isVisible() && preference.getTitle().length() > 0);
            preference.performClick();
            // getNextStartedActivity removes the intent it returns, so each click is matched with
            // its own intent before the next click. One extra intent would shift every later
            // match.
            Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
            assertEquals(((Class<?>) entry[1]).getName(), started.getComponent().getClassName());
        }
        // The subscription entry opens the store's page where the user manages the subscription.
        ((SettingsActivity.SettingsFragment) hub).onPreferenceClick(hub.findPreference("subscription_settings"));
        Intent store = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The page address is built from this app's package name, so it follows whatever package
        // is under test.
        assertEquals("https://play.google.com/store/account/subscriptions?package=" + activity.getPackageName(), store.getDataString());
    }
}
