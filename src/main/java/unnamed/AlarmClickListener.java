/*
 * Handles clicks on one alarm row's controls. Each instance carries an action code that picks a
 * branch, and every branch works through the host fragment reached from the adapter. The ringtone
 * and label branches open a picker or a dialog, the delete branch starts a background task, and
 * the default branch saves the enabled flag.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

public final class AlarmClickListener
implements View.OnClickListener {
	/**
	 * 0 opens the ringtone picker, 1 deletes, 2 edits the label, and any other value reads the
	 * enabled flag from a CheckBox.
	 */
	public final int action;
	public final AlarmListAdapter adapter;
	public final AlarmEditor alarm;

	@Override
	public final void onClick(View v) {
		AlarmEditor alarmEditor = this.alarm;
		AlarmListAdapter alarmListAdapter = this.adapter;
		switch (this.action) {
			case 0: {
				AlarmClockFragment fragment = alarmListAdapter.host;
				// The alarm is stored on the fragment before the picker starts, because the
				// picker's result arrives later under request code 1, apart from this call.
				fragment.ringtoneAlarm = alarmEditor;
				Uri ringtone = alarmEditor.alert;
				Intent intent = new Intent("my.alarm.yowindow.PICK_RINGTONE");
				intent.setPackage(fragment.getActivity().getPackageName());
				intent.putExtra("android.intent.extra.ringtone.EXISTING_URI", ringtone);
				fragment.startActivityForResult(intent, 1);
				return;
			}
			case 1: {
				AlarmClockFragment fragment = alarmListAdapter.host;
				fragment.deletedAlarm = alarmEditor;
				// The id leaves repeatIds and undoShowing is set before the delete task starts.
				// The task gets the application context, which outlives the activity.
				alarmListAdapter.repeatIds.remove(alarmEditor.id);
				Context applicationContext = fragment.getActivity().getApplicationContext();
				AsyncTask task = new DeleteAlarmTask(applicationContext, alarmEditor);
				fragment.undoShowing = true;
				task.execute(new Void[0]);
				return;
			}
			case 2: {
				AlarmClockFragment fragment = alarmListAdapter.host;
				androidx.fragment.app.FragmentManager fragmentManager = fragment.getFragmentManager();
				androidx.fragment.app.FragmentTransaction transaction = CommonHelpers.newTransaction(fragmentManager, fragmentManager);
				androidx.fragment.app.Fragment previous = fragment.getFragmentManager().findFragmentByTag("label_dialog");
				// Any label dialog still showing is removed in the same transaction, so only one
				// exists under that tag.
				if (previous != null) {
					transaction.remove(previous);
				}
				transaction.addToBackStack(null);
				String label = alarmEditor.label;
				String tag = fragment.getTag();
				LabelDialog dialog = new LabelDialog();
				dialog.listener = fragment;
				Bundle bundle = new Bundle();
				bundle.putString("label", label);
				bundle.putParcelable("alarm", alarmEditor);
				bundle.putString("tag", tag);
				dialog.setArguments(bundle);
				dialog.show(transaction, "label_dialog");
				return;
			}
			default: {
				// Assumes v is a CheckBox. Any other view type throws ClassCastException here.
				alarmEditor.enabled = ((CheckBox)v).isChecked();
				alarmListAdapter.host.updateAlarm(alarmEditor, false, true);
				return;
			}
		}
	}

	public AlarmClickListener(AlarmListAdapter alarmListAdapter, AlarmEditor alarmEditor, int n) {
		this.action = n;
		this.adapter = alarmListAdapter;
		this.alarm = alarmEditor;
	}
}
