/*
 * Checks that clicking the debug screen's switches changes DebugOptions.INSTANCE. The panel switch
 * must first mirror isPanelVisible and then invert it, and the landscape-locking switch must match
 * isLandscapesLockingDisabled after its click.
 */
package yo.host.ui.options;

import static org.junit.Assert.assertEquals;

import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SwitchPreferenceCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import yo.activity.AppTestRunner;
import yo.lib.mp.model.options.DebugOptions;

/** The debug settings switch the debug options. */
@RunWith(AppTestRunner.class)
public class DebugSettingsActivityTest {
    @Test
    public void switchesSetTheDebugOptions() {
        DebugSettingsActivity activity = Robolectric.buildActivity(DebugSettingsActivity.class).setup().get();
        PreferenceFragmentCompat screen = (PreferenceFragmentCompat) activity.getSupportFragmentManager().getFragments().get(0);
        SwitchPreferenceCompat panel = screen.findPreference("debug_panel");
        // Read before the click so the check holds for either start value.
        boolean before = DebugOptions.INSTANCE.isPanelVisible();
        assertEquals(before, panel.isChecked());
        panel.performClick();
        assertEquals(!before, DebugOptions.INSTANCE.isPanelVisible());
        SwitchPreferenceCompat noLocking = screen.findPreference("do_not_lock_landscapes");
        noLocking.performClick();
        assertEquals(noLocking.isChecked(), DebugOptions.INSTANCE.isLandscapesLockingDisabled());
    }
}
