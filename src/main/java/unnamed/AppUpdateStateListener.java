/*
 * Receives install-state updates from Play Core's in-app update flow, logs each status code, and
 * forwards it to the Signal held in the wrapped value.
 */
package unnamed;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;

public final class AppUpdateStateListener implements InstallStateUpdatedListener {
    /**
     * Its value must be a Signal by the time an update arrives, or the cast in onStateUpdate
     * throws ClassCastException.
     */
    public final ValueHolder3 updateManager;

    public AppUpdateStateListener(ValueHolder3 modelHolder) {
        this.updateManager = modelHolder;
    }

    @Override
    public final void onStateUpdate(InstallState installState) {
        int installStatus = installState.installStatus();
        // The status is logged before dispatch, so it is recorded even if a signal listener
        // throws.
        MathUtils.logValue(installStatus, "GoogleAppUpdate.onStateUpdate(), state.status=");
        ((Signal) updateManager.value).dispatch(installStatus);
    }
}
