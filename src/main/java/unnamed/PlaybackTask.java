/*
 * No-argument action tied to one SoundStream, with classId picking its step. The steps are
 * teardown, volume subscription, refresh, starting or stopping the loop, re-applying playback,
 * building the load task, and starting the load. Every step except the load-task factory returns
 * UnitValue.INSTANCE.
 */
package unnamed;

public final class PlaybackTask implements NoArgAction {
    // Selects which of the merged callbacks this instance runs.
    public final int classId;
    public final SoundStream stream;

    public PlaybackTask(SoundStream stream, int i) {
        this.classId = i;
        this.stream = stream;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0: {
                // Teardown: stop listening to the volume signal first so no later update runs
                // against a stream whose id has been cleared.
                SoundEffect2 owner = this.stream.owner;
                owner.parent.volumeSignal.remove(this.stream.updater);
                // A streamId of 0 means nothing is playing; it is reset after stop so later stops
                // skip the sound pool.
                if (this.stream.streamId != 0) {
                    owner.getSoundPool().stop(this.stream.streamId);
                    this.stream.streamId = 0;
                }
                return UnitValue.INSTANCE;
            }
            case 1:
                this.stream.owner.parent.volumeSignal.add(this.stream.updater);
                return UnitValue.INSTANCE;
            case 2:
                if (!this.stream.disposed) {
                    this.stream.update();
                }
                return UnitValue.INSTANCE;
            case 3:
                if (!this.stream.disposed) {
                    this.stream.update();
                }
                return UnitValue.INSTANCE;
            case 4:
                if (!this.stream.disposed) {
                    // An endless loop that is already playing or already requested is left alone.
                    if ((this.stream.loops == -1 && this.stream.streamId != 0) || (this.stream.loops == -1 && this.stream.loopEnabled)) {
                        return UnitValue.INSTANCE;
                    }
                    // Set before the load check so that case 6, which acts only while loopEnabled
                    // holds, can re-apply playback later. For example, loops = 2 passes the guard
                    // above even when the loop is already enabled.
                    this.stream.loopEnabled = true;
                    // While loading is unfinished, the handle is started if idle and nothing plays
                    // yet; a finished but unsuccessful load leaves only the flag set.
                    if (!this.stream.getHandle().isFinished()) {
                        if (!this.stream.getHandle().isRunning()) {
                            this.stream.getHandle().start();
                        }
                    } else if (this.stream.getHandle().isSuccess()) {
                        this.stream.updatePlayback();
                        // With pauseWhenSilent, the stream just started is paused at once.
                        if (this.stream.pauseWhenSilent && this.stream.streamId != 0) {
                            this.stream.owner.getSoundPool().pause(this.stream.streamId);
                        }
                    }
                }
                return UnitValue.INSTANCE;
            case 5:
                // Stopping does nothing unless the loop was enabled.
                if (!this.stream.disposed && this.stream.loopEnabled) {
                    this.stream.loopEnabled = false;
                    if (this.stream.streamId != 0) {
                        this.stream.owner.getSoundPool().stop(this.stream.streamId);
                        this.stream.streamId = 0;
                    }
                }
                return UnitValue.INSTANCE;
            case 6:
                if (!this.stream.disposed && this.stream.loopEnabled) {
                    this.stream.updatePlayback();
                    if (this.stream.pauseWhenSilent && this.stream.streamId != 0) {
                        this.stream.owner.getSoundPool().pause(this.stream.streamId);
                    }
                }
                return UnitValue.INSTANCE;
            case 7: {
                // checkThread guards the main engine thread before the load task is built for the
                // stream's path.
                EngineLocator.main().checkThread();
                return new SoundLoadTask(this.stream.owner, this.stream, this.stream.path);
            }
            default:
                // Starts loading only when the handle is neither finished nor running, so repeat
                // calls do not restart it.
                if (!this.stream.getHandle().isFinished() && !this.stream.getHandle().isRunning()) {
                    this.stream.getHandle().start();
                }
                return UnitValue.INSTANCE;
        }
    }
}
