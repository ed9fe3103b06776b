/*
 * Drives one sound of a SoundEffect2's sound pool. Setters clamp and store volume, pan and pause,
 * then post a PlaybackTask of a given kind to the main engine thread. update runs on that thread
 * and checks it. update sets the stream's left and right volumes from pan, its own volume and the
 * parent volume, then applies the pause rule. updatePlayback starts or stops a looping stream as
 * it becomes audible or silent.
 */
package unnamed;

public final class SoundStream {
    public final SoundEffect2 owner;
    public final String path;
    /**
     * 0 means no stream is playing. Stopping a stream sets it back to 0, and the pool calls are
     * skipped while it is 0.
     */
    public int streamId;
    /**
     * Starts at -1. The handle tasks posted to the engine are the ones that use it.
     */
    public int soundId;
    /**
     * -1 marks a stream that loops for ever. update and updatePlayback act on the loop state only
     * for that value.
     */
    public int loops;
    public boolean started;
    public float volume;
    public float pan;
    public final float playbackRate;
    public boolean loopEnabled;
    public boolean disposed;
    /**
     * Built on first getHandle through PlaybackTask kind 7.
     */
    public final LazyValue lazyHandle;
    public boolean paused;
    public boolean pauseWhenSilent;
    public final TaskEventHandler2 updater;

    public SoundStream(SoundEffect2 owner, String path) {
        path.getClass();
        this.path = path;
        PlaybackTask handleTask = new PlaybackTask(this, 7);
        this.lazyHandle = new LazyValue(handleTask);
        this.volume = 1.0F;
        this.playbackRate = 1.0F;
        if (EngineLocator.current() == null) {
            EngineLocator.main();
        }

        this.owner = owner;
        this.soundId = -1;
        this.updater = new TaskEventHandler2(this, 8);
        ThreadBoundObject engine = EngineLocator.main();
        PlaybackTask initTask = new PlaybackTask(this, 1);
        // PlaybackTask kind 1 initialises the stream on the engine thread after construction.
        engine.post(initTask);
    }

    public final SoundLoadTask getHandle() {
        return (SoundLoadTask) this.lazyHandle.getValue();
    }

    public final void dispose() {
        if (!this.disposed) {
            this.disposed = true;
            if (this.started) {
                // The owner is told only when the stream has started; a second dispose does
                // nothing. A started stream owns its pool (its makers build a SoundEffect2 for it
                // alone and keep only the stream), so the pool is disposed with it.
                this.owner.dispose();
            }

            ThreadBoundObject engine = EngineLocator.main();
            PlaybackTask disposeTask = new PlaybackTask(this, 0);
            // The dispose task is posted whether or not the stream has started.
            engine.post(disposeTask);
        }
    }

    public final void reset() {
        ThreadBoundObject engine = EngineLocator.main();
        PlaybackTask onResetNativeHandle = new PlaybackTask(this, 8);
        engine.post(onResetNativeHandle);
    }

    public final void update() {
        ThreadBoundObject engine = EngineLocator.main();
        engine.checkThread();

        // Only a looping stream with looping on is started or stopped here.
        if ((this.loopEnabled) && (this.loops == -1)) {
            this.updatePlayback();
        }

        // For example, pan 0, volume 1 and parent volume 0.5 give (1 - 0) / 2 * 1 * 2 * 0.5 = 0.5
        // on each side. Pan 1 gives 0 on the left and 1 on the right.
        float leftVolume = (1.0F - this.pan) / 2.0F * this.volume * 2.0F * this.owner.parent.volume;
        // Each side is clamped to 0..1. For example, pan 0.5 with both volumes at 1 gives 1.5 on
        // the right, which becomes 1.
        float finalLeftVolume = Math.min(1.0F, Math.max(0.0F, (leftVolume)));
        float rightVolume = (1.0F + this.pan) / 2.0F * this.volume * 2.0F * this.owner.parent.volume;
        float finalRightVolume = Math.min(1.0F, Math.max(0.0F, (rightVolume)));

        if (this.streamId != 0) {
            this.owner.getSoundPool().setVolume(this.streamId, finalLeftVolume, finalRightVolume);
        }

        this.applyPauseState();
    }

