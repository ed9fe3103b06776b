package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Vibrator;

import java.io.IOException;

/**
 * Plays and stops the alarm klaxon.
 */
public abstract class AlarmKlaxon {

    /**
     * Off and on periods in milliseconds.
     */
    public static final long[] VIBRATE_PATTERN = new long[]{500L, 500L};
    public static boolean playing = false;
    public static MediaPlayer mediaPlayer = null;

    /**
     * Plays the player in a loop on the alarm stream, unless the alarm volume is 0
     * or the ringer is silent or on vibrate.
     */
    public static void startPlayback(MediaPlayer mp, AudioManager audioManager) throws IOException {
        // Nothing is played, focus is not requested and prepare is not called when volume is 0 or
        // the ringer is silent or vibrating.
        if (audioManager.getStreamVolume(AudioManager.STREAM_ALARM) != 0
                && audioManager.getRingerMode() != AudioManager.RINGER_MODE_SILENT
                && audioManager.getRingerMode() != AudioManager.RINGER_MODE_VIBRATE) {
            mp.setAudioStreamType(AudioManager.STREAM_ALARM);
            mp.setLooping(true);
            // Must follow the stream type and looping setup and come before start.
            mp.prepare();
            audioManager.requestAudioFocus(null, AudioManager.STREAM_ALARM, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            mp.start();
        }
    }

    /**
     * Stop alarm klaxon
     *
     * @param context The context
     */
    public static void stop(Context context) {
        AlarmClockLog.logAlarmClock("AlarmKlaxon.stop()");

        if (playing) {
            playing = false;

            MediaPlayer mp = mediaPlayer;
            if (mp != null) {
                mp.stop();
                AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                audioManager.abandonAudioFocus(null);
                // Focus is abandoned before the player is released and cleared.
                mediaPlayer.release();
                mediaPlayer = null;
            }

            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.cancel();
        }

        // Also stop vibration if not playing
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // Runs every time, so vibration is cancelled even when playing was already false; when
        // playing it is cancelled twice.
        vibrator.cancel();
    }

}
