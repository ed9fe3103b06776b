package unnamed;

import android.app.Activity;
import android.content.IntentSender;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.UpdateAvailability;

import rs.core.MpLoggerKt;
import rs.core.RsError;

/**
 * In-app update of the main window through the store's update service: schedule looks for an
 * update of the given type (0 immediate, 1 flexible) and tells its callback, with null when one
 * may start or an RsError when not; startUpdate then starts the found update.
 */
public final class UpdateScheduler {
    public static final int REQUEST_CODE = 27;

    public final Activity activity;
    public final AppUpdateManager manager;
    public AppUpdateInfo updateInfo;
    public int updateType;

    public UpdateScheduler(Activity activity) {
        this.activity = activity;
        this.manager = AppUpdateManagerFactory.create(activity);
    }

    public final void schedule(int updateType, ScopeInitializer callback) {
        this.updateType = updateType;
        this.manager.getAppUpdateInfo().addOnCompleteListener(task -> {
            if (!task.isSuccessful()) {
                callback.invoke(new RsError("appUpdate", "Update check failed", task.getException()));
                return;
            }
            AppUpdateInfo info = task.getResult();
            if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && info.isUpdateTypeAllowed(updateType)) {
                this.updateInfo = info;
                callback.invoke(null);
            } else {
                callback.invoke(new RsError("appUpdate", "No update available", (Throwable) null));
            }
        });
    }

    public final void startUpdate() {
        AppUpdateInfo info = this.updateInfo;
        if (info == null) {
            return;
        }
        try {
            this.manager.startUpdateFlowForResult(info, this.activity, AppUpdateOptions.defaultOptions(this.updateType), REQUEST_CODE);
        } catch (IntentSender.SendIntentException e) {
            MpLoggerKt.severe("UpdateScheduler.startUpdate(): " + e);
        }
    }
}
