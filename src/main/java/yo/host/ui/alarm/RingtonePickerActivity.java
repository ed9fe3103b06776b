package yo.host.ui.alarm;

import android.content.Context;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;

import unnamed.BaseActivity;
import unnamed.CancelHandler;
import unnamed.DataContract;
import unnamed.LocaleManager;
import unnamed.RingtonePickerClickListener;
import unnamed.SpriteTree;

import yo.lib.mp.model.YoModel;

/**
 * Picks an alarm's sound (the intent action my.alarm.yowindow.PICK_RINGTONE, from the alarm
 * list): a list of "Silent", the app's own sound and the device's alarm ringtones. A tapped item
 * is played; OK returns the picked uri under the ringtone picker's PICKED_URI extra.
 */
public final class RingtonePickerActivity extends BaseActivity {
    /** The app's own alarm sound: the ambient sound that the alarm sound controller plays. */
    public static final Uri DEFAULT_URI = Uri.parse("content://yo.app.deskclock.provider/ringtone/ambient");
    public static final Uri AMBIENT_URI = DEFAULT_URI;
    public static final Uri ringtoneUri = DEFAULT_URI;
    /** The list's positions: 0 is silent, then the app's sound, then the device's ringtones. */
    public static final int DEFAULT_POSITION = 1;
    public static final int FIRST_RINGTONE_POSITION = 2;

    public RingtoneManager ringtoneManager;
    public SpriteTree soundController;
    public int selectedPosition = -1;

    public RingtonePickerActivity() {
        super(YoModel.buildAsyncAccess());
    }

    @Override
    public final void onActivityReady(Bundle savedInstanceState) {
        this.soundController = new SpriteTree((Context) this);
        RingtoneManager manager = new RingtoneManager(this);
        manager.setType(RingtoneManager.TYPE_ALARM);
        this.ringtoneManager = manager;
        ArrayList<CharSequence> items = new ArrayList<>();
        items.add(LocaleManager.translate("Silent"));
        items.add("YoWindow");
        Cursor cursor = manager.getCursor();
        while (cursor.moveToNext()) {
            items.add(cursor.getString(RingtoneManager.TITLE_COLUMN_INDEX));
        }
        Uri existing = getIntent().getParcelableExtra("android.intent.extra.ringtone.EXISTING_URI");
        if (savedInstanceState != null) {
            this.selectedPosition = savedInstanceState.getInt("selectedPosition", -1);
        } else if (existing == null || DEFAULT_URI.equals(existing)) {
            this.selectedPosition = DEFAULT_POSITION;
        } else if (DataContract.EMPTY_URI.equals(existing)) {
            this.selectedPosition = 0;
        } else {
            int index = manager.getRingtonePosition(existing);
            this.selectedPosition = index == -1 ? DEFAULT_POSITION : index + FIRST_RINGTONE_POSITION;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(LocaleManager.translate("Sound"));
        builder.setSingleChoiceItems(items.toArray(new CharSequence[0]), this.selectedPosition, new RingtonePickerClickListener(this, 0));
        builder.setPositiveButton(LocaleManager.translate("OK"), new RingtonePickerClickListener(this, 1));
        builder.setNegativeButton(LocaleManager.translate("Cancel"), new RingtonePickerClickListener(this, 2));
        builder.setOnCancelListener(new CancelHandler(this, 8));
        builder.show();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("selectedPosition", this.selectedPosition);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // The preview stops when the picker leaves the screen.
        if (this.soundController != null) {
            this.soundController.stop();
        }
    }
}
