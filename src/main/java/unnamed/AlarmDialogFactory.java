/*
 * Builds an alert dialog, without showing it, saying the alarm cannot ring until its notification
 * is enabled, with a button that opens settings. The caller shows or further changes the returned
 * builder.
 */
package unnamed;

import androidx.appcompat.app.AlertDialog;

import androidx.fragment.app.FragmentActivity;

import yo.app.R;

public abstract class AlarmDialogFactory {
    
    public static AlertDialog.Builder createAlarmDialog(FragmentActivity activity, boolean needSkip) {
        // Dereferences the activity so that a null argument fails here with a
        // NullPointerException.
        activity.getClass();
        String title = LocaleManager.translate("Alarm Clock");

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        final String notRing = LocaleManager.translate("Alarm Clock is not able to ring.");
        final String enableAlarm = "Please, enable \"Alarm Clock\" notification";
        builder.setMessage(new StringBuilder(notRing).append(" ").append(LocaleManager.translate(enableAlarm)).toString());
        builder.setTitle(title);
        builder.setIcon(R.drawable.ic_alarm_gray600_24dp);
        builder.setCancelable(true);
        
        // The skip button is added only when needSkip is true. The open-settings button is always
        // added.
        if(needSkip) {
            builder.setNegativeButton(LocaleManager.translate("Skip"), new DialogClickListener4(1));
        }
        builder.setPositiveButton(LocaleManager.format("Open {0}", LocaleManager.getSettingsText()), new OpenClickListener(activity,0));

        return builder;
    }
    
}
