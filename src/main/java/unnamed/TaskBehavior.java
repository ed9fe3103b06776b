/*
 * Scene task class whose type selects its behaviour. Type 0 extracts the actor's AI, type 1 plays
 * a named animation, type 2 plays a new-home entry animation, type 3 shows the actor in a standing
 * pose, and type 4 waits until the landscape's day-night cycle is ready. The String constructor
 * always makes type 1, and the int constructor sets the label from the type. Types 0 and 3 call
 * start2 right after their work in onFinishing. Types 1 and 2 connect listeners to animation
 * events, type 1 also steps animateAndThen in update2, and type 4 starts from update2.
 */
package unnamed;

import rs.lib.mp.spine.SpineTrackEntry;
import yo.lib.mp.gl.landscape.arena.ArenaActor;

public final class TaskBehavior extends ScopedSceneTask {
    public final int type;
    public final String taskName;

    /**
     * Types 2, 3 and 4 get fixed labels, and any other int, 0 included, is labelled "extractAI".
     */
    public TaskBehavior(int i) {
        super();
        this.type = i;
        switch (i) {
            case 2:
                this.taskName = "newHomeIn";
                break;
            case 3:
                this.taskName = "stay(infinite=false)";
                break;
            case 4:
                this.taskName = "waitDoor";
                break;
            default:
                this.taskName = "extractAI";
                break;
        }
    }

    public HandTrackedArenaActor getArenaView() {
        return (HandTrackedArenaActor) ((ScriptArenaActor) getScript2()).getActor();
    }

    private final void reserveOne() {
        return;
    }

    private final void reserveTwo() {
        return;
    }

    private final void reserveThree(float f) {
        return;
    }

    @Override
    public void onStart() {
        int i = this.type;
        return;
    }

    @Override
    public void start2() {
        switch (this.type) {
            // Only type 2 checks the script and resets the actor's pseudo depth before the shared
            // start handling.
            case 2:
                ((ScriptArenaActor) getScript2()).checkFinished();
                getArenaView().setPseudoZ(Float.NaN);
                super.start2();
                break;
            default:
                super.start2();
                break;
        }
    }

    public TaskBehavior(String moo) {
        super();
        this.type = 1;
        this.taskName = moo;
    }

    @Override
    public final String describe() {
        switch (this.type) {
            case 0:
                return this.taskName;
            case 1:
                // Type 1 always reports "moo", whatever name was passed in.
                return "moo";
            case 2:
                return this.taskName;
            case 3:
                return this.taskName;
            default:
                return this.taskName;
        }
    }

    @Override
    public final void onFinishing() {
        switch (this.type) {
            case 0:
                ((ScriptArenaActor) getScript2()).extractAi();
                start2();
                break;
            case 1:
                ArenaActor arenaActor = (ArenaActor) ((ScriptArenaActor) getScript2()).getActor();
                // Plays the animation named by taskName on track 0, and the listener receives this
                // task and the actor to react to that track's events.
                SpineTrackEntry playAnimation$default = SpineGaitActor.playAnimation(arenaActor, 0, this.taskName, false, false, 0.0f, 0.0f, 120);
                SignalDispatcher onEvent = playAnimation$default.getOnEvent();
                CallbackDispatcher4 callbackDispatcher4 = new CallbackDispatcher4(21, this, arenaActor);
                onEvent.getClass();
                onEvent.connect(callbackDispatcher4);
                break;
            case 2:
                CommentRequestBody commentRequestBody = getArenaView().homeTracks;
                // Type 2 needs the actor's home tracks and plays the animation named by their
                // commenterHex; without the tracks, onFinishing stops with an exception.
                if (commentRequestBody != null) {
                    String commenterHex = commentRequestBody.commenterHex;
                    SpineTrackEntry playAnimation$default2 = SpineGaitActor.playAnimation(getArenaView(), 0, commenterHex, false, false, 0.0f, 0.0f, 120);
                    SignalDispatcher onEvent2 = playAnimation$default2.getOnEvent();
                    TaskCallback taskCallback = new TaskCallback(this, 24);
                    onEvent2.getClass();
                    onEvent2.connect(taskCallback);
                } else {
                    ThrowHelpers.throwIllegalState("Required value was null.");
                    return;
                }
                break;
            case 3:
                ((ScriptArenaActor) getScript2()).getActor().setVisible(true);
                // Falls back to "walk/stay" when the skeleton has no "stand" animation.
                String str = ((ScriptArenaActor) getScript2()).getSpineObject().getState().hasAnimation("stand") ? "stand" : "walk/stay";
                ScriptArenaActor scriptArenaActor = (ScriptArenaActor) getScript2();
                AnimationRequest animationData = new AnimationRequest(str, true, false, false, 0.0f, 0.0f, 0.0f, false, 252);
                scriptArenaActor.getLazySpineController().playAnimation(0, animationData);
                start2();
                break;
        }
    }

    @Override
    public void update2(float f) {
        switch (this.type) {
            case 1:
                animateAndThen(f, new DefaultProviderFactory(9));
                break;
            case 3:
                // Type 3 skips the base update entirely.
                break;
            case 4:
                // Type 4 polls on every update and starts once the day-night cycle state reports
                // ready; until then it does nothing.
                ArenaActor arenaActor = (ArenaActor) ((ScriptArenaActor) getScript2()).getActor();
                DayNightCycleHolder dayNightCycle = arenaActor.landscapeHost.dayNightCycle;
                dayNightCycle.getClass();
                if (dayNightCycle.state.isReady()) {
                    start2();
                }
                break;
            // Types 0 and 2 fall through to the base update.
            default:
                super.update2(f);
                return;
        }
    }
}
