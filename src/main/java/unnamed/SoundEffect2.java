/*
 * Manages sound items on an Android SoundPool. The constructor posts setup to the main engine
 * thread, and updateItem clamps playback settings and applies them to a named item. setPaused and
 * updateAutoPause pause or resume the whole pool. updateAutoPause requires the main engine thread
 * and does nothing while the registry is disabled or before soundPool is set.
 */
package unnamed;

import android.media.AudioManager;
import android.media.SoundPool;
import android.util.SparseArray;

public class SoundEffect2 extends KeyedItemRegistry {
    public final Signal lock;
    public final int maxStreams;
    public boolean muted;
    public final SoundLoadListener loadListener;
    // The pool's load callback and audio stream type under the names the pool builder reads.
    public final SoundLoadListener loadCompleteListener;
    public final int streamType;
    public SoundPool soundPool;
    public final TaskEventHandler2 resetListener;
    public final SparseArray streams;

    public SoundEffect2(SoundManager effect, int maxStreams) {
        super(effect);
        this.maxStreams = maxStreams;
        this.lock = new Signal(false);
        this.streams = new SparseArray<>();
        this.loadListener = new SoundLoadListener(this);
        this.loadCompleteListener = this.loadListener;
        this.streamType = AudioManager.STREAM_MUSIC;
        this.resetListener = new TaskEventHandler2(this, 9);
        EngineLocator.main().post(new SwitchTask2(14, effect, this));
    }

    @Override
    public final void updateItem(String soundId, float volume, float pan, int loops) {
        ((ThreadBoundObject) this.handler).checkThread();
        SoundStream sound = getOrCreateItem(soundId);
        // Volume is clamped to 0..1 and pan to -1..1; for example, volume 1.4 becomes 1.0 and pan
        // -2 becomes -1.
        sound.setVolume(Math.min(1.0f, Math.max(0.0f, volume)));
        sound.setPan(Math.min(1.0f, Math.max(-1.0f, pan)));
        sound.loops = loops;
        sound.onPause();
    }

    public final SoundPool getSoundPool() {
        SoundPool soundPool = this.soundPool;
        // Reached before the pool is created, this throws instead of returning null.
        if (soundPool == null) {
            AppUtilsKt.throwUninitialized("native");
            throw null;
        }
        return soundPool;
    }

    /**
     * Pauses (or resumes) every sound of the pool: the flag updateAutoPause reads as muted, applied
     * at once.
     */
    public final void setPaused(boolean paused) {
        // Skipping an unchanged value avoids repeating the autoPause or autoResume calls.
        if (this.muted == paused) {
            return;
        }
        this.muted = paused;
        updateAutoPause();
    }

    public final void updateAutoPause() {
        EngineLocator.main().checkThread();
        if (this.enabled) {
            // The pool pauses when muted or when the parent volume is exactly zero, and resumes
            // otherwise.
            boolean pause = this.muted || this.parent.volume == 0.0f;
            if (this.soundPool != null) {
                if (pause) {
                    getSoundPool().autoPause();
                } else {
                    getSoundPool().autoResume();
                }
            }
        }
    }
}
