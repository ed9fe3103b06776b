package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.os.Vibrator;

/**
 * The alarm clock's ambient sound player (the bundled bird-song "ringtone",
 * RingtonePickerActivity.AMBIENT_URI), base of AmbientSoundTask. The subclass queues one sound at
 * a time on queue (scheduleTweet); this base plays them through a sound pool on the alarm stream,
 * runs and stops the queue, and vibrates while it rings with vibrate set, as AlarmKlaxon does for
 * a ringtone. inCall plays the sounds at one eighth (the level of the in-call alarm); fadeIn ramps
 * them up over the first seconds.
 */
public abstract class AmbientTask {
    public SoundManager host;
    public SoundQueue queue;
    public SoundEffect2 soundEffect;
    public boolean fadeIn;
    public boolean inCall;
    public boolean vibrate;
    // Set false by the ringtone preview (RingtonePickerClickListener); no file reads them.
    public boolean looping = true;
    public boolean fadingOut = true;

    public abstract void scheduleTweet();

    /**
     * Starts ringing: the fade-in counts from now, the queue runs (SoundQueue counts down while its
     * paused flag is true) and the first sound is queued.
     */
    public final void start() {
        ((AmbientSoundTask) this).startTime = System.currentTimeMillis();
        this.soundEffect = new SoundEffect2(this.host, AudioManager.STREAM_ALARM);
        // Vibration is limited to ringer modes normal and vibrate, as for the klaxon.
        AudioManager audioManager = this.host.audioManager;
        if (this.vibrate && (audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL || audioManager.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE)) {
            ((Vibrator) AppContextHolder.getContext().getSystemService(Context.VIBRATOR_SERVICE)).vibrate(AlarmKlaxon.VIBRATE_PATTERN, 0);
        }
        this.queue.setPaused(true);
        scheduleTweet();
    }

    /**
     * Stops ringing: the queued sound is cancelled (which clears the pending tweet), the pool is
     * released and the vibration ends.
     */
    public final void stop() {
        this.queue.drainEvents();
        SoundEffect2 soundEffect = this.soundEffect;
        if (soundEffect != null) {
            soundEffect.dispose();
            this.soundEffect = null;
        }
        if (this.vibrate) {
            ((Vibrator) AppContextHolder.getContext().getSystemService(Context.VIBRATOR_SERVICE)).cancel();
        }
    }
}
