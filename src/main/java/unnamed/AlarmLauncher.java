package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import yo.host.ui.alarm.AlarmListActivity;

/** Opens the alarm clock's list of alarms. */
public final class AlarmLauncher {
    private AlarmLauncher() {
    }

    /** options are the activity options of the start, or null. */
    public static void openAlarmList(Context context, Bundle options) {
        Intent intent = new Intent(context, AlarmListActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent, options);
    }
}
