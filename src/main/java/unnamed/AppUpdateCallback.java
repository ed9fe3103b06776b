package unnamed;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;

/**
 * The install-state listener of the app update manager (BitmapBackupManager kind 15): logs each
 * install status and forwards it to the manager's state signal.
 */
public final class AppUpdateCallback implements InstallStateUpdatedListener {
    public final BitmapBackupManager manager;

    public AppUpdateCallback(BitmapBackupManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onStateUpdate(InstallState installState) {
        int installStatus = installState.installStatus();
        MathUtils.logValue(installStatus, "GoogleAppUpdate.onStateUpdate(), state.status=");
        ((Signal) this.manager.secondary).dispatch(installStatus);
    }
}
