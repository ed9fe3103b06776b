/*
 * Runs a grazing phase for the HorseTrackController actor. onStartRequest queues preparation steps
 * and runs them as a sub-script whose finish callback is a ReferenceAdapter naming
 * onSubScriptFinish; if nothing is queued, it calls startGraze at once. startGraze plays the graze
 * track chosen by walkDirection and, when delayMs is set, starts an RsTimer whose ticks go to
 * onTimerTick. The enabled state is passed to both the track and the timer. onDispose stops and
 * unhooks the timer, then detaches and cancels the track.
 */
package unnamed;

import java.util.ArrayList;

public final class GrazeController extends ContainerBase {
    public ScheduledSoundScene track;
    /**
     * A value of -1 means no delay: startGraze then creates no timer, and onEnabledChanged does
     * not require one.
     */
    public long delayMs = -1;
    public RsTimer timer;
    public boolean paused;
    public final MultiRoleAdapter onTrackFinish;
    public final ClickHandler onTimerTick = new ClickHandler(this, 5);

    public GrazeController(HorseTrackController stateControl) {
        super(stateControl);
        onTrackFinish = new MultiRoleAdapter(3, this, stateControl);
    }

    @Override
    public final void onStartRequest() {
        ModeSwitchScript walkBack;
        ArenaStepTask subScript = new ArenaStepTask(4);

        // With the head up, the actor first switches to mode 4 and then walks. With the head down,
        // it walks only when walkDirection is 0.
        if (!((HorseTrackController) this.getActor()).headDown) {
            walkBack = new ModeSwitchScript((HorseTrackController) this.getActor());
            walkBack.mode = 4;
            subScript.add(walkBack, null);
            subScript.add(new WalkAnimationState((HorseTrackController) this.getActor()), null);
        } else {
            if(((HorseTrackController) this.getActor()).walkDirection == 0) {
                subScript.add(new WalkAnimationState((HorseTrackController) this.getActor()), null);
            }
        }
        // payload is the queued step list. An empty queue (head down and walkDirection not 0)
        // skips the sub-script and starts grazing directly.
        if (((ArrayList) subScript.payload).size() != 0) {
            runSubScript(subScript, new ReferenceAdapter(1, this, GrazeController.class, "onSubScriptFinish", "onSubScriptFinish(Lrs/lib/mp/script/Script;)V", 0, 26));
            return;
        }
        this.startGraze();
    }

    public final void startGraze() {
        // walkDirection 1 picks graze_left; any other value, including 0, picks graze_right.
        String grazeAnimationFrames = ((HorseTrackController) this.getActor()).walkDirection == 1 ? "graze_left" : "graze_right";

        TrackStack trackStack = ((HorseTrackController) this.getActor()).getTrackStack();
        if (trackStack.isDisposed()) {
            ThrowHelpers.throwIllegalState("trackStack is already disposed");
            return;
        }

        MovieClipPlayer movieClip = trackStack.selectTrackByName(grazeAnimationFrames);
        ScheduledSoundScene sceneScript = new ScheduledSoundScene(movieClip);
        sceneScript.direction = -1;
        // onTrackFinish is set as the track's pendingAnimation; onDispose clears this link before
        // it cancels the track.
        sceneScript.pendingAnimation = onTrackFinish;
        // enabled comes from ContainerBase, so the new track and timer start in the controller's
        // current state.
        sceneScript.setEnabled(enabled);
        sceneScript.start();
        track = sceneScript;
        if (delayMs != -1L) {
            RsTimer delayTimer = new RsTimer(delayMs, 1);
            delayTimer.tickSignal.add(onTimerTick);
            timer = delayTimer;
            delayTimer.setEnabled(enabled);
        }
    }

    @Override
    public final void onDispose() {
        // The timer is stopped before its tick listener is removed. Both fields are then set to
        // null, so a second onDispose finds nothing to do.
        RsTimer timer2 = timer;
        if(timer2 != null) {
            timer2.stop();
        }
        RsTimer timer1 = timer;
        if (timer1 != null) {
            Signal signal = timer1.tickSignal;
            if(signal != null) {
                signal.remove(onTimerTick);
            }
        }
        timer = null;
        ScheduledSoundScene sceneScript = this.track;
        if(sceneScript != null) {
            sceneScript.pendingAnimation = null;
        }
        ScheduledSoundScene ssScene = this.track;
        if(ssScene != null) {
            ssScene.cancel();
        }
        this.track = null;
    }

    @Override
    public final void onEnabledChanged(boolean value) {
        // Before grazing starts there is no track and the change is ignored; once a track exists,
        // a missing timer throws when a delay was set.
        Script sceneScript = track;
        if(sceneScript == null) return;
        sceneScript.setEnabled(value);

        RsTimer timer1 = timer;
        if(timer1 != null) {
            timer1.setEnabled(enabled);
        } else if (delayMs != -1L) {
            ThrowHelpers.throwIllegalState("Required value was null.");
        }
    }
}
