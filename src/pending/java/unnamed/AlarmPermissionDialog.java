package unnamed;

import yo.app.R;

public abstract class AlarmPermissionDialog {
    public static final ChoiceDialog createAlarmPermissionDialog(androidx.fragment.app.q activity, Action onNextAction) {
        activity.getClass();
        DialogBuilder builder = new DialogBuilder(activity);
        builder.setMessage(Localizer.translate("YoWindow requires a permission to set alarms."));
        builder.setIcon(R.drawable.ic_alarm_gray600_24dp);
        builder.setCancelable(true);
        builder.setPositiveButton(Localizer.translate("Next"), new AlarmDialogClickListener(onNextAction, 1));
        // The cancel listener is set after create, so the returned dialog may not carry it.
        ChoiceDialog dialog = builder.create();
        builder.setOnCancelListener(new AlarmDialogCancelListener(0));
        return dialog;
    }
}
