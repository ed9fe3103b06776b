/*
 * Formats alarm times and labels for display, shows a toast that tells how long remains until an
 * alarm, and opens a time picker dialog fragment. The toast method stores the toast it shows in a
 * static field, so each new one cancels the one before it.
 */
package unnamed;

import android.app.TimePickerDialog;
import android.content.Context;
import android.text.format.DateFormat;
import android.widget.Toast;

import java.util.Calendar;
import java.util.Locale;

import yo.app.R;

public abstract class AlarmTimeUtils {
    // The last "alarm set" toast, cancelled when the next one shows.
    public static Toast currentToast;

    /**
     * Appends the label after " - " only when the label is non-empty. For example, a time of "Mon
     * 7:30 AM" with the label "Work" gives "Mon 7:30 AM - Work". The label must not be null,
     * because isEmpty is called on it.
     */
    public static String formatAlarmLabel(Context context, AlarmInstance alarm) {
        String timeStr = formatTime(context, alarm.getCalendar());
        if (!alarm.label.isEmpty()) {
            return timeStr + " - " + alarm.label;
        }
        return timeStr;
    }

    public static String formatTime(Context context, Calendar calendar) {
        String format;
        // The skeletons ask for weekday, hour and minute, and the 12-hour one adds the AM/PM
        // marker. getBestDateTimePattern then orders and punctuates these fields for the default
        // locale.
        if (DateFormat.is24HourFormat(context)) {
            format = "EHm";
        } else {
            format = "Ehma";
        }
        return (String) DateFormat.format(DateFormat.getBestDateTimePattern(Locale.getDefault(), format), calendar);
    }

    public static void showRemainingToast(Context context, long alarmTime) {
        // Integer division truncates, so seconds are dropped. For example, 93,780,000 ms gives
        // totalHours 26, minutes 1563 % 60 = 3, days 1 and hours 2. A past alarm time gives
        // negative parts, which the "> 0" mask tests below treat as absent.
        long remainingMillis = alarmTime - System.currentTimeMillis();
        long totalHours = remainingMillis / 3600000;
        long minutes = (remainingMillis / 60000) % 60;
        long days = totalHours / 24;
        long hours = totalHours % 24;
        String dayText = "";
        if (days != 0) {
            // A count of exactly one uses the argument-free singular string; larger counts pass
            // the number to the plural one.
            if (days == 1) {
                dayText = context.getString(R.string.day);
            } else {
                dayText = context.getString(R.string.days, Long.toString(days));
            }
        }
        String hourText = "";
        if (hours != 0) {
            if (hours == 1) {
                hourText = context.getString(R.string.hour);
            } else {
                hourText = context.getString(R.string.hours, Long.toString(hours));
            }
        }
        String minuteText = "";
        if (minutes != 0) {
            if (minutes == 1) {
                minuteText = context.getString(R.string.minute);
            } else {
                minuteText = context.getString(R.string.minutes, Long.toString(minutes));
            }
        }
        // Bit mask of the non-zero parts selects the message template
        Toast makeText = Toast.makeText(context, String.format(context.getResources().getStringArray(R.array.alarm_set)[(days > 0 ? 1 : 0) | (hours > 0 ? 2 : 0) | (minutes > 0 ? 4 : 0)], new Object[]{dayText, hourText, minuteText}), Toast.LENGTH_LONG);
        // In the template index above, days add 1, hours add 2 and minutes add 4. For example, 1
        // day, 2 hours and 3 minutes picks entry 7, and 5 minutes alone picks entry 4. All three
        // texts are always passed as format arguments, with unused ones as empty strings.
        Toast toast = AlarmTimeUtils.currentToast;
        if (toast != null) {
            toast.cancel();
        }
        AlarmTimeUtils.currentToast = makeText;
        makeText.show();
    }

    /**
     * Any fragment already tagged "time_dialog" is removed in a transaction that is committed even
     * when nothing was removed. The new dialog then gets its target fragment, listener and time
     * through fields before show registers it under the same tag.
     */
    public static void showTimePickerDialog(androidx.fragment.app.Fragment fragment, AlarmEditor time, TimePickerDialog.OnTimeSetListener onTimeSetListener) {
        androidx.fragment.app.FragmentManager fragmentManager = fragment.getFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = CommonHelpers.newTransaction(fragmentManager, fragmentManager);
        androidx.fragment.app.Fragment existing = fragmentManager.findFragmentByTag("time_dialog");
        if (existing != null) {
            transaction.remove(existing);
        }
        transaction.commit();
        TimePickerDialogFragment timePickerDialogFragment = new TimePickerDialogFragment();
        timePickerDialogFragment.setTargetFragment(fragment, 0);
        timePickerDialogFragment.listener = onTimeSetListener;
        timePickerDialogFragment.time = time;
        timePickerDialogFragment.show(fragmentManager, "time_dialog");
    }
}
