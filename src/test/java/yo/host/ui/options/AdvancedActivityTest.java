/*
 * Clicks the advanced settings preferences and reads back the static settings they write. The fun
 * switch must invert FunSetting.enabled, and the exit-confirmation switch must match
 * AppSettings.showExitConfirmation. Blocked accounts must start BlockedCommentersActivity, and
 * send report must finish the screen.
 */
package yo.host.ui.options;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SwitchPreferenceCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import unnamed.AppSettings;
import unnamed.FunSetting;
import yo.activity.AppTestRunner;
import yo.host.ui.options.comments.BlockedCommentersActivity;

/** The advanced settings: their switches set the app's options, and "Blocked accounts" opens the blocked list. */
@RunWith(AppTestRunner.class)
public class AdvancedActivityTest {
    @Test
    public void switchesSetTheOptionsAndBlockedAccountsOpensItsList() {
        // The test expects the preference screen to be the support manager's first fragment.
        AdvancedActivity activity = Robolectric.buildActivity(AdvancedActivity.class).setup().get();
        PreferenceFragmentCompat screen = (PreferenceFragmentCompat) activity.getSupportFragmentManager().getFragments().get(0);
        SwitchPreferenceCompat fun = screen.findPreference("fun");
        // The start value is read rather than fixed, so the check holds whichever way earlier runs
        // left the flag; the click must invert it.
        boolean before = FunSetting.enabled;
        assertEquals(before, fun.isChecked());
        fun.performClick();
        assertEquals(!before, FunSetting.enabled);
        SwitchPreferenceCompat exitConfirmation = screen.findPreference("exit_confirmation");
        exitConfirmation.performClick();
        // This compares against the switch state after the click, since the state before it is not
        // known.
        assertEquals(exitConfirmation.isChecked(), AppSettings.showExitConfirmation);

        screen.findPreference("blocked_accounts").performClick();
        assertEquals(BlockedCommentersActivity.class.getName(),
                Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        screen.findPreference("send_report").performClick();
        // Send report ends the screen and hands result code 5 back to its caller.
        assertTrue(activity.isFinishing());
        assertEquals(5, Shadows.shadowOf(activity).getResultCode());
    }
}
