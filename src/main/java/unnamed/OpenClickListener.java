package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * The "Open Settings" button of the alarm clock's notification dialog (AlarmDialogFactory):
 * kind 0 opens the app's notification page of the system settings, so that the user can enable
 * the "Alarm Clock" notification the dialog asks for. Only kind 0 is built.
 */
public final class OpenClickListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final int kind;

    public OpenClickListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0:
            default:
                SystemSettings.openNotificationSettings(this.activity);
                break;
        }
    }
}
