package unnamed;

import android.app.Activity;
import android.view.WindowManager;

/**
 * How long the main window keeps the screen on (MainFragment.getScreenTimeout()): while active with
 * a timeout the window keeps the screen on; a timeout of -1 hands the screen back to the system's
 * own timeout. update applies it to the window (the alarm resets it when it is done,
 * AlarmClockController.resetScreenTimeout).
 */
public final class ScreenTimeout {
    public final MainFragment fragment;
    public boolean active;
    public long timeoutMs = -1;

    public ScreenTimeout(MainFragment fragment) {
        this.fragment = fragment;
    }

    public final void update() {
        Activity activity = this.fragment.getActivity();
        if (activity == null) {
            return;
        }
        if (this.active && this.timeoutMs != -1) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }
}
