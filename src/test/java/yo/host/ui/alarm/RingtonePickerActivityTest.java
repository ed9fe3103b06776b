/*
 * Drives the alarm sound picker end to end, reusing AlarmListActivityTest's helpers to add an 8:15
 * alarm and find its row. The row's sound button starts the picker for a result; the test picks
 * the first item, checks what the picker returns, hands that back to the list, then rings the
 * alarm and plays its sound. The picker is opened once more to check that silence stays marked.
 * Last, a replaced ringtone manager points two ringtone taps at the NoFiles provider, one per
 * failing case, and the cursors that provider hands out are checked.
 */
package yo.host.ui.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Looper;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AlarmKlaxon;
import unnamed.RingtonePickerClickListener;
import unnamed.SpriteTree;
import yo.activity.AppTestRunner;
import yo.activity.HomeWeather;
import yo.app.R;

/**
 * An alarm's sound is picked from the list: the picker offers silence and the app's own sound, OK
 * returns the pick, the list shows it, and the alarm rings with it.
 */
@RunWith(AppTestRunner.class)
public class RingtonePickerActivityTest {
    @Test
    public void silenceIsPickedInsteadOfTheAppsSound() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Exact alarms must be allowed so that adding the alarm schedules it, which the wait below
        // and the later ring both need.
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        AlarmListActivity list = Robolectric.buildActivity(AlarmListActivity.class).setup().get();
        HomeWeather.idleUntil(() -> list.findViewById(R.id.alarm_add_button) != null, 20000);
        AlarmListActivityTest.addAlarm(list, 8, 15);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        // Both conditions are awaited, since ring later takes the next scheduled alarm and
        // pickSound needs the row.
        HomeWeather.waitFor(() -> AlarmListActivityTest.row(list, 8, 15) != null && alarms.peekNextScheduledAlarm() != null);

        // The alarm's sound button asks for the picker by its action, in this package.
        ShadowActivity.IntentForResult request = pickSound(list);
        // Resolving through the package manager checks that the request's action lands on
        // RingtonePickerActivity, not just that some activity was asked for.
        ResolveInfo target = context.getPackageManager().resolveActivity(request.intent, 0);
        assertEquals(RingtonePickerActivity.class.getName(), target.activityInfo.name);
        Activity activity = Robolectric.buildActivity(RingtonePickerActivity.class, new Intent(request.intent)).setup().get();
        AlertDialog dialog = pickerDialog();
        ListView items = dialog.getListView();
        assertEquals("Silent", items.getAdapter().getItem(0).toString());
        assertEquals("YoWindow", items.getAdapter().getItem(1).toString());
        // The app's own sound, at position 1, starts out checked, so the click on position 0 below
        // is a real change to silence.
        assertEquals(1, items.getCheckedItemPosition());
        items.performItemClick(items.getAdapter().getView(0, null, items), 0, 0);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        // Silence comes back as Uri.EMPTY in the picked-URI extra, not as a missing extra.
        assertEquals(Uri.EMPTY, result.getParcelableExtra("android.intent.extra.ringtone.PICKED_URI"));

        // The list shows the alarm silent, and it rings silently: its sound plays nothing.
        shadowOf(list).receiveResult(request.intent, Activity.RESULT_OK, result);
        HomeWeather.waitFor(() -> "Silent".equals(AlarmListActivityTest.row(list, 8, 15).descriptionView.getText().toString()));
        SpriteTree sound = new SpriteTree(context);
        // ring returns the controller of the started AlarmService, whose currentAlarm carries the
        // stored sound into the player.
        sound.play(AlarmListActivityTest.ring(alarms.getNextScheduledAlarm()).get().currentAlarm);
        // The sound counts as ringing even though it has nothing to play: no secondary sound and
        // no media player exist.
        assertTrue(sound.ringing);
        assertNull(sound.secondary);
        assertNull(AlarmKlaxon.mediaPlayer);

        // Opened again, the picker marks silence.
        Robolectric.buildActivity(RingtonePickerActivity.class, pickSound(list).intent).setup();
        // Position 0 checked means the stored empty URI maps back to the Silent row.
        assertEquals(0, pickerDialog().getListView().getCheckedItemPosition());

        // A tapped ringtone whose row is gone (an empty cursor), or that has no path column, plays
        // nothing, and its cursor is closed.
        Robolectric.buildContentProvider(NoFiles.class).create("yo.test.ringtones");
        // Reset so that pickerDialog waits for this picker's dialog rather than returning the one
        // from before.
        ShadowDialog.reset();
        RingtonePickerActivity picker = Robolectric.buildActivity(RingtonePickerActivity.class).setup().get();
        pickerDialog();
        picker.ringtoneManager = new RingtoneManager(picker) {
            @Override
            public Uri getRingtoneUri(int position) {
                return Uri.parse("content://yo.test.ringtones/" + position);
            }
        };
        new RingtonePickerClickListener(picker, 0).onClick(null, RingtonePickerActivity.FIRST_RINGTONE_POSITION);
        new RingtonePickerClickListener(picker, 0).onClick(null, RingtonePickerActivity.FIRST_RINGTONE_POSITION + 1);
        // One query per tap, and the code under test closed both cursors after finding nothing to
        // play.
        assertEquals(2, NoFiles.cursors.size());
        assertTrue(NoFiles.cursors.get(0).isClosed() && NoFiles.cursors.get(1).isClosed());
    }

    /** A media provider whose ringtone 0 has no row and whose other ringtones have no "_data" column. */
    public static class NoFiles extends ContentProvider {
        /**
         * Static so the test can read the cursors a provider instance created; each query appends
         * one.
         */
        static final List<Cursor> cursors = new ArrayList<>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Ringtone 0 gets a _data column but no row; any other id gets only a title column
            // holding one row, "Bells".
            MatrixCursor cursor = new MatrixCursor(new String[]{"0".equals(uri.getLastPathSegment()) ? "_data" : "title"});
            if (!"0".equals(uri.getLastPathSegment())) {
                cursor.addRow(new Object[]{"Bells"});
            }
            cursors.add(cursor);
            return cursor;
        }

        /**
         * onCreate returns true so the provider counts as started; the write operations do nothing
         * and return null or 0.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /**
     * Clears recorded dialogs, then taps the row's description, which starts the picker for a
     * result; returns that recorded request.
     */
    private static ShadowActivity.IntentForResult pickSound(AlarmListActivity list) {
        ShadowDialog.reset();
        AlarmListActivityTest.row(list, 8, 15).descriptionView.performClick();
        return shadowOf(list).getNextStartedActivityForResult();
    }

    /**
     * Polls up to 20 seconds until the latest dialog is an AlertDialog; callers reset ShadowDialog
     * first so an older dialog cannot match.
     */
    private static AlertDialog pickerDialog() {
        HomeWeather.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog, 20000);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }
}
