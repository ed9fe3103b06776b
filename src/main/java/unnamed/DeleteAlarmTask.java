/*
 * Clears the alarm's scheduled instances through AlarmStateManager first, then deletes the alarm's
 * own provider row. Both steps use the same id and run on the task's worker thread.
 */
package unnamed;

import android.content.ContentUris;
import android.content.Context;
import android.os.AsyncTask;

import yo.alarm.lib.AlarmStateManager;

/** Deletes an alarm and its scheduled instances in the background. */
public final class DeleteAlarmTask extends AsyncTask<Void, Void, Void> {
    public final Context context;
    public final AlarmEditor alarm;

    public DeleteAlarmTask(Context context, AlarmEditor alarm) {
        this.context = context;
        this.alarm = alarm;
    }

    @Override
    public final Void doInBackground(Void... params) {
        AlarmStateManager.deleteAllInstances(this.context, this.alarm.id);
        // The row URI is CONTENT_URI with the id appended, so id 5 ends in /5. With a null
        // selection, only that one row is deleted.
        this.context.getContentResolver().delete(ContentUris.withAppendedId(AlarmEditor.CONTENT_URI, this.alarm.id), null, null);
        return null;
    }
}
