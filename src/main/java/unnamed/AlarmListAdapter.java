/*
 * Binds alarm rows from a cursor into a list and keeps one AlarmViewHolder per item view, stored
 * as that view's tag. getView positions the cursor and calls inflateItemView, which also builds
 * the holder, when no view is recycled. bindView then fills the collapsed row, and when the
 * alarm's id equals selectedId it calls expandItem to fill the repeat, weekday, vibrate and
 * ringtone controls. selectedId and expandedViewHolder together track the single expanded row:
 * expandItem sets both and collapses the previous holder, and collapseItem clears them. repeatIds
 * and lockedIds are id sets given at construction that make a row show as repeating, or as
 * highlighted with its switch disabled.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.transitionseverywhere.AutoTransition;
import com.transitionseverywhere.TransitionManager;

import java.text.DateFormat;
import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.WeakHashMap;

import yo.alarm.lib.widget.TextTime;
import yo.app.R;

public final class AlarmListAdapter extends BaseCursorAdapter {
    /**
     * Alarm ids, as Long, whose rows draw highlighted with the on/off switch disabled; filled once
     * from the constructor's array.
     */
    public final HashSet lockedIds;
    public final AlarmClockFragment host;
    public final ListView listView;
    public final LayoutInflater inflater;
    public final String[] dayLabels;
    public final Context context;
    /**
     * Alarm ids treated as repeating even when their day bits are empty: their rows hide the
     * today/tomorrow title and expand with the repeat box checked and the day row shown.
     */
    public final HashSet repeatIds;
    public final Typeface typeface;
    public final boolean hasVibrator;
    /**
     * Id of the one expanded row, or -1 when none; bindView compares each alarm's id against it.
     */
    public long selectedId;
    /**
     * Holder of the expanded row, set by bindView and expandItem and cleared by collapseItem;
     * expandItem collapses it when a different alarm expands.
     */
    public AlarmViewHolder expandedViewHolder;
    public Bundle savedState;
    /**
     * Calendar weekday constants in button order, SUNDAY (1) through SATURDAY (7); setDaysOfWeek
     * matches converted day bits against them by index.
     */
    public final int[] weekdayValues;
    /**
     * Id most recently expanded, kept after a collapse, unlike selectedId, which collapseItem
     * resets to -1.
     */
    public long lastExpandedId;
    public final KeyAction pendingRunnable;
    /** Read by TaskInvoker case 3, which nothing in the tree builds; a plain field. */
    public AlarmPlayer player;

    /**
     * Copies the id arrays into sets and accepts null for either array. A null saved state keeps
     * an empty Bundle. The weekday initials are built here or reused from the cache.
     */
    public AlarmListAdapter(AlarmClockFragment hostFragment, androidx.fragment.app.FragmentActivity context, long selectedId, long[] repeatIds, long[] lockedIds, Bundle savedState, ListView listView) {
        super();
        this.host = hostFragment;
        this.init(context, 0);
        this.repeatIds = new HashSet();
        this.lockedIds = new HashSet();
        this.savedState = new Bundle();
        this.weekdayValues = new int[]{1, 2, 3, 4, 5, 6, 7};
        this.lastExpandedId = -1L;
        this.pendingRunnable = new KeyAction(this, 0);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.listView = listView;
        DateFormatSymbols symbols = new DateFormatSymbols();
        String[] daysOfWeek = ClockUtils.dayInitials;
        if (daysOfWeek == null) {
            // single-letter weekday labels, built once and cached
            daysOfWeek = new String[7];
            DateFormat format = new SimpleDateFormat("EEEEE");
            // Seven consecutive days from a fixed start give the label order, and each step adds
            // 86400000 ms, which is one day.
            long weekStart = (new GregorianCalendar(2014, 6, 20)).getTimeInMillis();

            for (int day = 0; day < 7; ++day) {
                // The EEEEE pattern gives a narrow day name, and substring(0, 1) keeps only its
                // first character.
                daysOfWeek[day] = format.format(new Date(86400000L * (long) day + weekStart)).substring(0, 1);
            }

            // Stored in the shared static so later adapters skip the formatting.
            ClockUtils.dayInitials = daysOfWeek;
        }

        this.dayLabels = daysOfWeek;
        symbols.getWeekdays();
        Resources resources = this.context.getResources();
        resources.getColor(R.color.clock_white);
        resources.getColor(R.color.clock_gray);
        this.typeface = Typeface.create("sans-serif", 0);
        this.selectedId = selectedId;
        HashSet idSet;
        if (repeatIds != null) {
            idSet = this.repeatIds;

            for (long repeatId : repeatIds) {
                idSet.add(repeatId);
            }
        }

        if (savedState != null) {
            this.savedState = savedState;
        }

        if (lockedIds != null) {
            idSet = this.lockedIds;
            int count = lockedIds.length;

            for (int index = 0; index < count; ++index) {
                idSet.add(lockedIds[index]);
            }
        }

        // Looked up once so expandItem can hide the vibrate box on devices without a vibrator;
        // getActivity() is dereferenced, so the host fragment must be attached.
        this.hasVibrator = ((Vibrator) hostFragment.getActivity().getSystemService("vibrator")).hasVibrator();
        resources.getDimension(R.dimen.collapse_expand_height);
    }

    /**
     * Highlighted cards get a solid color and elevation 8, and normal cards get the background
     * drawable and elevation 0. Every call sets both values, so a recycled view never keeps the
     * other state.
     */
    public static void applyCardBackground(LinearLayout layout, boolean highlighted) {
        if (highlighted) {
            layout.setBackgroundColor(-15835259);
            androidx.core.view.ViewCompat.setElevation(layout, 8.0F);
        } else {
            layout.setBackgroundResource(R.drawable.alarm_background_normal);
            androidx.core.view.ViewCompat.setElevation(layout, 0.0F);
        }

    }

    /**
     * Marks day button i selected and tints its text with the color for the current hour of day.
     * At 14:05, Calendar field 11 (HOUR_OF_DAY) is 14, so hourColors[14] is parsed, and the table
     * needs one entry for each hour 0 to 23.
     */
    public static void highlightDayButton(AlarmViewHolder alarmViewHolder, int i) {
        Button button = alarmViewHolder.dayButtons[i];
        button.setActivated(true);
        int currentHour = Calendar.getInstance().get(11);
        button.setTextColor(Color.parseColor(ClockUtils.hourColors[currentHour]));
        button.setBackgroundResource(R.drawable.bg_day_button_selected);
    }

    @Override
    public final void bindView(View view, Context context, Cursor cursor) {
        // A fresh editor wraps the cursor's current row, so the cursor must already be positioned,
        // as getView does.
        AlarmEditor editor = new AlarmEditor(cursor);
        Object tag = view.getTag();
        if (tag == null) {
            this.createViewHolder(view);
        }

        AlarmViewHolder holder = (AlarmViewHolder) tag;
        holder.editor = editor;
        // The listener is detached before setChecked so that showing the stored state does not
        // fire the switch handler; it is reattached further down once the row is filled.
        holder.enabledSwitch.setOnCheckedChangeListener(null);
        holder.enabledSwitch.setChecked(editor.enabled);
        Long editorId = holder.editor.id;
        boolean locked = this.lockedIds.contains(editorId);
        float alpha = 1.0F;
        // Locked rows stay fully opaque with a disabled switch; other rows dim the time to 0.69
        // alpha when the alarm is off.
        if (locked) {
            applyCardBackground(holder.container, true);
            View timeView = holder.timeView;
            timeView.setAlpha(1.0F);
            holder.enabledSwitch.setEnabled(false);
        } else {
            holder.enabledSwitch.setEnabled(true);
            applyCardBackground(holder.container, false);
            if (!holder.enabledSwitch.isChecked()) {
                alpha = 0.69F;
            }

            View timeView = holder.timeView;
            timeView.setAlpha(alpha);
        }

        TextTime timeText = holder.timeView;
        timeText.setFormat((int) this.context.getResources().getDimension(R.dimen.alarm_label_size));
        timeText = holder.timeView;
        // Hours and minutes are assigned directly and only appear after updateTime().
        timeText.hours = editor.hour;
        timeText.minutes = editor.minutes;
        timeText.updateTime();
        holder.timeView.setClickable(true);
        holder.timeView.setOnClickListener(new RowClickListener(0, editor, holder, this));
        // Built now but attached only after the switch state and the title are set.
        NotificationSwitchListener switchListener = new NotificationSwitchListener(this, holder, context, editor);
        Long alarmId = editor.id;
        boolean repeating = this.repeatIds.contains(alarmId);
        androidx.fragment.app.Fragment fragment = this.host;
        // A one-shot alarm shows whether it rings today or tomorrow. A later hour, or the same
        // hour with its minute not yet passed, means today. At 14:30, alarms for 14:30 or 18:00
        // show today, while 14:29 or 09:00 show tomorrow.
        if (!repeating && !holder.editor.daysOfWeek.isRepeating()) {
            holder.titleView.setVisibility(View.VISIBLE);
            Resources resources = fragment.getResources();
            Calendar now = Calendar.getInstance();
            int hour = editor.hour;
            int currentHour = now.get(11);
            String dayText;
            if (hour >= currentHour) {
                if (hour != currentHour) {
                    dayText = resources.getString(R.string.alarm_today);
                } else if (editor.minutes >= now.get(12)) {
                    dayText = resources.getString(R.string.alarm_today);
                } else {
                    dayText = resources.getString(R.string.alarm_tomorrow);
                }
            } else {
                dayText = resources.getString(R.string.alarm_tomorrow);
            }

            holder.titleView.setText(dayText);
        } else {
            holder.titleView.setVisibility(View.GONE);
        }

        holder.enabledSwitch.setOnCheckedChangeListener(switchListener);
        boolean expanded;
        // Only the row whose id equals selectedId expands, and its holder is remembered so a later
        // expand can collapse it.
        if (this.selectedId == editor.id) {
            expanded = true;
        } else {
            expanded = false;
        }

        if (expanded) {
            this.expandedViewHolder = holder;
        }

        // A recycled view may carry the other state, so each visibility and the arrow rotation are
        // set for both cases.
        holder.divider.setVisibility(expanded ? View.VISIBLE : View.GONE);
        holder.deleteButton.setVisibility(expanded ? View.VISIBLE : View.GONE);
        holder.rowView.setVisibility(expanded ? View.GONE : View.VISIBLE);
        holder.topSpacer.setVisibility(expanded ? View.GONE : View.VISIBLE);
        holder.bottomSpacer.setRotation(expanded ? 180.0F : 0.0F);
        // A null or empty day text hides the label; the spoken description uses the long form from
        // toDisplayString(..., true).
        String daysText = editor.daysOfWeek.toDisplayString(fragment.getActivity(), false);
        if (daysText != null && daysText.length() != 0) {
            holder.labelView.setText(daysText);
            holder.labelView.setContentDescription(editor.daysOfWeek.toDisplayString(fragment.getActivity(), true));
            holder.labelView.setVisibility(View.VISIBLE);
            holder.labelView.setOnClickListener(new PostingClickListener(this, holder, 0));
        } else {
            holder.labelView.setVisibility(View.GONE);
        }

        String label = editor.label;
        if (label != null && label.length() != 0) {
            StringBuilder labelText = new StringBuilder();
            labelText.append(editor.label);
            labelText.append("  ");
            holder.subtitleView.setText(labelText.toString());
            holder.subtitleView.setVisibility(View.VISIBLE);
            holder.subtitleView.setContentDescription(this.context.getResources().getString(R.string.label_description) + " " + editor.label);
            holder.subtitleView.setOnClickListener(new PostingClickListener(this, holder, 1));
        } else {
            holder.subtitleView.setVisibility(View.GONE);
        }

        holder.deleteButton.setOnClickListener(new AlarmClickListener(this, editor, 1));
        // With animate false, expandItem sets the arrow to 180 degrees at once and collapses any
        // other expanded holder without animation.
        if (expanded) {
            this.expandItem(holder, false);
        }

        holder.container.setOnClickListener(new RowClickListener(this, editor, holder));
    }

    /**
     * Inflates without attaching to the parent and builds the holder, so bindView finds it as the
     * tag.
     */
    @Override
    public final View inflateItemView(ViewGroup parent) {
        View itemView = this.inflater.inflate(R.layout.alarm_time, parent, false);
        this.createViewHolder(itemView);
        return itemView;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // A position the cursor cannot reach is logged and yields a null view instead of an
        // exception.
        if (!this.cursor.moveToPosition(position)) {
            CrashlyticsReporter.logException(new RuntimeException(StringConcat.appendInt(position, "couldn't move cursor to position ")));
            return null;
        } else {
            // A recycled view already carries its holder, so only new views go through
            // inflateItemView.
            View itemView = convertView;
            if (convertView == null) {
                itemView = this.inflateItemView(parent);
            }

            this.bindView(itemView, this.context, this.cursor);
            return itemView;
        }
    }

    /**
     * One row layout means any convertView can be rebound to any position.
     */
    @Override
    public final int getViewTypeCount() {
        return 1;
    }

    /**
     * When the host marks a pending added or deleted alarm, the delayed transition begins before
     * the swap so that the list change animates. The empty view is hidden only when the new cursor
     * has at least one row. Both markers are cleared after every swap, so only the first swap
     * after such a change animates.
     */
    @Override
    public final synchronized Cursor swapCursor(Cursor cursor) {
        AlarmClockFragment fragment = this.host;
        if (fragment.deletedAlarm != null || fragment.addedAlarm != null) {
            if (cursor != null && cursor.getCount() > 0) {
                this.host.emptyView.setVisibility(View.GONE);
            }

            AlarmClockFragment transitionFragment = this.host;
            AutoTransition transitionHolder = transitionFragment.addRemoveTransition;
            TransitionManager.beginDelayedTransition(transitionFragment.transitionRoot, transitionHolder);
        }

        Cursor swapped = super.swapCursor(cursor);
        AlarmClockFragment host = this.host;
        host.deletedAlarm = null;
        host.addedAlarm = null;
        return swapped;
    }

    /**
     * Resets the selection to -1 and clears expandedViewHolder before restyling, so a later
     * bindView draws this row collapsed. The arrow returns to 0 degrees and the top spacer's
     * translation is reset.
     */
    public final void collapseItem(AlarmViewHolder alarmViewHolder, boolean animate) {
        this.selectedId = -1L;
        this.expandedViewHolder = null;
        alarmViewHolder.container.getHeight();
        applyCardBackground(alarmViewHolder.container, false);
        alarmViewHolder.divider.setVisibility(View.GONE);
        alarmViewHolder.deleteButton.setVisibility(View.GONE);
        alarmViewHolder.bottomSpacer.setRotation(0.0F);
        alarmViewHolder.topSpacer.setTranslationY(0.0F);
        if (animate) {
            this.host.alarmsList.getViewTreeObserver();
        }
    }

    /**
     * animateChange is true only when animation is asked for and an alarm other than selectedId is
     * expanding, so re-expanding the same id never animates. Example: with selectedId 5, expanding
     * id 7 with animate true collapses holder 5 with animation.
     */
    public final void expandItem(AlarmViewHolder alarmViewHolder, boolean animate) {
        long previousId = this.selectedId;
        long newId = alarmViewHolder.editor.id;
        boolean animateChange = animate & previousId != newId;
        AlarmViewHolder previousHolder = this.expandedViewHolder;
        if (previousHolder != null && previousHolder != alarmViewHolder && previousId != newId) {
            collapseItem(previousHolder, animateChange);
        }
        AlarmEditor alarmEditor = alarmViewHolder.editor;
        // A null or empty label shows the generic label string as a prompt.
        if (alarmEditor.label == null || alarmEditor.label.length() <= 0) {
            alarmViewHolder.summaryView.setText(R.string.label);
        } else {
            alarmViewHolder.summaryView.setText(alarmEditor.label);
        }

        alarmViewHolder.summaryView.setOnClickListener(new AlarmClickListener(this, alarmEditor, 2));
        Long alarmId = alarmEditor.id;
        // Same repeat rule as in bindView: an id in repeatIds or repeating day bits shows the
        // checked box and the day row.
        if (!this.repeatIds.contains(alarmId) && !alarmViewHolder.editor.daysOfWeek.isRepeating()) {
            alarmViewHolder.repeatCheckBox.setChecked(false);
            alarmViewHolder.daysRow.setVisibility(View.GONE);
        } else {
            alarmViewHolder.repeatCheckBox.setChecked(true);
            alarmViewHolder.daysRow.setVisibility(View.VISIBLE);
        }

        alarmViewHolder.repeatCheckBox.setOnClickListener(new RowClickListener(2, alarmEditor, alarmViewHolder, this));
        DaysOfWeek daysOfWeek = alarmEditor.daysOfWeek;
        // Highlight state is applied before the click listeners are set, one listener per day
        // button index.
        setDaysOfWeek(alarmViewHolder, daysOfWeek);
        for (int i = 0; i < 7; i++) {
            alarmViewHolder.dayButtons[i].setOnClickListener(new ClockButtonClickListener(i, alarmEditor, alarmViewHolder, this));
        }
        View vibrateView = alarmViewHolder.vibrateCheckBox;
        // Without a vibrator the box is INVISIBLE rather than GONE, so it keeps its layout space.
        if (!this.hasVibrator) {
            vibrateView.setVisibility(View.INVISIBLE);
        } else {
            vibrateView.setVisibility(View.VISIBLE);
            boolean vibrate = alarmEditor.vibrate;
            CompoundButton vibrateButton = alarmViewHolder.vibrateCheckBox;
            if (!vibrate) {
                vibrateButton.setChecked(false);
            } else {
                vibrateButton.setChecked(true);
            }
        }
        alarmViewHolder.vibrateCheckBox.setOnClickListener(new AlarmClickListener(this, alarmEditor, 3));
        Uri uri = DataContract.EMPTY_URI;
        // An alert equal to EMPTY_URI means silent; any other alert resolves a title through the
        // host's cache, keyed by the URI string.
        boolean silent = uri.equals(alarmEditor.alert);
        AlarmClockFragment fragment = this.host;
        Context context = this.context;
        String resourceName;
        if (silent) {
            resourceName = context.getResources().getString(R.string.silent_alarm_summary);
        } else {
            Uri alert = alarmEditor.alert;
            // On a cache miss, the default ringtone URI maps to a fixed name and other URIs ask
            // RingtoneManager for a title; only non-null titles are cached.
            resourceName = fragment.ringtoneTitleCache.getString(alert.toString());
            if (resourceName == null) {
                if (AlarmClockFragment.DEFAULT_RINGTONE_URI.equals(alert)) {
                    resourceName = "YoWindow";
                } else if (uri.equals(alert)) {
                    resourceName = fragment.getString(R.string.silent_alarm_summary);
                } else {
                    resourceName = RingtoneManager.getRingtone(context, alert).getTitle(context);
                }
                if (resourceName != null) {
                    fragment.ringtoneTitleCache.putString(alert.toString(), resourceName);
                }
            }
        }
        alarmViewHolder.descriptionView.setText(resourceName);

        // The spoken text puts the ringtone_description string before the ringtone name.
        String str = context.getResources().getString(R.string.ringtone_description) + " " + resourceName;
        alarmViewHolder.descriptionView.setContentDescription(str);

        alarmViewHolder.descriptionView.setOnClickListener(new AlarmClickListener(this, alarmEditor, 0));
        // Selection state is committed before the visual change: selectedId, expandedViewHolder
        // and lastExpandedId all point at this alarm.
        long expandedId = this.selectedId = alarmViewHolder.editor.id;
        this.expandedViewHolder = alarmViewHolder;
        this.lastExpandedId = expandedId;
        alarmViewHolder.container.getHeight();
        applyCardBackground(alarmViewHolder.container, true);
        alarmViewHolder.divider.setVisibility(View.VISIBLE);
        alarmViewHolder.deleteButton.setVisibility(View.VISIBLE);
        // Without animation the arrow flips to 180 degrees at once.
        if (!animateChange) {
            View arrow = alarmViewHolder.bottomSpacer;
            arrow.setRotation(180.0F);
            return;
        }
        fragment.alarmsList.getViewTreeObserver();
    }

    /**
     * Looks up each child once and stores the holder as the view's tag. Seven day buttons are
     * inflated into daysRow and labelled from dayLabels. This must run only once per view, or the
     * row gains extra buttons.
     */
    public final void createViewHolder(View view) {
        AlarmViewHolder alarmViewHolder = new AlarmViewHolder();
        alarmViewHolder.dayButtons = new Button[7];
        alarmViewHolder.container = (LinearLayout) view.findViewById(R.id.alarm_item);
        alarmViewHolder.titleView = (TextView) view.findViewById(R.id.tomorrowLabel);
        alarmViewHolder.timeView = (TextTime) view.findViewById(R.id.digital_clock);
        (alarmViewHolder.enabledSwitch = (CompoundButton) view.findViewById(R.id.onoff)).setTypeface(this.typeface);
        alarmViewHolder.labelView = (TextView) view.findViewById(R.id.daysOfWeek);
        alarmViewHolder.subtitleView = (TextView) view.findViewById(R.id.label);
        alarmViewHolder.deleteButton = (ImageButton) view.findViewById(R.id.delete);
        alarmViewHolder.rowView = view.findViewById(R.id.summary);
        alarmViewHolder.divider = view.findViewById(R.id.expand_area);
        alarmViewHolder.topSpacer = view.findViewById(R.id.hairline);
        alarmViewHolder.bottomSpacer = view.findViewById(R.id.arrow);
        alarmViewHolder.repeatCheckBox = (CheckBox) view.findViewById(R.id.repeat_onoff);
        alarmViewHolder.summaryView = (TextView) view.findViewById(R.id.edit_label);
        alarmViewHolder.daysRow = (LinearLayout) view.findViewById(R.id.repeat_days);
        alarmViewHolder.expandArea = view.findViewById(R.id.collapse_expand);
        for (int i = 0; i < 7; i++) {
            Button button = (Button) this.inflater.inflate(R.layout.day_button, alarmViewHolder.daysRow, false);
            button.setText(this.dayLabels[i]);
            alarmViewHolder.daysRow.addView(button);
            alarmViewHolder.dayButtons[i] = button;
        }

        alarmViewHolder.vibrateCheckBox = (CheckBox) view.findViewById(R.id.vibrate_onoff);
        alarmViewHolder.descriptionView = (TextView) view.findViewById(R.id.choose_ringtone);
        view.setTag(alarmViewHolder);
    }

    /**
     * Bit i of the day mask becomes a Calendar constant by (i + 1) % 7 + 1: bit 0 gives 2
     * (MONDAY), bit 5 gives 7 (SATURDAY) and bit 6 wraps to 1 (SUNDAY). Button i2 is lit when
     * weekdayValues[i2] is in that set, so button 0 stands for SUNDAY.
     */
    public final void setDaysOfWeek(AlarmViewHolder alarmViewHolder, DaysOfWeek daysOfWeek) {
        daysOfWeek.getClass();
        HashSet arrayList = new HashSet();
        for (int i = 0; i < 7; i++) {
            if ((daysOfWeek.bits & (1 << i)) > 0) {
                int val = (i + 1) % 7;
                arrayList.add(1 + val);
            }
        }
        for (int i2 = 0; i2 < 7; i2++) {
            if (arrayList.contains(this.weekdayValues[i2])) {
                highlightDayButton(alarmViewHolder, i2);
            } else {
                Button button = alarmViewHolder.dayButtons[i2];
                button.setActivated(false);
                button.setTextColor(this.host.getResources().getColor(R.color.clock_white));
                button.setBackgroundResource(0);
            }
        }
    }
}
