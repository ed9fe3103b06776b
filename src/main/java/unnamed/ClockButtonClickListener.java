/*
 * Handles a tap on one weekday button of an alarm row. It flips that day in the alarm's repeat
 * days and restyles the button, collapses the repeat row when no day is left, then saves the alarm
 * through the host.
 */
package unnamed;

import android.net.Uri;
import android.view.View;
import android.widget.Button;

import com.transitionseverywhere.AutoTransition;
import com.transitionseverywhere.TransitionManager;

import yo.app.R;

public final class ClockButtonClickListener implements View.OnClickListener {
    public final AlarmListAdapter panel;
    public final AlarmEditor item;
    public final AlarmViewHolder buttonHolder;
    public final int index;

    public ClockButtonClickListener(int index, AlarmEditor item, AlarmViewHolder buttonHolder, AlarmListAdapter panel) {
        this.panel = panel;
        this.buttonHolder = buttonHolder;
        this.index = index;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // The button's activated state is read before anything changes, so !activated is the new
        // state for both the day set and the styling.
        boolean activated = buttonHolder.dayButtons[index].isActivated();
        item.daysOfWeek.setDays(!activated, new int[]{panel.weekdayValues[index]});
        if (!activated) {
            AlarmListAdapter.highlightDayButton(buttonHolder, index);
        } else {
            Button button = buttonHolder.dayButtons[index];
            button.setActivated(false);
            button.setTextColor(panel.host.getResources().getColor(R.color.clock_white));
            button.setBackgroundResource(0);
            // Clearing the last day turns repeat off: the row hides inside a delayed transition,
            // the id leaves repeatIds, and 0 is stored under the id as a string, e.g. id 5 under
            // key "5".
            if (!item.daysOfWeek.hasAnyDay()) {
                AutoTransition transition = panel.host.repeatTransition;

                TransitionManager.beginDelayedTransition(panel.listView, transition);

                buttonHolder.repeatCheckBox.setChecked(false);
                buttonHolder.daysRow.setVisibility(View.GONE);

                panel.repeatIds.remove(item.id);
                panel.savedState.putInt(item.id + "", 0);
            }
        }

        // Value unused; reading it ensures AlarmListHost is initialized.
        Uri uri = AlarmClockFragment.CONTENT_URI;
        // This runs on every tap, whether a day was added or removed.
        panel.host.updateAlarm(item, false, false);
    }
}
