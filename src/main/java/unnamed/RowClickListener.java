/*
 * Handles clicks in one alarm list row for an AlarmListAdapter, with kind choosing the action.
 * Kind 0 edits the alarm time once exact-alarm permission is present. Kind 1 expands or collapses
 * the row. Any other kind toggles repeating from a checkbox. The adapter's fragment, its selected
 * id, its repeatIds set and its savedState bundle are the state shared between rows.
 */
package unnamed;

import android.os.BaseBundle;
import android.view.View;
import android.widget.CheckBox;

import com.transitionseverywhere.AutoTransition;
import com.transitionseverywhere.TransitionManager;

import java.util.HashSet;

public final class RowClickListener implements View.OnClickListener {
   public final int kind;
   public final AlarmListAdapter host;
   public final AlarmViewHolder holder;
   public final AlarmEditor item;

   /**
    * This constructor always makes a kind 1 listener, the expand/collapse toggle.
    */
   public RowClickListener(AlarmListAdapter host, AlarmEditor item, AlarmViewHolder holder) {
      this.kind = 1;
      this.host = host;
      this.item = item;
      this.holder = holder;
   }

   public RowClickListener(int kind, AlarmEditor item, AlarmViewHolder holder, AlarmListAdapter host) {
      this.kind = kind;
      this.host = host;
      this.holder = holder;
      this.item = item;
   }

   @Override
   public final void onClick(View view) {
      int kind = this.kind;
      AlarmEditor item = this.item;
      AlarmViewHolder holder = this.holder;
      AlarmListAdapter host = this.host;
      switch(kind) {
         case 0:
            AlarmClockFragment fragment = host.host;
            if (!InputStreamSource.canScheduleExactAlarms2(fragment.requireContext())) {
               // Without exact-alarm permission no editing happens; the dialog's action is
               // PermissionOrUnlockAction kind 0, which opens the system permission screen.
               AlarmPermissionDialog.createAlarmPermissionDialog(fragment.requireActivity(), new PermissionOrUnlockAction(fragment.requireActivity(), 0)).show();
            } else {
               // The edited alarm is recorded and the row expanded before the time picker opens.
               // pendingRunnable is posted on the row's container, so it runs on the UI thread
               // after this click returns.
               fragment.editedAlarm = holder.editor;
               host.expandItem(holder, true);
               holder.container.post(host.pendingRunnable);
               AlarmTimeUtils.showTimePickerDialog(fragment, item, new AlarmTimeSetListener(fragment));
            }
            break;
         case 1:
            // Clicking the selected row collapses it, and clicking any other row expands that one.
            if (host.selectedId == item.id) {
               host.collapseItem(holder, true);
            } else {
               host.expandItem(holder, true);
            }
            break;
         default:
            BaseBundle savedState = host.savedState;
            HashSet repeatIds = host.repeatIds;
            AlarmClockFragment owner = host.host;
            AutoTransition scene = owner.repeatTransition;
            // The transition must start before the visibility changes below, or they would not be
            // animated.
            TransitionManager.beginDelayedTransition(host.listView, scene);
            // In this branch the clicked view must be a CheckBox.
            boolean checked = ((CheckBox) view).isChecked();
            View daysRow = holder.daysRow;
            if (checked) {
               daysRow.setVisibility(View.VISIBLE);
               repeatIds.add(item.id);
               DaysOfWeek days = item.daysOfWeek;
               StringBuilder key = new StringBuilder();
               key.append(item.id);
               // restore the days remembered when repeating was switched off
               days.bits = savedState.getInt(key.toString());
               // A missing key makes getInt return 0, meaning no days, so a first-time switch
               // falls back to host.weekdayValues.
               if (!days.hasAnyDay()) {
                  days.setDays(true, host.weekdayValues);
               }

               host.setDaysOfWeek(holder, days);
            } else {
               daysRow.setVisibility(View.GONE);
               repeatIds.remove(item.id);
               DaysOfWeek days = item.daysOfWeek;
               StringBuilder key = new StringBuilder();
               key.append(item.id);
               // The day bits are stored under the id's decimal string (id 7 uses key "7") before
               // being cleared, so switching repeat back on restores them.
               savedState.putInt(key.toString(), days.bits);
               days.bits = 0;
            }

            // The alarm is saved after either branch.
            owner.updateAlarm(item, true, false);
      }

   }
}
