package unnamed;

import java.util.Arrays;

/**
 * Spine animation action playing a named animation.
 * Kind 1 plays the crouching idle animation of an actor together with a random idle sound.
 * */
public class CrouchIdleAnimation extends SpineAnimationAction {

    public int kind;

    public Object payload;

    /** Set on the dog's kennel entry animation (IdleScript); plain flag, nothing reads it yet. */
    public boolean persistent;

    /**
     * The animation name is stored as the payload, and getAnimName reads it back from there.
     */
    public CrouchIdleAnimation(final int track, final String animName) {
        super(CollectionUtils2.listOf(animName), false, false);
        this.kind = 0;
        this.trackIndex = track;
        this.mixDuration = 0.0F;
        this.payload = animName;
    }

    /**
     * Kind 1 requires the payload to be an Actor, so it must only be set by the Actor constructor.
     */
    @Override
    public void onStart() {
        switch (this.kind) {
            case 1: {
                super.onStart();
                final SpritePlacer player = ((ScriptArenaActor) this.payload).getSoundPlayer();
                final String[] sounds = AmbientSoundManager.henFiles;
                final Object sound = ListUtils.pickRandom(Arrays.copyOf(sounds, sounds.length));
                if (sound != null) {
                    SpritePlacer.playFile(player, (String) sound, 1.0F, 2);
                } else {
                    // Reaching this throws instead of skipping the sound, so an empty idle sound
                    // list fails at start.
                    ThrowHelpers.fail("Required value was null.");
                }
                return;
            }
            default:
                super.onStart();
                return;
        }
    }

    public String getAnimName() {
        final String animName = this.kind == 1 ? (String) getAnimations().get(0) : (String) this.payload;
        if (animName == null) {
            AppUtilsKt.throwUninitialized("animName");
            throw null;
        }
        return animName;
    }

    /** The animation name under the name the callers use (getAnimName). */
    public String getAnimationName() {
        return getAnimName();
    }

    /**
     * Bit 4 of the mask clears the flag, and if it is absent the flag defaults to true.
     */
    public CrouchIdleAnimation(final String animName, final int defaultsMask) {
        this(animName, (defaultsMask & 4) == 0);
    }

    public CrouchIdleAnimation() {
        super();
        this.kind = 0;
        this.startTime = Float.NaN;
        this.timeScale = 1.0F;
        this.loop = false;
        this.mixDuration = 0.0F;
    }

    public CrouchIdleAnimation(final String animName, final boolean flag) {
        super(animName, flag);
        this.kind = 0;
        this.mixDuration = 0.0F;
        this.payload = animName;
    }

    public CrouchIdleAnimation(final ScriptArenaActor actor) {
        // Kind 1 stores the actor as the payload, so getAnimName reads the name from the animation
        // list for this kind.
        super("idle/crou");
        this.kind = 1;
        this.payload = actor;
    }

    /**
     * The name a track controller goes by: its animation name (SpineTrackController gives its own
     * for some kinds).
     */
    public String getName() {
        return getAnimationName();
    }

    /**
     * Hook run once the action's animation has been started (onFinishing), for a track controller
     * to put its extra state on the skeleton; the plain action adds nothing.
     */
    public void apply() {
    }

    /**
     * Hook run once when the action finishes (start2), for a track controller to take back what
     * apply put on; the plain action has nothing to take back.
     */
    public void reset() {
    }

    /** The per-frame step (update2) under the name track controllers override; by default the action's own step. */
    public void updateTrack(float dt) {
        super.update2(dt);
    }

    @Override
    public void update2(float dt) {
        updateTrack(dt);
    }

    @Override
    public void onFinishing() {
        super.onFinishing();
        apply();
    }

    @Override
    public void start2() {
        boolean finishing = !this.started;
        super.start2();
        if (finishing) {
            reset();
        }
    }
}
