package unnamed;

import rs.core.MpLogger;

/**
 * Switches the actor's ambient set between flies and tail loops based on rain and whether ambience
 * is enabled.
 */
public final class AmbientSoundController extends TailCattleTask {
    public boolean isRaining;

    public final boolean isAmbientEnabled() {
        // Ambience is off whenever the tail is hidden, even in debug.
        if (!((CowActor) ((CattleActor) getActor())).tailVisible) {
            return false;
        }
        if (Debug.isEnabledFor(((CowActor) ((CattleActor) getActor())).getLandscape().getContext())) {
            return true;
        }
        MpLogger mpLogger = MpLogger.INSTANCE;
        if (mpLogger.getRd() || mpLogger.getRd()) {
            return true;
        }
        return false;
    }

    @Override
    public final void onStartRequest() {
        // The set is chosen afresh, so the start plays a pick of it even when it is unchanged.
        this.choices = null;
        updateAmbientSounds();
    }

    public final void setRaining(boolean z) {
        // Repeated values do nothing, so start/end animations play only on real changes.
        if (this.isRaining == z) {
            return;
        }
        this.isRaining = z;
        String[] strArr = this.choices;
        if (!z) {
            CowActor.ANIMATION_DELAY.getClass();
            // Flies return after rain only if the current set is the tail set and ambience is
            // enabled.
            if (strArr != CowActor.TAIL_ANIMATION_NAMES || !isAmbientEnabled()) {
                return;
            }
            this.choices = CowActor.FLY_ANIMATION_NAMES;
            if (this.started) {
                CrouchIdleAnimation crouchIdleAnimation = new CrouchIdleAnimation(2, CowActor.FLIES_START_ANIMATION);
                // Zero mix makes the transition animation cut in without blending.
                crouchIdleAnimation.mixDuration = 0.0f;
                submit(crouchIdleAnimation, null);
                return;
            }
            return;
        }
        CowActor.ANIMATION_DELAY.getClass();
        String[] strArr2 = CowActor.TAIL_ANIMATION_NAMES;
        // Sets are compared by reference, so the fields must keep returning the same array
        // instances.
        if (strArr == strArr2) {
            return;
        }
        this.choices = strArr2;
        if (this.started) {
            CrouchIdleAnimation crouchIdleAnimation2 = new CrouchIdleAnimation(2, CowActor.FLIES_END_ANIMATION);
            crouchIdleAnimation2.mixDuration = 0.0f;
            submit(crouchIdleAnimation2, null);
        }
    }

    /** The player of the ambient set: this task itself, which plays a pick of its choices. */
    public final AmbientSoundController getSoundManager() {
        return this;
    }

    /** Plays a pick of the current set, as the tail task starts with one. */
    public final void update() {
        super.onStartRequest();
    }

    public final void updateAmbientSounds() {
        // Rain or disabled ambience selects the tail set; the sound manager refreshes only on a
        // change.
        String[] strArr = (!isAmbientEnabled() || this.isRaining) ? CowActor.TAIL_ANIMATION_NAMES : CowActor.FLY_ANIMATION_NAMES;
        if (this.choices != strArr) {
            this.choices = strArr;
            getSoundManager().update();
        }
    }
}
