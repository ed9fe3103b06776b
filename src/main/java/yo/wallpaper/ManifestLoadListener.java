/*
 * Handles the end of the settings fragment's landscape manifest load. It detaches itself from the
 * finished task, clears the fragment's pending-task slot, and refreshes the preferences only when
 * the load succeeded.
 */
package yo.wallpaper;

import unnamed.ThrowHelpers;
import unnamed.SignalDispatcher;
import unnamed.EventHandler5;
import unnamed.Task4;

public final class ManifestLoadListener implements EventHandler5 {
    public final WallpaperSettingsActivity.SettingsFragment fragment;

    public ManifestLoadListener(WallpaperSettingsActivity.SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override 
    public void onEvent(Object obj) {
        Task4 task = this.fragment.manifestTask;
        if (task == null) {
            ThrowHelpers.fail("Required value was null.");
            return;
        }
        SignalDispatcher signalDispatcher = task.onFinishSignal;
        // Unsubscribing ties this listener to a single task run, so a finished task keeps no
        // reference to the fragment.
        signalDispatcher.removeListener(this);
        // The slot is cleared before the refresh because refreshPreferences returns early for a
        // remote landscape while manifestTask is set. Without this, the refresh would stop before
        // updating anything.
        this.fragment.manifestTask = null;
        // A failed load stops here and leaves the landscape summary as the last refresh set it.
        if (!task.isSuccess()) {
            return;
        }
        this.fragment.refreshPreferences();
    }
}
