/*
 * Plays one walk step of a horse. On start it picks the plain or head-down walk clip from the
 * horse's track stack and sets the clip's start and end frames from walk direction and variant. It
 * then uses duration as the frame rate, attaches the listener and copies the script's pause state.
 * The clip is stored in track, which onCancelled and onEnabledChanged use afterwards.
 */
package unnamed;

import rs.core.MpLoggerKt;

public final class HorseStepScript extends ContainerBase {

    /**
     * Starts at -1. A value of 0 makes onStartRequest log the problem and finish at once without
     * playing anything.
     */
    public int stepCount;
    /**
     * The step direction that a caller sets (the track's stop resets it to -1, no direction); the
     * clip itself follows the horse's walkDirection, and nothing reads this yet.
     */
    public int direction;
    public final MultiRoleAdapter listener;

    public CallbackDispatcher5 pendingAction;
    public MovieClipPlayer track;
    /**
     * Passed unchanged as the clip's fps, so the default of 30 plays at 30 frames per second.
     */
    public int duration;

    public HorseStepScript(HorseTrackController horse) {
        super(horse);
        this.stepCount = -1;
        this.duration = 30;
        this.actor = horse;
        this.listener = new MultiRoleAdapter(4, horse, this);
    }

    public final void applyStepAnimation(MovieClipPlayer trackPlayer) {
        HorseTrackController controller = (HorseTrackController) this.getActor();

        // 81 frames for the head-down clip, 33 for the plain one. The halfway split is
        // floor(maxFrame / 2), which is 16 or 40.
        int maxFrame = controller.headDown ? 81 : 33;

        // Direction 1 with variant 0 plays from frame 2 to the midpoint (16 or 40). Any other
        // direction with variant 0 plays from the midpoint + 1 (17 or 41) to the end (-1). Variant
        // 1 uses fixed frames, and any other variant leaves the player untouched.
        if (controller.walkDirection == 1) {
            if (controller.variant == 0) {
                trackPlayer.gotoFrame(2);
                trackPlayer.setEndFrame((int) Math.floor(0.5f * maxFrame));
            } else {
                if (controller.variant != 1) {
                    return;
                }
                if (controller.headDown) {
                    trackPlayer.gotoFrame(1);
                    trackPlayer.endFrame = 52;
                } else {
                    trackPlayer.gotoFrame(2);
                    trackPlayer.endFrame = 23;
                }
            }
        } else if (controller.variant == 0) {
            trackPlayer.gotoFrame((int) (Math.floor(maxFrame / 2.0f) + 1.0f));
            trackPlayer.setEndFrame(-1);
        } else if (controller.variant == 1) {
            if (controller.headDown) {
                trackPlayer.gotoFrame(52);
                trackPlayer.setEndFrame(-1);
            } else {
                trackPlayer.gotoFrame(24);
                trackPlayer.setEndFrame(-1);
            }
        }
    }

    @Override
    public final void onCancelled() {
        // Relies on track being set, which happens only once onStartRequest has passed its checks.
        this.track.setPaused(false);
    }

    @Override
    public final void onEnabledChanged(boolean z) {
        if (this.isRunning()) {
            // Guarded by isRunning, so track is touched only while the step is playing; the flag
            // goes straight to setPaused.
            this.track.setPaused(z);
        }
    }

    @Override
    public final void onStartRequest() {
        HorseTrackController controller = (HorseTrackController) this.getActor();
        // A disposed horse is reported as a state error, and the step does not start.
        if (controller.isDisposed()) {
            StateErrors.fail("disposed, horse.script=" + controller.getScript());
            return;
        }
        TrackStack trackStack = controller.getTrackStack();
        int i = this.stepCount;
        if (i == 0) {
            MpLoggerKt.severe("HorseStepScript.doStart(), unexpected step count=" + i);
            finish();
            return;
        }
        MovieClipPlayer selectTrackByName = trackStack.selectTrackByName(controller.headDown ? "walk_head_down" : "walk");
        applyStepAnimation(selectTrackByName);
        float f = this.duration;
        boolean z = ClockFlags.debug;
        // Dividing by 1.0f leaves the value unchanged, so fps equals duration.
        selectTrackByName.setFps((int) (f / 1.0f));
        selectTrackByName.listener = this.listener;
        // The clip starts paused if the script was already paused before it started.
        selectTrackByName.setPaused(this.paused);
        this.track = selectTrackByName;
    }
}
