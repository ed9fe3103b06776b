/*
 * Runs a character's bicycle ride as a script event, with onStartRequest before the other
 * callbacks. onStartRequest starts a bicycle sound loop, puts the character into the riding gait
 * and bounds, and submits a reversed go command. Each onUpdate may once roll a greeting animation
 * when the rider nears the screen. It also feeds the loop to the lazy helper scaled by the current
 * gait and rings a random bell at random intervals. onEnabledChanged and onDispose reuse the
 * soundLoop created at start and throw if it was never set.
 */
package unnamed;

import java.util.LinkedHashMap;

import yo.lib.mp.gl.landscape.arena.ArenaActor;

public final class BicycleActor
extends ExitEvent {
    /**
     * When false, onStartRequest moves the actor 1000 world units against its direction sign.
     */
    public boolean startInPlace;
    public SoundStream soundLoop;
    /**
     * Deadline in elapsedMillis for the next bell, always set as the current elapsed time plus a
     * sample of BikeRidingLandscape.DELAY_RANGE.
     */
    public long nextSoundTime;
    /**
     * Latched true the first time the rider enters the widened screen range, so the greeting roll
     * happens at most once per ride.
     */
    public boolean greetingChecked;
    /**
     * Milliseconds left before bodyAnimName plays; -1 means nothing is pending, and any other
     * value is reduced by each update's delta.
     */
    public long bodyAnimDelay;
    public String bodyAnimName;
    /** Set by BikeRidingLandscape for its ride sessions (the ride repeats); nothing in the tree reads it yet. */
    public boolean loopEnabled;

    public BicycleActor(String string2) {
        super(string2);
    }

    /**
     * No track is treated as static.
     */
    @Override
    public final boolean isStaticTrack(String string2) {
        return false;
    }

    /**
     * Puts the character back on the walk gait with no attachment and skin bounds, then stops the
     * loop.
     */
    @Override
    public final void onDispose() {
        ((GrandmaCharacter) this.getActor()).setGaitName("walk");
        ((GrandmaCharacter) this.getActor()).setAttachment(null);
        ((GrandmaCharacter) this.getActor()).getBounds().assignFrom(((GrandmaCharacter) this.getActor()).getSkinBounds());
        SoundStream soundTrack = this.soundLoop;
        if (soundTrack == null) {
            Checks.throwUninitialized("soundLoop");
            throw null;
        }
        soundTrack.stop();
    }

    @Override
    public final void onEnabledChanged(boolean bl) {
        // Only after the event has started; the paused flag is copied onto the loop.
        if (this.started) {
            SoundStream soundTrack = this.soundLoop;
            if (soundTrack == null) {
                Checks.throwUninitialized("soundLoop");
                throw null;
            }
            soundTrack.setPaused(this.paused);
            return;
        }
    }

    @Override
    public final void onStartRequest() {
        long l10 = this.elapsedMillis;
        // The first bell is scheduled one random DELAY_RANGE sample after the current elapsed
        // time.
        this.nextSoundTime = Platform.sample(BikeRidingLandscape.DELAY_RANGE) + l10;
        ((GrandmaCharacter) this.getActor()).baseScale = 1000.0F;
        SoundManager soundManager = this.getLandscape().getContext().owner;
        SoundEffect2 soundLoader = new SoundEffect2(soundManager, 3);
        soundLoader.cacheEnabled = false;
        SoundStream soundTrack = soundLoader.getOrCreateItem("village/old_bicycle_loop.ogg");
        soundTrack.loops = -1;
        soundTrack.started = true;
        this.soundLoop = soundTrack;
        soundTrack.start();
        // The paused flag is applied right after start(), so a ride started while paused keeps its
        // loop paused.
        SoundStream loop = this.soundLoop;
        if (loop == null) {
            Checks.throwUninitialized("soundLoop");
            throw null;
        }
        loop.setPaused(this.paused);
        // prepareBike is skipped while the character's script is suspended; the bounds, gait and
        // riding start below always run.
        if (!((GrandmaCharacter) this.getActor()).scriptSuspended) {
            ((GrandmaCharacter) this.getActor()).prepareBike();
        }
        ((GrandmaCharacter) this.getActor()).getBounds().assignFrom(((GrandmaCharacter) this.getActor()).getGaitBounds("bike/riding"));
        ((GrandmaCharacter) this.getActor()).setGait((SettingEntry) BikeRidingLandscape.RIDING_GRADIENT.get());
        ((GrandmaCharacter) this.getActor()).startRiding();
        // Example: direction sign 1 and worldX 500 give a start at -500; with sign -1 the rider
        // starts at 1500.
        if (!this.startInPlace) {
            PhysicsBodyActor actor = (GrandmaCharacter) this.getActor();
            actor.setWorldX(actor.getWorldX() - ((GrandmaCharacter) this.getActor()).getDirectionSign() * 1000.0F);
        }
        // Movement itself is handed to the script as a reversed CommandGo.
        CommandGo command = new CommandGo();
        command.reverse = true;
        Script.submitCommand(this, command);
    }

    /**
     * l10 is the time step used to count down bodyAnimDelay.
     */
    @Override
    public final void onUpdate(long l10) {
        if (!this.greetingChecked) {
            // The screen range is widened by 300 on each side, so the greeting can trigger shortly
            // before the rider is visible.
            FloatRange floatRange = ArenaActor.getScreenRange((ArenaActor) this.getActor());
            floatRange = floatRange.extendBy(300.0F);
            if (floatRange.contains(((ArenaActor) this.getActor()).getWorldX())) {
                this.greetingChecked = true;
                RandomSource2 randomSource2 = RandomGenerator.shared;
                // A 30% roll. A failed roll still leaves greetingChecked set, so there is no
                // second chance.
                if (randomSource2.nextFloat() < 0.3F) {
                    // If the gait is not bike/riding, Checks.fail is called and the rest of this
                    // update is skipped.
                    if (!Checks.areEqual(((GrandmaCharacter) this.getActor()).getGaitName(), "bike/riding")) {
                        Checks.fail("Unexpected gait=" + ((GrandmaCharacter) this.getActor()).getGaitName());
                        return;
                    }
                    this.bodyAnimName = "bike/tracks/hello";
                    this.bodyAnimDelay = 0L;
                    if (Checks.areEqual(((GrandmaCharacter) this.getActor()).getGaitName(), "bike/riding")) {
                        // The hello track is delayed by a random nextLong(500) value instead of
                        // playing at once.
                        this.bodyAnimDelay = randomSource2.nextLong(500L);
                    }
                }
            }
        }
        long delay = this.bodyAnimDelay;
        // Example: a delay of 10 with a step of 16 becomes -6, so it resets to -1 and the hello
        // track plays on track 1. A delay of 120 only drops to 104.
        if (delay != -1L && (this.bodyAnimDelay = delay - l10) < 0L) {
            this.bodyAnimDelay = -1L;
            String string2 = this.bodyAnimName;
            if (string2 == null) {
                Checks.throwUninitialized("bodyAnimName");
                throw null;
            }
            SpineGaitActor.playAnimation((GrandmaCharacter) this.getActor(), 1, string2, false, false, 0.0F, 0.3F, 92);
        }
        SpineGaitActor character = (GrandmaCharacter) this.getActor();
        LinkedHashMap gaits = character.gaits;
        // The current gait's settings are looked up by gait name and read as a ScaledNamedItem for
        // its scale.
        SettingEntry gaitInfo = (SettingEntry) MapFactory.getValue(character.getGaitName(), gaits);
        ScaledNamedItem bikeGait = (ScaledNamedItem) gaitInfo;
        SpritePlacer soundController = this.getLazyHelper();
        SoundStream soundTrack = this.soundLoop;
        if (soundTrack == null) {
            Checks.throwUninitialized("soundLoop");
            throw null;
        }
        // The loop is passed with 0.25 times the gait scale, so a gait scale of 2 gives 0.5.
        soundController.applyParallax(soundTrack, 0.25F * bikeGait.scale);
        // Once the deadline passes, a random bell is shown through the helper and the next one is
        // rescheduled from the current elapsed time.
        if (this.elapsedMillis > this.nextSoundTime) {
            SpritePlacer soundController2 = this.getLazyHelper();
            String[] sounds = GrandpaBikeRideScene.bellSounds;
            SpritePlacer.showSprite(soundController2, (String) ArrayUtil.random(sounds), 0.0F, 6);
            long l11 = this.elapsedMillis;
            this.nextSoundTime = Platform.sample(BikeRidingLandscape.DELAY_RANGE) + l11;
        }
    }
}
