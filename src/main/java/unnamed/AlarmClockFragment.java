package unnamed;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.transitionseverywhere.AutoTransition;

import yo.alarm.lib.widget.ActionableToastBar;
import yo.app.R;
import yo.host.ui.alarm.RingtonePickerActivity;

/**
 * The list of alarms (the alarm clock's main screen, in AlarmListActivity): one row per alarm of
 * the alarm provider, loaded by a cursor loader into AlarmListAdapter. New alarms come from the
 * time picker; a deleted alarm can be brought back from the undo bar until the screen pauses.
 */
public final class AlarmClockFragment extends Fragment implements LoaderManager.LoaderCallbacks<Cursor> {
    /** The alarms table of the provider. */
    public static final Uri CONTENT_URI = AlarmEditor.CONTENT_URI;
    /** The app's own alarm sound, the ringtone of new alarms. */
    public static final Uri DEFAULT_RINGTONE_URI = RingtonePickerActivity.DEFAULT_URI;

    /** The request code of the ringtone picker. */
    public static final int REQUEST_CODE_RINGTONE = 1;

    public AlarmListAdapter adapter;
    public ListView alarmsList;
    public View emptyView;
    public ViewGroup transitionRoot;
    public ActionableToastBar undoBar;
    public AutoTransition addRemoveTransition;
    public AutoTransition repeatTransition;
    /** Ringtone titles by ringtone uri, so that RingtoneManager is asked once per ringtone. */
    public final Bundle ringtoneTitleCache = new Bundle();
    /** The alarm whose time is being picked; null when the picker makes a new alarm. */
    public AlarmEditor editedAlarm;
    public AlarmEditor addedAlarm;
    public AlarmEditor deletedAlarm;
    /** The alarm whose ringtone is being picked. */
    public AlarmEditor ringtoneAlarm;
    public boolean undoShowing;
    /** The alarm to scroll to once the list has loaded, -1 for none. */
    public long selectedId = -1L;
    /** What to do once the exact alarm permission is granted (turn a row's switch on again). */
    public Runnable pendingAction;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        long expandedId = -1L;
        long[] repeatIds = null;
        Bundle previousDays = null;
        if (savedInstanceState != null) {
            expandedId = savedInstanceState.getLong("expandedId", -1L);
            repeatIds = savedInstanceState.getLongArray("repeatCheckedIds");
            previousDays = savedInstanceState.getBundle("previousDayMap");
            ringtoneAlarm = savedInstanceState.getParcelable("selectedAlarm");
            deletedAlarm = savedInstanceState.getParcelable("deletedAlarm");
            editedAlarm = savedInstanceState.getParcelable("editedAlarm");
            undoShowing = savedInstanceState.getBoolean("undoShowing", false);
        }
        View view = inflater.inflate(R.layout.alarm_clock, container, false);
        transitionRoot = (ViewGroup) view;
        addRemoveTransition = new AutoTransition();
        addRemoveTransition.setDuration(300L);
        repeatTransition = new AutoTransition();
        repeatTransition.setDuration(150L);
        alarmsList = (ListView) view.findViewById(R.id.alarms_list);
        emptyView = view.findViewById(R.id.alarms_empty_view);
        undoBar = (ActionableToastBar) view.findViewById(R.id.undo_bar);
        view.findViewById(R.id.alarm_add_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startCreatingAlarm();
            }
        });
        adapter = new AlarmListAdapter(this, requireActivity(), expandedId, repeatIds, null, previousDays, alarmsList);
        alarmsList.setAdapter(adapter);
        alarmsList.setEmptyView(emptyView);
        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LoaderManager.getInstance(this).initLoader(0, null, this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (undoShowing) {
            showUndoBar();
        }
        Runnable action = pendingAction;
        pendingAction = null;
        if (action != null && InputStreamSource.canScheduleExactAlarms2(requireContext())) {
            alarmsList.post(action);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // A delete can no longer be undone once the screen leaves.
        hideUndoBar(false);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        AlarmListAdapter adapter = this.adapter;
        if (adapter != null) {
            outState.putLong("expandedId", adapter.selectedId);
            long[] repeatIds = new long[adapter.repeatIds.size()];
            int i = 0;
            for (Object id : adapter.repeatIds) {
                repeatIds[i++] = (Long) id;
            }
            outState.putLongArray("repeatCheckedIds", repeatIds);
            outState.putBundle("previousDayMap", adapter.savedState);
        }
        outState.putParcelable("selectedAlarm", ringtoneAlarm);
        outState.putParcelable("deletedAlarm", deletedAlarm);
        outState.putParcelable("editedAlarm", editedAlarm);
        outState.putBoolean("undoShowing", undoShowing);
    }

    @Override
    public final Loader<Cursor> onCreateLoader(int id, Bundle args) {
        return new CursorLoader(requireContext(), CONTENT_URI, AlarmEditor.projection, null, null, null);
    }

    @Override
    public final void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // The deleted row is gone from the new data: offer to bring it back.
        if (undoShowing && deletedAlarm != null) {
            showUndoBar();
        }
        adapter.swapCursor(data);
        if (selectedId != -1L) {
            scrollToAlarm(selectedId);
            selectedId = -1L;
        }
    }

    @Override
    public final void onLoaderReset(Loader<Cursor> loader) {
        adapter.swapCursor(null);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CODE_RINGTONE || resultCode != -1 || data == null) {
            return;
        }
        AlarmEditor alarm = ringtoneAlarm;
        if (alarm == null) {
            return;
        }
        Uri uri = data.getParcelableExtra("android.intent.extra.ringtone.PICKED_URI");
        if (uri == null) {
            uri = DataContract.EMPTY_URI;
        }
        alarm.alert = uri;
        alarm.silent = DataContract.EMPTY_URI.equals(uri);
        // A full update: the scheduled instance rings with the alarm's sound.
        updateAlarm(alarm, false, false);
    }

    /** Opens the time picker for a new alarm, or first asks for the exact alarm permission. */
    public final void startCreatingAlarm() {
        if (!InputStreamSource.canScheduleExactAlarms2(requireContext())) {
            AlarmPermissionDialog.createAlarmPermissionDialog(requireActivity(), new PermissionOrUnlockAction(requireActivity(), 0)).show();
            return;
        }
        editedAlarm = null;
        AlarmTimeUtils.showTimePickerDialog(this, null, new AlarmTimeSetListener(this));
    }

    /** Opens the system screen where the user allows the app to set exact alarms. */
    public final void requestExactAlarmPermission() {
        new PermissionOrUnlockAction(requireActivity(), 0).invoke();
    }

    /**
     * Saves the alarm in the background. popToast shows the time left until it rings; minorUpdate
     * keeps its scheduled instances and only gives them the alarm's new days and time.
     */
    public final void updateAlarm(AlarmEditor alarm, boolean popToast, boolean minorUpdate) {
        AlarmClockLog.logAlarmClock("asyncUpdateAlarm: %s", alarm);
        new AlarmUpdateTask(this, requireActivity().getApplicationContext(), alarm, popToast).execute(Boolean.valueOf(minorUpdate));
    }

    /** The label dialog's result. */
    public final void setLabel(AlarmEditor alarm, String label) {
        alarm.label = label;
        updateAlarm(alarm, false, true);
    }

    public final void showUndoBar() {
        AlarmEditor alarm = deletedAlarm;
        undoShowing = true;
        undoBar.show(new DispatchRunnable(15, this, alarm), LocaleManager.translate("Alarm deleted"), LocaleManager.translate("Undo"));
    }

    public final void hideUndoBar(boolean animate) {
        if (undoBar != null) {
            undoBar.hide(animate);
        }
        deletedAlarm = null;
        undoShowing = false;
    }

    /** Scrolls the list to the row of the alarm and expands it. */
    public final void scrollToAlarm(long alarmId) {
        Cursor cursor = adapter.cursor;
        if (cursor == null || !cursor.moveToFirst()) {
            return;
        }
        int position = 0;
        do {
            if (new AlarmEditor(cursor).id == alarmId) {
                adapter.selectedId = alarmId;
                adapter.lastExpandedId = alarmId;
                alarmsList.smoothScrollToPositionFromTop(position, 0);
                adapter.notifyDataSetChanged();
                return;
            }
            position++;
        } while (cursor.moveToNext());
    }
}