    public final void updatePlayback() {
        float factor;
        // Only stream type 3 is scaled by the parent volume. A parent volume below 0.02 counts as
        // silence.
        if (this.owner.streamType == 3) {
            factor = this.owner.parent.volume;
        } else {
            factor = 1.0F;
        }
        if (factor < 0.02d) {
            factor = 0.0F;
        }

        boolean ready = this.volume * factor > 0.0F;
        boolean playing = this.streamId != 0 && this.loops == -1;
        // Nothing changes when the state already matches: a stream that plays and is audible, or
        // one that is stopped and silent.
        if (playing == ready) {
            return;
        }

        if (!ready) {
            this.owner.getSoundPool().stop(this.streamId);
            this.streamId = 0;
            return;
        }

        // Here each side is (1 ∓ pan) / 2 * volume times the factor, without update's doubling.
        // For example, pan 0 and volume 1 at full factor give 0.5 on each side.
        float leftVolume = Math.min(1.0F, Math.max(0.0F, (1.0F - this.pan) / 2.0F * this.volume) * factor);
        float rightVolume = Math.min(1.0F, Math.max(0.0F, (1.0F + this.pan) / 2.0F * this.volume) * factor);
        // Starts the sound with priority 0, the loop count from loops and the fixed rate of 1. The
        // returned id is kept for later volume, pause and stop calls.
        this.streamId = this.owner.getSoundPool()
                .play(this.soundId, leftVolume, rightVolume, 0, this.loops, this.playbackRate);
    }

    public final void setVolume2(float volume) {
        // The comparison uses the raw argument. An out-of-range value that clamps to the current
        // volume still posts another update.
        if (this.volume == volume) {
            return;
        }

        float min = Math.min(1.0F, Math.max(0.0F, volume));
        this.volume = min;
        ThreadBoundObject engine = EngineLocator.main();

        PlaybackTask onVolumeChanged = new PlaybackTask(this, 3);
        engine.post(onVolumeChanged);
    }

    /** Kept in 0..1; the stream's volume is applied on the engine thread (PlaybackTask kind 3). */
    public final void setVolume(float volume) {
        if (this.volume == volume) {
            return;
        }
        this.volume = Math.min(1.0F, Math.max(0.0F, volume));
        EngineLocator.main().post(new PlaybackTask(this, 3));
    }

    public final void setPan(float pan) {
        if (this.pan == pan) {
            return;
        }

        // Pan is kept in -1..1. Kind 2 reapplies it on the engine thread.
        float min = Math.min(1.0F, Math.max(-1.0F, pan));
        this.pan = min;
        ThreadBoundObject engine = EngineLocator.main();
        PlaybackTask onPanChanged = new PlaybackTask(this, 2);
        engine.post(onPanChanged);
    }

    public final void setPaused(boolean paused) {
        if (this.paused == paused) {
            return;
        }

        this.paused = paused;
        ThreadBoundObject engine = EngineLocator.main();
        // Carries the new pause value to the engine thread.
        StateUpdateAction2 onPauseChanged = new StateUpdateAction2(this, paused, 1);
        engine.post(onPauseChanged);
    }

    public final void onPause() {
        ThreadBoundObject engine = EngineLocator.main();
        PlaybackTask onPauseNativeHandle = new PlaybackTask(this, 4);
        engine.post(onPauseNativeHandle);
    }

    public final void onResume() {
        ThreadBoundObject engine = EngineLocator.main();
        PlaybackTask onResumeNativeHandle = new PlaybackTask(this, 5);
        engine.post(onResumeNativeHandle);
    }

    /**
     * Starts playback, looping when loops is -1 (PlaybackTask kind 4, the very request onPause()
     * posts): MorozRideThroughScene starts its bells loop so.
     */
    public final void start() {
        EngineLocator.main().post(new PlaybackTask(this, 4));
    }

    /**
     * Stops a looping stream (PlaybackTask kind 5, the very request onResume() posts): the
     * fishing scenes stop their cola, can and bucket sounds so when fishing pauses.
     */
    public final void stop() {
        EngineLocator.main().post(new PlaybackTask(this, 5));
    }

    /**
     * Does nothing while the owner is muted or no stream is playing. Otherwise it resumes the
     * stream on every pass that does not call for a pause.
     */
    public final void applyPauseState() {
        SoundEffect2 owner = this.owner;
        if (!owner.muted) {
            // Pauses when pauseWhenSilent is set and the volume is zero; the suspended owner
            // is left alone.
            boolean pause = this.pauseWhenSilent && this.volume <= 0.0F;
            if (this.streamId != 0) {
                if (pause) {
                    this.owner.getSoundPool().pause(this.streamId);
                    return;
                }

                this.owner.getSoundPool().resume(this.streamId);
            }
        }
    }

    @Override
    public final String toString() {
        return "path=" + this.path +
                ", volume=" + this.volume +
                ", pan=" + this.pan +
                ", rate=" + this.playbackRate +
                ", loop=" + this.loops +
                ", isDisposed=" + this.disposed +
                ", isPaused=" + this.paused;
    }
}
