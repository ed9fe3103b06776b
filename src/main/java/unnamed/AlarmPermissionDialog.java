/*
 * Builds, without showing, a cancelable alarm-permission dialog whose single Next button passes
 * onNextAction to a click listener; the caller has to show the returned dialog.
 */
package unnamed;

import androidx.appcompat.app.AlertDialog;

import yo.app.R;

public abstract class AlarmPermissionDialog {
    public static final AlertDialog createAlarmPermissionDialog(androidx.fragment.app.FragmentActivity activity, NoArgAction onNextAction) {
        // getClass() throws NullPointerException here when activity is null, before any dialog
        // work starts.
        activity.getClass();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(LocaleManager.translate("YoWindow requires a permission to set alarms."));
        builder.setIcon(R.drawable.ic_alarm_gray600_24dp);
        builder.setCancelable(true);
        builder.setPositiveButton(LocaleManager.translate("Next"), new AlarmDialogClickListener(onNextAction, 1));
        AlertDialog dialog = builder.create();
        builder.setOnCancelListener(new AlarmDialogCancelListener(0));
        return dialog;
    }
}
