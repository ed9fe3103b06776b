/*
 * Handles clicks in the ringtone picker dialog, with the branch fixed by the action given at
 * construction. Action 0 records the tapped position and previews its sound through the activity's
 * sound controller. Action 1 turns the recorded position into a URI, returns it as the result and
 * finishes the activity. Any other action dismisses the dialog and finishes. The two branches
 * share the activity's selectedPosition: previews write it and confirming reads it, so a confirm
 * reflects the last item tapped.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.StaleDataException;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.widget.Toast;

import rs.core.MpLoggerKt;

import yo.host.ui.alarm.RingtonePickerActivity;

public final class RingtonePickerClickListener implements DialogInterface.OnClickListener {
    /**
     * Selects the branch in onClick: 0 means preview, 1 means confirm, and anything else means
     * cancel.
     */
    public final int action;
    public final RingtonePickerActivity activity;

    public RingtonePickerClickListener(RingtonePickerActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.action) {
            case 0:
                Uri pickedDefaultUri = RingtonePickerActivity.DEFAULT_URI;
                AlarmClockLog.logAlarmClock("onClick: picked ringtone item=%d", which);
                // This is stored before any early return, so a confirm still uses this position
                // even when its preview fails or plays nothing.
                this.activity.selectedPosition = which;
                SpriteTree controller = this.activity.soundController;
                // Stops the previous preview before a new one starts.
                if (controller != null) {
                    controller.stop();
                }
                Uri defaultUri = RingtonePickerActivity.DEFAULT_URI;
                AlarmClockLog.logAlarmClock("playSound: position=%d", which);
                Uri sound = null;
                if (which == RingtonePickerActivity.DEFAULT_POSITION) {
                    sound = defaultUri;
                } else {
                    // Position 0 has nothing to preview; the confirm branch maps it to
                    // DataContract.EMPTY_URI.
                    if (which == 0) {
                        return;
                    }
                    try {
                        // List positions are shifted by FIRST_RINGTONE_POSITION. If that offset
                        // were 2, position 5 would ask the manager for ringtone 3.
                        sound = this.activity.ringtoneManager.getRingtoneUri(which - RingtonePickerActivity.FIRST_RINGTONE_POSITION);
                    } catch (StaleDataException e) {
                        // A stale cursor leaves sound null, which leads to the error toast below.
                        CrashlyticsReporter.logException(e);
                    }
                }
                if (sound == null) {
                    Toast.makeText(this.activity, Localizer.translate("Error"), Toast.LENGTH_SHORT).show();
                    return;
                }
                SpriteTree player = this.activity.soundController;
                Context context = (Context) player.owner;
                if (ClockFlags.isLoggingEnabled) {
                    MpLoggerKt.p("AlarmSoundController", "play: " + sound);
                }
                // The labelled block lets a playback failure leave early and still reach the point
                // where the controller is marked as playing.
                play:
                {
                    if (CoreUtils.areEqual(defaultUri, sound)) {
                        // the built-in default sound is played by an asset player
                        AmbientSoundTask previous = (AmbientSoundTask) player.secondary;
                        if (previous != null) {
                            previous.stop();
                        }
                        AmbientSoundTask assetPlayer = new AmbientSoundTask((SoundManager) player.primary);
                        assetPlayer.looping = false;
                        assetPlayer.fadeIn = false;
                        assetPlayer.fadingOut = false;
                        assetPlayer.start();
                        player.secondary = assetPlayer;
                    } else {
                        // A non-default sound is resolved to a file path through the "_data"
                        // column of a content query on its URI.
                        Cursor cursor = context.getContentResolver().query(sound, null, null, null, null);
                        if (cursor != null) {
                            cursor.moveToFirst();
                            // An empty cursor, or one without that column, gives no path, and
                            // nothing plays.
                            int column = cursor.getCount() > 0 ? cursor.getColumnIndex("_data") : -1;
                            String path = column < 0 ? null : cursor.getString(column);
                            if (ClockFlags.isLoggingEnabled) {
                                MpLoggerKt.p("play: path=%s", path);
                            }
                            // The cursor is closed once the path is read, before any playback
                            // starts.
                            cursor.close();
                            AlarmClockLog.logAlarmClock("playSample: path=%s, playFromAssets=%b", path, Boolean.FALSE);
                            // A new player is created only when a path was found and AlarmKlaxon
                            // is not already playing; otherwise this preview plays nothing.
                            if (path != null && !AlarmKlaxon.playing) {
                                // Stops and clears the previous shared klaxon player before a new
                                // one replaces it.
                                AlarmKlaxon.stop(context);
                                AudioManager audioManager = (AudioManager) context.getSystemService("audio");
                                (AlarmKlaxon.mediaPlayer = new MediaPlayer()).setOnErrorListener(new PlayerErrorListener(context, 1));
                                try {
                                    AlarmKlaxon.mediaPlayer.setDataSource(path);
                                    AlarmKlaxon.startPlayback(AlarmKlaxon.mediaPlayer, audioManager);
                                } catch (Exception e) {
                                    AlarmClockLog.logAlarmClock("playSample: error setting datasource or starting playback");
                                    // Leaving the block skips playing = true on AlarmKlaxon,
                                    // but the controller below is still marked as playing.
                                    break play;
                                }
                                AlarmKlaxon.playing = true;
                            }
                        }
                    }
                }
                // Reached on every preview path that gets this far, including the one where no
                // sound was started.
                player.ringing = true;
                return;
            case 1:
                Uri resultDefaultUri = RingtonePickerActivity.DEFAULT_URI;
                dialog.dismiss();
                // Reads the position recorded by the last preview click.
                int position = this.activity.selectedPosition;
                Intent intent = new Intent();
                Uri uri;
                if (position == RingtonePickerActivity.DEFAULT_POSITION) {
                    uri = RingtonePickerActivity.DEFAULT_URI;
                } else if (position == 0) {
                    uri = DataContract.EMPTY_URI;
                } else {
                    try {
                        uri = this.activity.ringtoneManager.getRingtoneUri(position - RingtonePickerActivity.FIRST_RINGTONE_POSITION);
                    } catch (StaleDataException e2) {
                        CrashlyticsReporter.logException(e2);
                        uri = null;
                    }
                }
                // When no URI could be found, no result is set, but the activity still finishes.
                if (uri == null) {
                    Toast.makeText(this.activity, Localizer.translate("Error"), Toast.LENGTH_SHORT).show();
                    intent = null;
                } else {
                    intent.putExtra("android.intent.extra.ringtone.PICKED_URI", uri);
                }
                if (intent != null) {
                    // -1 is Activity.RESULT_OK, so the caller receives the chosen URI under the
                    // standard ringtone picker extra.
                    this.activity.setResult(-1, intent);
                }
                this.activity.finish();
                return;
            default:
                Uri cancelDefaultUri = RingtonePickerActivity.DEFAULT_URI;
                // Cancel dismisses the dialog and finishes without setting a result.
                dialog.dismiss();
                this.activity.finish();
                return;
        }
    }
}
