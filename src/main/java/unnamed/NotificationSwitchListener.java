/*
 * Handles an alarm's enable switch: turning it on first requires notifications, on API 29 and up
 * both app-wide and for the "alarms" channel, and then exact-alarm scheduling, each failure
 * reverting the switch and showing a dialog. Only a state that differs from the stored enabled
 * flag dims or restores the time view and is saved through the host fragment.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.CompoundButton;

import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.WeakHashMap;

public final class NotificationSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final AlarmViewHolder binding;
    public final Context context;
    public final AlarmEditor prefs;
    public final AlarmListAdapter fragment;

    public NotificationSwitchListener(AlarmListAdapter alarmListAdapter, AlarmViewHolder alarmViewHolder, Context context, AlarmEditor alarmEditor) {
        this.binding = alarmViewHolder;
        this.context = context;
        this.prefs = alarmEditor;
        this.fragment = alarmListAdapter;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        if (z && Build.VERSION.SDK_INT >= 29) {
            AlarmClockFragment alarmHost = this.fragment.host;
            Uri uri = AlarmClockFragment.CONTENT_URI;
            FragmentActivity activity = alarmHost.getActivity();
            boolean notificationsEnabled = NotificationManagerCompat.from(activity).areNotificationsEnabled();
            boolean channelEnabled = AppContainer.isChannelEnabled(this.fragment.host.getActivity(), "alarms");
            // Notifications turned off either for the app or for the alarms channel block
            // enabling.
            if (!notificationsEnabled || !channelEnabled) {
                // Revert the switch without re-triggering this listener.
                this.binding.enabledSwitch.setOnCheckedChangeListener(null);
                this.binding.enabledSwitch.setChecked(false);
                this.binding.enabledSwitch.setOnCheckedChangeListener(this);
                AlarmDialogFactory.createAlarmDialog(this.fragment.host.getActivity(), false).create().show();
                return;
            }
        }
        if (z && !InputStreamSource.canScheduleExactAlarms2(this.context)) {
            // Unlike the revert above, the listener stays attached, so this toggle re-enters
            // onCheckedChanged with false.
            this.binding.enabledSwitch.performClick();
            AlarmPermissionDialog.createAlarmPermissionDialog(this.fragment.host.requireActivity(), new SwitchTask2(0, this, this.binding)).show();
        } else if (z != this.prefs.enabled) {
            View timeView = this.binding.timeView;
            // Disabled alarms show their time at 0.69 alpha.
            timeView.setAlpha(z ? 1.0f : 0.69f);
            this.prefs.enabled = z;
            AlarmClockFragment alarmHost2 = this.fragment.host;
            Uri uri2 = AlarmClockFragment.CONTENT_URI;
            alarmHost2.updateAlarm(this.prefs, z, false);
        }
    }
}
