/*
 * Task that does one of two jobs, chosen by which constructor built it. Mode 0 asks the Play
 * AppUpdateManager for update info and routes success and failure to listener wrappers around this
 * task. Mode 1 posts a DispatchingTask onto the app's GL thread. The owner field keeps the
 * constructor argument, and doStart casts it back according to mode.
 */
package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateManager;

public final class AppUpdateStarter extends Task4 {
    public final int mode;
    public final Object owner;
    public Object result;

    public AppUpdateStarter(BitmapBackupManager bitmapBackupManager) {
        this.mode = 0;
        this.owner = bitmapBackupManager;
    }

    public AppUpdateStarter(LandscapeInitStage initStage) {
        this.mode = 1;
        this.owner = initStage;
    }

    @Override
    public final void doStart() {
        switch (this.mode) {
            case 0:
                // In mode 0 the owner is a BitmapBackupManager whose tertiary field must hold an
                // AppUpdateManager, or this cast fails.
                Task appUpdateInfo = ((AppUpdateManager) ((BitmapBackupManager) this.owner).tertiary).getAppUpdateInfo();
                // This getClass call only null-checks the returned Task, so a null result throws
                // before any listener is attached.
                appUpdateInfo.getClass();
                // Success and failure are handled by separate MultiCallback wrappers; the failure
                // one wraps this task directly.
                appUpdateInfo.addOnSuccessListener(new MultiCallback(new CallbackDispatcher5(this, 17), 9));
                appUpdateInfo.addOnFailureListener(new MultiCallback(this, 10));
                break;
            default:
                // The window controller is reached through the init stage's parent fragment, and
                // the work is then queued on the GL thread rather than run here.
                YoWindowApp app = ((LandscapeInitStage) this.owner).parent.fragment.getWindowController();
                app.getGlThreadController().post(new DispatchingTask(12, this, app));
                break;
        }
    }
}
