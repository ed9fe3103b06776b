/*
 * Plain holder of view references for one alarm list row; callers fill and read its public mutable
 * fields directly, and it has no behavior of its own.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import yo.alarm.lib.widget.TextTime;

public final class AlarmViewHolder {
    public LinearLayout container;
    public TextTime timeView;
    public TextView labelView;
    public CompoundButton enabledSwitch;
    public TextView subtitleView;
    public TextView summaryView;
    public ImageButton deleteButton;
    public View rowView;
    public View expandArea;
    public TextView descriptionView;
    public CheckBox repeatCheckBox;
    public LinearLayout daysRow;
    /**
     * The array length is not fixed here; it is whatever array the filling code assigns.
     */
    public Button[] dayButtons;
    public CheckBox vibrateCheckBox;
    public TextView titleView;
    public View topSpacer;
    public View divider;
    public View bottomSpacer;
    public AlarmEditor editor;
}
