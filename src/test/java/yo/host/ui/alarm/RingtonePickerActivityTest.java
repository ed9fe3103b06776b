package yo.host.ui.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import yo.activity.AppTestRunner;
import yo.activity.HomeWeather;

/** An alarm's sound is picked: the list offers silence and the app's own sound, and OK returns the pick. */
@RunWith(AppTestRunner.class)
public class RingtonePickerActivityTest {
    @Test
    public void silenceIsPickedInsteadOfTheAppsSound() {
        // The alarm list's sound button asks for the picker by its action, in this package.
        Intent intent = new Intent("my.alarm.yowindow.PICK_RINGTONE").setPackage(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra("android.intent.extra.ringtone.EXISTING_URI", RingtonePickerActivity.DEFAULT_URI);
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        assertEquals(RingtonePickerActivity.class.getName(), target.activityInfo.name);
        Activity activity = Robolectric.buildActivity(RingtonePickerActivity.class, intent).setup().get();
        HomeWeather.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog, 20000);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = dialog.getListView();
        assertEquals("Silent", list.getAdapter().getItem(0).toString());
        assertEquals("YoWindow", list.getAdapter().getItem(1).toString());
        assertEquals(1, list.getCheckedItemPosition());
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(Uri.EMPTY, shadowOf(activity).getResultIntent().getParcelableExtra("android.intent.extra.ringtone.PICKED_URI"));
    }
}
