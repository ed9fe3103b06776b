/*
 * Lifecycle observer bound to a HostActivity, with classId picking one of two reactions. Case 0
 * drops queued input events on the window's view when the activity stops. Any other classId
 * forwards every event to HostActivity's static handler.
 */
package unnamed;

import android.view.View;
import android.view.Window;

public final class ActivityLifecycleObserver implements EventHandler8 {
    // Selects which of the merged callbacks this instance runs.
    public final int classId;
    public final HostActivity activity;

    public ActivityLifecycleObserver(HostActivity hostActivity, int i) {
        this.classId = i;
        this.activity = hostActivity;
    }

    @Override
    public final void handle(DialogContent stateEvent, androidx.lifecycle.Lifecycle.Event lifecycleEvent) {
        int i = this.classId;
        HostActivity hostActivity = this.activity;
        switch (i) {
            case 0:
                if (lifecycleEvent == androidx.lifecycle.Lifecycle.Event.ON_STOP) {
                    Window window = hostActivity.getWindow();
                    if (window != null) {
                        // peekDecorView does not create the decor view, so a window that never
                        // built one is skipped rather than having one created here.
                        View peekDecorView = window.peekDecorView();
                        if (peekDecorView != null) {
                            peekDecorView.cancelPendingInputEvents();
                        }
                    }
                }
                return;
            default:
                HostActivity.handleLifecycleEvent(hostActivity, stateEvent, lifecycleEvent);
                return;
        }
    }
}
