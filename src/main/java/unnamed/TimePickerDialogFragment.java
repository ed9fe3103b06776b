/*
 * Shows a time picker that starts at the attached editor's hour and minutes, or at the current
 * time when none is set. The 24-hour mode follows the device setting, and picks go to the listener
 * found on the target fragment.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.text.format.DateFormat;

import androidx.fragment.app.DialogFragment;

import java.util.Calendar;

import yo.app.R;

public class TimePickerDialogFragment extends DialogFragment {
   public AlarmEditor time;
   public TimePickerDialog.OnTimeSetListener listener;

   @Override
   public final Dialog onCreateDialog(Bundle savedInstanceState) {
      AlarmEditor time = this.time;
      int hour;
      int minute;
      if (time == null) {
         Calendar calendar = Calendar.getInstance();
         // Fields 11 and 12 are Calendar.HOUR_OF_DAY and Calendar.MINUTE, so the fallback uses the
         // 24-hour clock.
         hour = calendar.get(11);
         minute = calendar.get(12);
      } else {
         hour = time.hour;
         minute = time.minutes;
      }

      return new TimePickerDialog(this.getActivity(), R.style.TimePickerTheme, this.listener, hour, minute,
         DateFormat.is24HourFormat(this.getActivity()));
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      // The listener is taken from the target fragment only when it implements the callback;
      // otherwise the field keeps its earlier value, possibly null.
      if (this.getTargetFragment() instanceof TimePickerDialog.OnTimeSetListener) {
         this.listener = (TimePickerDialog.OnTimeSetListener)this.getTargetFragment();
      }

   }
}
