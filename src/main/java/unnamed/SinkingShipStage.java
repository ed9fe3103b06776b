/*
 * Ship actor with a one-shot sinking sound. doStageAdded creates the sound non-looping at volume
 * 0.4 and starts it. doStageRemoved disposes and clears it. While triggered is false, startMove
 * makes the actor non-interactive and turns playback on before the base move.
 */
package unnamed;

public final class SinkingShipStage extends DuckActor {
    public SoundEffect sinkingSound;
    public AnimatedActor pendingAction;

    public SinkingShipStage(OceanVessels vessels, String oid, VesselSpec spec, int landCode) {
        super(vessels, oid, spec, landCode);
    }

    @Override
    public final void doAdded() {
        super.doAdded();
        // The follow-up runs later through the thread controller, after the base class has
        // finished adding the actor.
        getThreadController().post(new ActionRunner4(this, 29));
    }

    @Override
    public final void doStageAdded() {
        super.doStageAdded();
        SoundEffect effect = new SoundEffect(landscapeView.getContext2().owner, "sound/ocean/ys_sinking.ogg");
        effect.player.setLooping(false);
        effect.setVolume(0.4f);
        effect.startTask();
        this.sinkingSound = effect;
    }

    @Override
    public final void doStageRemoved() {
        super.doStageRemoved();
        SoundEffect soundEffect = this.sinkingSound;
        // The sound exists only between stage add and stage remove, so it may be null here.
        if (soundEffect != null) {
            soundEffect.dispose();
        }
        this.sinkingSound = null;
    }

    @Override
    public final WaveMotionTask createTween() {
        return new SplashBounceAnimation(this);
    }

    @Override
    public final void startMove(int tile) {
        if (!triggered) {
            interactive = false;
            // Before the stage is added there is no sound yet, so only interactive is changed.
            SoundEffect soundEffect = this.sinkingSound;
            if (soundEffect != null) {
                soundEffect.setPlaying(true);
            }
        }
        super.startMove(tile);
    }
}
