/*
 * Clicks the notification screen's switches and reads NotificationSettings back after each click.
 * It then opens the screen anew, so the greyed state has to come from the stored settings rather
 * than from a click.
 */
package yo.host.ui.options;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SwitchPreferenceCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import unnamed.NotificationSettings;
import yo.activity.AppTestRunner;

/** The notification switches set the notification settings; the ongoing one's off greys its own options, also when the screen opens. */
@RunWith(AppTestRunner.class)
public class NotificationSettingsActivityTest {
    @Test
    public void switchesSetTheNotificationSettings() {
        NotificationSettingsActivity activity = Robolectric.buildActivity(NotificationSettingsActivity.class).setup().get();
        PreferenceFragmentCompat screen = (PreferenceFragmentCompat) activity.getSupportFragmentManager().getFragments().get(0);
        SwitchPreferenceCompat umbrella = screen.findPreference("umbrella");
        // The umbrella switch is bound to the rain setting, so its shown state must equal
        // RAIN.enabled before any click.
        assertEquals(NotificationSettings.RAIN.enabled, umbrella.isChecked());
        umbrella.performClick();
        assertEquals(umbrella.isChecked(), NotificationSettings.RAIN.enabled);
        SwitchPreferenceCompat leap = screen.findPreference("temperature_leap");
        leap.performClick();
        assertEquals(leap.isChecked(), NotificationSettings.TEMPERATURE_LEAP.enabled);

        SwitchPreferenceCompat ongoing = screen.findPreference("show");
        // Turns the ongoing switch on first, so that the next click always turns it off whatever
        // state earlier runs left.
        if (!ongoing.isChecked()) {
            ongoing.performClick();
        }
        // Turning it off must clear NotificationSettings.enabled and disable the lock-screen
        // option on the same screen at once.
        ongoing.performClick();
        assertFalse(NotificationSettings.enabled);
        assertFalse(screen.findPreference("show_on_lock_screen").isEnabled());
        // Opened again with the ongoing notification off, its options are greyed from the start.
        PreferenceFragmentCompat reopened = (PreferenceFragmentCompat) Robolectric.buildActivity(NotificationSettingsActivity.class)
                .setup().get().getSupportFragmentManager().getFragments().get(0);
        // The new screen reads the off state as it opens, so show_forecast and the lock-screen
        // option start disabled without any click.
        assertFalse(reopened.findPreference("show_forecast").isEnabled());
        assertFalse(reopened.findPreference("show_on_lock_screen").isEnabled());
    }
}
