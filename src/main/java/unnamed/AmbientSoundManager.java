/*
 * Creates the farm ambience and runs it once per frame. The constructor builds one ModelSnapshot
 * and hands it to each sound component. It also starts a looping stream and adds it to the
 * snapshot's cleanupHandlers. updateFrame refreshes that snapshot first, then updates the mixer,
 * the tweet controller, the pending loader, the scheduler and the fader in a fixed order. The
 * scheduler's volume field holds the level last applied, and it is compared on every frame.
 */
package unnamed;

public final class AmbientSoundManager {
    public static final String goatFarPath = "core/goat_far";
    public static final String[] mooFarFiles = FlowBuilder.buildNumberedNames(3, 1, "core/moo_far-0");
    public static final String[] henFiles = FlowBuilder.buildNumberedNames(4, 1, "core/hen-0");
    public static final String[] roosterFiles = FlowBuilder.buildNumberedNames(3, 1, "core/rooster-0");
    public final AmbientCricketsSound fader;
    public final LandscapeContext host;
    public final MultiTweetScheduler ambienceController;
    public final DispatchListener ticker;
    public final DogSoundPlayer pendingLoader;
    public final SoundStream loopSound;
    public final SoundScheduler scheduler;
    public final ModelSnapshot soundContext;
    public final WindSoundController mixer;

    public AmbientSoundManager(LandscapeContext landscapeContext, WindModel soundProfile) {
        Renderer2 renderer1 = landscapeContext.host;
        soundProfile.getClass();
        this.host = landscapeContext;
        SoundManager sessionHost = landscapeContext.owner;
        this.soundContext = new ModelSnapshot(sessionHost, landscapeContext);
        this.mixer = new WindSoundController(this.soundContext, soundProfile);
        this.soundContext.overlayEffect = new SoundQueue();
        this.ambienceController = new MultiTweetScheduler(this.soundContext);
        this.pendingLoader = new DogSoundPlayer(this.soundContext);
        SoundScheduler soundScheduler = new SoundScheduler(this.soundContext);
        // NaN never equals any number, so the first updateFrame always sees a change and schedules
        // a sound.
        soundScheduler.volume = Float.NaN;
        this.scheduler = soundScheduler;
        this.fader = new AmbientCricketsSound(this.soundContext);
        SoundEffect2 soundEffect = new SoundEffect2(sessionHost, 3);
        soundEffect.enabled = false;
        SoundStream loop = soundEffect.getOrCreateItem("core/naked_loop.ogg");
        loop.loops = -1;
        loop.started = true;
        this.loopSound = loop;
        renderer1.getThread().getName();
        this.soundContext.cleanupHandlers.add(this.loopSound);
        renderer1.getThread().getName();
        this.mixer.profile.getClass();
        this.ticker = new DispatchListener(this, 24);
    }

    public final void updateFrame() {
        // This must run first, because every update below reads the snapshot this call refreshes.
        this.soundContext.refreshFromModel();
        this.mixer.updateVolume();
        this.ambienceController.update();
        // A new sound is scheduled only once the previous one has cleared currentSound, so two
        // never overlap.
        if (this.pendingLoader.currentSound == null) {
            this.pendingLoader.scheduleNext();
        }
        SoundScheduler scheduler = this.scheduler;
        ModelSnapshot context = scheduler.soundContext;
        float targetVolume;
        // A sun below the horizon selects 200, and any other altitude selects 20. For example, an
        // altitude of -3 gives 200 and 10 gives 20.
        if (context.solarAltitude < 0.0) {
            targetVolume = 200.0F;
        } else {
            targetVolume = 20.0F;
        }
        // Rescheduling happens only when the level changes. The old task is removed from the
        // effect queue first, so a stale task is not left beside the new one.
        if (scheduler.volume != targetVolume) {
            scheduler.volume = targetVolume;
            SoundEffectTask pending = scheduler.sound;
            if (pending != null) {
                context.requireEffect().removeEvent(pending);
            }
            if (!Float.isNaN(targetVolume)) {
                scheduler.scheduleSound();
            }
        }
        this.fader.update();
    }
}
