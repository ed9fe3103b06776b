/*
 * Robolectric tests of sound start-up. AlarmKlaxon.startPlayback is given a shadow media player
 * and the audio manager under three ringer and volume settings. A SoundEffect is built over a
 * SoundManager to read its default stereo volumes. Shadow media players only play a registered
 * data source, so player() registers one before each use.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The alarm sound loops on the alarm stream, and stays quiet when the phone is silenced. */
// The app class does not compile yet (README), so the plain Application hosts these rules.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AlarmKlaxonTest {
    /**
     * Registers the source "alarm" with a duration of 1000 and a preparation delay of 0, then
     * returns an unprepared player on it. A new player is made per case so one case's state cannot
     * carry over.
     */
    private static MediaPlayer player() throws Exception {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("alarm"), new ShadowMediaPlayer.MediaInfo(1000, 0));
        MediaPlayer player = new MediaPlayer();
        player.setDataSource("alarm");
        return player;
    }

    @Test
    public void theAlarmRingsUnlessTheRingerIsSilentOrVibrating() throws Exception {
        AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
        audio.setStreamVolume(AudioManager.STREAM_ALARM, 5, 0);
        audio.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
        MediaPlayer ringing = player();
        AlarmKlaxon.startPlayback(ringing, audio);
        assertTrue(ringing.isPlaying());
        assertTrue(ringing.isLooping());

        // Vibrate mode keeps the player stopped even with the alarm volume still at 5.
        audio.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
        MediaPlayer vibrating = player();
        AlarmKlaxon.startPlayback(vibrating, audio);
        assertFalse(vibrating.isPlaying());

        audio.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
        // A normal ringer with an alarm stream volume of 0 also keeps it stopped.
        audio.setStreamVolume(AudioManager.STREAM_ALARM, 0, 0);
        MediaPlayer muted = player();
        AlarmKlaxon.startPlayback(muted, audio);
        assertFalse(muted.isPlaying());
    }

    @Test
    public void aLandscapeSoundIsCentredByDefault() {
        Context context = RuntimeEnvironment.getApplication();
        // The static app context and main controller are set before the SoundEffect is
        // constructed.
        AppContextHolder.context = context;
        EngineLocator.mainController = new HandlerScheduler(new Handler(Looper.getMainLooper()));
        SoundEffect crickets = new SoundEffect(new SoundManager(context), "assets://sound/core/crickets_loop_1.mp3");
        // Both channels at exactly 1.0 (delta 0) means no pan is applied by default.
        assertEquals(1.0f, crickets.leftVolume, 0.0f);
        assertEquals(1.0f, crickets.rightVolume, 0.0f);
    }
}
