/*
 * Forwards SoundPool load completions to the owning SoundEffect2 as a SoundEvent carrying the
 * sample id and status, after asserting that the callback runs on the engine's main thread.
 */
package unnamed;

import android.media.SoundPool;

public final class SoundLoadListener implements SoundPool.OnLoadCompleteListener {
    public final SoundEffect2 owner;

    public SoundLoadListener(SoundEffect2 owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onLoadComplete(SoundPool pool, int sampleId, int status) {
        ThreadBoundObject thread = EngineLocator.main();

        thread.assertThread();
        this.owner.lock.dispatch(new SoundEvent(sampleId, status));
    }
}
