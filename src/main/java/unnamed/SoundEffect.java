/*
 * Plays one sound file through a MediaPlayer that a SoundTrack task loads. The stereo volume comes
 * from pan, the sound's master volume and the host SoundManager's volume. setPlaying records the
 * request and starts loading on the first play. updatePlayback then starts or pauses the player
 * only when the wanted state changes, and it needs a successful load, ready, and a host volume
 * above zero. Volumes reach the player only after loading; dispose releases the player and cancels
 * a running load.
 */
package unnamed;

import android.media.AudioAttributes;
import android.media.MediaPlayer;

import rs.core.MpLoggerKt;

public final class SoundEffect {
    public boolean playing;
    public float leftVolume;
    public float rightVolume;
    public float masterVolume;
    public float pan;
    public final MediaPlayer player;
    public boolean playRequested;
    public boolean ready;
    public final TaskEventHandler2 resetListener;
    public final SoundTrack track;
    public final SoundManager host;

    public SoundEffect(SoundManager host, String path) {
        this.host = host;

        // Fails when the audio system service is unavailable, before any player is created.
        if (AppContextHolder.getContext().getSystemService("audio") == null) {
            Errors.illegalState("Required value was null.");
            throw null;
        }

        this.ready = true;
        this.masterVolume = 1.0F;
        this.pan = 0.0F;
        this.leftVolume = 0.5F;
        this.rightVolume = 0.5F;

        this.resetListener = new TaskEventHandler2(this, 7);
        PlayerErrorListener listener = new PlayerErrorListener();

        this.player = new MediaPlayer();

        AudioAttributes.Builder builder = new AudioAttributes.Builder();
        // Legacy stream type 3 is AudioManager's music stream.
        builder.setLegacyStreamType(3);
        player.setAudioAttributes(builder.build());
        player.setOnErrorListener(listener);

        this.track = new SoundTrack(path, player);

        // Computes the left and right volumes now; they reach the player only once loading
        // succeeds.
        applyVolume();

        EngineLocator.main().post(new SwitchTask2(11, host, this));
    }

    public final void dispose() {
        MediaPlayer currentPlayer = this.player;
        // The error listener is cleared before release so no error callback arrives for the
        // released player.
        currentPlayer.setOnErrorListener(null);
        currentPlayer.release();

        EngineLocator.main().post(new TaskInvoker(this, 8));

        Task4 task = this.track;
        // Only a running load is cancelled; a finished or unstarted track is left as is.
        if (task.isRunning()) {
            task.cancel();
        }
    }

    public final boolean isLoaded() {
        Task4 task = this.track;
        return task.isFinished() && task.isSuccess();
    }

    public final void startTask() {
        Task4 task = this.track;
        boolean running = task.isRunning();
        boolean finished = task.isFinished();

        // Loading starts at most once, and a running or finished track is never restarted, even
        // after a failed load.
        if (running || finished) {
            return;
        }

        SignalDispatcher onFinishSignal = task.onFinishSignal;
        SoundEffectLoadListener finishListener = new SoundEffectLoadListener(this, 3);
        onFinishSignal.getClass();
        // The finish listener is attached before start so the load's completion is not missed.
        onFinishSignal.addListener(finishListener);

        task.start();
    }

    public final void setPlaying(boolean play) {
        if (this.playRequested == play) return;

        if (!play) {
            this.playRequested = false;
            updatePlayback();
            return;
        }

        // Loading begins when play is first requested, so a sound that is never played is never
        // loaded.
        startTask();
        this.playRequested = true;
        updatePlayback();
    }

    public final void setVolume(float volume) {
        if (this.masterVolume == volume) return;

        this.masterVolume = volume;
        // The clamped value overwrites the one just stored, so 1.5 becomes 1.0 and -0.2 becomes
        // 0.0.
        float clamped = Math.min(1.0F, Math.max(0.0F, volume));
        this.masterVolume = clamped;

        applyVolume();
    }

    public final void applyVolume() {
        // For the default pan of 0, left is (1-0)/2*2=1 and right is (0+1)/2*2=1 at full
        // master volume, then both are scaled by host volume.
        float panLeft = (1.0F - this.pan) / 2.0F;
        float leftBase = Math.max(0.0F, panLeft * this.masterVolume);
        leftBase *= 2.0F;
        float scaledLeft = leftBase * this.host.volume;
        this.leftVolume = scaledLeft;

        // With pan 1 and master 0.5, left is 0 and right is (1+1)/2*0.5*2 = 1 before host scaling.
        float panRight = (this.pan + 1.0F) / 2.0F;
        float rightBase = Math.max(0.0F, panRight * this.masterVolume);
        rightBase *= 2.0F;
        float scaledRight = rightBase * this.host.volume;
        this.rightVolume = scaledRight;

        boolean loaded = isLoaded();
        // Before loading completes, only the fields change and nothing reaches the player.
        if (!loaded) return;

        try {
            MediaPlayer currentPlayer = this.player;
            currentPlayer.setVolume(this.leftVolume, this.rightVolume);
        } catch (IllegalStateException ex) {
            MpLoggerKt.severe(ex);
        }
    }

    public final void updatePlayback() {
        boolean shouldPlay = this.playRequested &&
                isLoaded() &&
                this.ready &&
                this.host.volume > 0.0F;

        // Nothing happens when playing already matches, so repeated calls neither restart nor
        // re-pause the player.
        boolean stateMismatch = shouldPlay != this.playing;
        if (!stateMismatch) return;

        this.playing = shouldPlay;
        MediaPlayer currentPlayer = this.player;

        if (!shouldPlay) {
            // pause is called only on a loaded player, and player state errors are reported rather
            // than thrown.
            boolean loaded = isLoaded();
            if (!loaded) {
                return;
            }

            try {
                currentPlayer.pause();
            } catch (IllegalStateException ex) {
                CrashlyticsReporter.logException(ex);
            }
            return;
        }

        boolean loaded = isLoaded();
        if (!loaded) {
            return;
        }

        try {
            currentPlayer.start();
        } catch (IllegalStateException ex) {
            CrashlyticsReporter.logException(ex);
        }
    }
}
