/*
 * Drives a horse along its track using scripts and a repeating timer. onStartRequest queues
 * preparation scripts (movement, mode switch) and starts the track immediately when none are
 * needed. startTrack subscribes the tick and control-point listeners and then starts the stop
 * sequence. The stopping flag keeps only one stop sequence queued, processPendingRequests turns
 * the start and stop request flags into script runs, and onDispose removes both listeners and
 * stops the timer.
 */
package unnamed;

import java.util.ArrayList;

public final class ScriptTrackTask extends ContainerBase {
    public final MultiTaskEventHandler trackListener;
    public final ClickHandler controlPointListener;
    public final RsTimer timer;
    public float position;
    public float speed;
    public int mode;
    public boolean stopping;
    public boolean startRequested;
    public boolean stopRequested;
    public boolean running3;
    public long startTimeMillis;

    public ScriptTrackTask(HorseTrackController track) {
        super(track);
        track.getClass();
        this.position = -2.0f;
        this.timer = new RsTimer(33L, 0);
        this.controlPointListener = new ClickHandler(this, 4);
        this.trackListener = new MultiTaskEventHandler(7, this, track);
    }

    /**
     * Processes queued start/stop requests.
     */
    public final void processPendingRequests() {
        if (this.startRequested) {
            this.startRequested = false;
            // A pending start acts only while a stop sequence is in progress: it queues the
            // stop-track script, whose finish goes to onStopTrackFinish, followed by an idle
            // script, and clears stopping before running the queue.
            if (this.stopping) {
                Script queue = new ArenaStepTask(4);
                Script stop = ((HorseTrackController) getActor()).createStopTrack();
                stop.setStateListener(new ReferenceAdapter(1, this, ScriptTrackTask.class, "onStopTrackFinish", "onStopTrackFinish(Lrs/lib/mp/script/Script;)V", 0, 25));
                queue.add(stop, null);
                queue.add(new IdleScriptTask((HorseTrackController) getActor()), null);
                this.stopping = false;
                runSubScript(queue, null);
            }
        }

        if (this.stopRequested) {
            this.stopRequested = false;
            this.stopTrack();
        }
    }

    public final void startTrack() {
        RsTimer tmp = this.timer;
        tmp.onTick.subscribe(this.trackListener);
        // The timer runs only while the task is enabled; onEnabledChanged keeps it in step
        // afterwards.
        tmp.setRunning(this.enabled);
        this.startTimeMillis = System.currentTimeMillis();
        ((HorseTrackController) getActor()).onControlPoint.subscribe(this.controlPointListener);
        this.running3 = true;

        this.stopTrack();
    }

    public final void stopTrack() {
        // Guards against queuing a second stop sequence; stopping is cleared again in
        // processPendingRequests.
        if (this.stopping) {
            return;
        }

        Script stop = new ArenaStepTask(4);
        stop.add(new WalkAnimationState((HorseTrackController) getActor()), null);
        HorseStepScript reset = new HorseStepScript((HorseTrackController) getActor());
        reset.stepCount = 100;
        reset.direction = -1;
        stop.add(reset, null);
        this.stopping = true;
        runSubScript(stop, null);
    }

    /**
     * Releases all resources.
     */
    @Override
    public final void onDispose() {
        ((HorseTrackController) getActor()).onControlPoint.unsubscribe(this.controlPointListener);
        RsTimer tmp = this.timer;
        tmp.onTick.unsubscribe(this.trackListener);
        tmp.stop();
    }

    @Override
    public final void onEnabledChanged(boolean value) {
        if (value) {
            // Re-enabling resets startTimeMillis to now; disabling leaves it unchanged.
            this.startTimeMillis = System.currentTimeMillis();
        }

        this.timer.setRunning(this.enabled);
    }

    /**
     * Prepares for starting the horse.
     */
    @Override
    public final void onStartRequest() {
        ArenaStepTask queue = new ArenaStepTask(4);
        if (((HorseTrackController) getActor()).walkDirection != 0) {
            queue.add(new MoveAction((HorseTrackController) getActor()), null);
        }

        // A mode switch is queued only for a nonzero mode that disagrees with the head position,
        // where mode 4 means head down. For example, mode 4 with headDown false queues a switch,
        // while mode 2 with headDown false does not.
        if (this.mode != 0 && ((HorseTrackController) getActor()).headDown != (this.mode == 4)) {
            ModeSwitchScript modeSwitch = new ModeSwitchScript((HorseTrackController) getActor());
            modeSwitch.mode = this.mode;
            queue.add(modeSwitch, null);
        }

        // payload is the queue's script list; an empty list means there is nothing to prepare.
        if (((ArrayList) queue.payload).size() == 0) {
            // start immediately
            this.startTrack();
        } else {
            // start after the preparing scripts finish
            this.runSubScript(queue, new ReferenceAdapter(1, this, ScriptTrackTask.class, "onSubScriptFinish", "onSubScriptFinish(Lrs/lib/mp/script/Script;)V", 0, 24));
        }
    }
}
