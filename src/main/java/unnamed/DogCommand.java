/*
 * Runs one action against a dog target, with kind choosing among five: set the target's disabled
 * flag, exit, set an animation frame, play an animation, or change pose. Each action is carried
 * out in onFinishing, and describe gives its label. A pose change compares the current and wanted
 * CatPose by enum order and builds a chain of transition clips. Each step moves the working pose
 * one stage, so later checks continue from there. The clips are then put ahead of the target's
 * queued commands, or, with flag set, the pose is applied at once.
 */
package unnamed;

import java.util.ArrayList;

import rs.core.MpLoggerKt;
import rs.lib.mp.spine.SpineTrackEntry;
import yo.lib.mp.gl.landscape.arena.ArenaActor;

public final class DogCommand extends BaseScript {
    public final int kind;
    public final Object param;
    /**
     * Means something different for each kind. For kind 0 it is the disabled value, and for kind 1
     * it decides whether exit also finishes the target. For kind 2 it decides whether the task is
     * posted to the thread controller, for kind 3 it is an animation request option, and for a
     * pose change it skips the clips. The two-argument constructor leaves it false.
     */
    public boolean flag;

    public DogCommand(boolean flag) {
        super();
        this.kind = 0;
        this.flag = flag;
        this.param = "disableTurns(" + flag + ")";
    }

    public DogCommand() {
        super();
        this.kind = 1;
        this.param = "exit";
        this.flag = true;
    }

    /**
     * Used for kinds 2 and up; param must be a String for kinds 2 and 3 and a CatPose for a pose
     * change, as the casts below require.
     */
    public DogCommand(Object param, int kind) {
        super();
        this.kind = kind;
        this.param = param;
    }

    @Override
    public final String describe() {
        switch(this.kind) {
            case 0: {
                return (String) this.param;
            }
            case 1: {
                return (String) this.param;
            }
            case 2: {
                return StringConcat.concat("setAnimationFrame(", (String) this.param, ")");
            }
            case 3: {
                return "rotate";
            }
            default: {
                return "DogChangePose";
            }
        }
    }

    @Override
    public final void onFinishing() {
        switch(this.kind) {
            case 0: {
                this.getTarget().disabled = this.flag;
                this.complete();
                return;
            }
            case 1: {
                MpLoggerKt.p("CommandExit for " + this.getTarget().getArenaActor().getName());
                // The disappear label is scheduled with no delay and the queued commands are
                // dropped. The target only finishes here if flag is set and it is still running
                // after checkFinished.
                this.getTarget().getLandscape().timers.schedule(new LabelSpec("disappear", this.getTarget(), 0, 28), 0);
                this.getTarget().getCommands().flush();
                this.getTarget().checkFinished();
                if(this.flag && this.getTarget().running) {
                    this.getTarget().finish();
                }

                return;
            }
            case 2: {
                TaskInvoker task = new TaskInvoker(this, 26);
                // With flag set the task is posted to the actor's thread controller; otherwise it
                // runs at once on the calling thread.
                if(this.flag) {
                    this.getTarget().getArenaActor().getThreadController().post(task);
                    return;
                }

                task.invoke();
                return;
            }
            case 3: {
                SpineTrackEntry entry = this.getTarget().getLazySpineController()
                        .playAnimation(0, new AnimationRequest((String) this.param, false, false, this.flag, 0f, 0f, 0f, false, 244));
                // Completion waits for the track entry's onComplete signal; with no entry or no
                // signal the command completes right away.
                if(entry != null) {
                    SignalDispatcher onComplete = entry.getOnComplete();
                    if(onComplete != null) {
                        onComplete.connect(new TrackCompleteHandler(this, 4));
                        return;
                    }
                }

                this.complete();
                return;
            }
        }

        CatPose pose = ((DogPart) this.getTarget().getArenaActor()).pose;
        CatPose target = (CatPose) this.param;
        // The dog is already in the wanted pose, so nothing is queued.
        if(pose == target) {
            this.complete();
            return;
        }

        ArrayList steps = new ArrayList();
        CatPose stand = CatPose.STAND;
        CatPose lie = CatPose.LIE;
        CatPose lieSide = CatPose.LIE_SIDE;
        CatPose sit = CatPose.SIT;
        CatPose lieOnPaws = CatPose.LIE_ON_PAWS;
        CatPose lieBack = CatPose.LIE_BACK;
        // Moving up the enum order: each block below starts from the pose left by the one before,
        // so one call can queue several clips in order.
        if(pose.compareTo(target) < 0) {
            if(pose == stand) {
                if(target == lieOnPaws) {
                    steps.add(new SpineAnimationAction("pose_change/stand_to_on_paws"));
                    pose = lieOnPaws;
                }
                else if(target == lie) {
                    steps.add(new SpineAnimationAction("pose_change/stand_to_lie"));
                    pose = lie;
                }
                else {
                    steps.add(new SpineAnimationAction("pose_change/stand_to_sit"));
                    pose = sit;
                }
            }

            if(pose.compareTo(sit) <= 0) {
                if(target == lieOnPaws) {
                    steps.add(new SpineAnimationAction("pose_change/sit_to_on_paws"));
                    pose = lieOnPaws;
                }
                else if(target == lieSide) {
                    steps.add(new SpineAnimationAction("pose_change/sit_to_rest"));
                    pose = lieSide;
                }
                else if(target.compareTo(lie) >= 0) {
                    steps.add(new SpineAnimationAction("pose_change/sit_to_lie"));
                    pose = lie;
                }
            }

            if(pose == lie) {
                if(target.compareTo(lieSide) >= 0) {
                    steps.add(new CrouchIdleAnimation("pose_change/lie_to_rest", 6));
                    pose = lieSide;
                }
                else if(target == lieOnPaws) {
                    steps.add(new CrouchIdleAnimation("pose_change/lie_to_on_paws", 6));
                    pose = lieOnPaws;
                }
            }

            if(pose == lieSide && target == lieBack) {
                steps.add(new CrouchIdleAnimation("pose_change/rest_to_back", 6));
            }
        }
        else if(pose.compareTo(target) > 0) {
            if(pose == lieOnPaws) {
                if(target == lie) {
                    steps.add(new CrouchIdleAnimation("pose_change/on_paws_to_lie", 6));
                    pose = lie;
                }
            }
            else if(pose == lieSide) {
                if(target.compareTo(lie) <= 0) {
                    steps.add(new CrouchIdleAnimation("pose_change/rest_to_lie", 6));
                    pose = lie;
                }
            }
            else if(pose == lieBack && target.compareTo(lieSide) <= 0) {
                steps.add(new CrouchIdleAnimation("pose_change/back_to_rest", 6));
                pose = lieSide;
                if(target == lie) {
                    steps.add(new CrouchIdleAnimation("pose_change/rest_to_lie", 6));
                    pose = lie;
                }
            }

            CatPose current;
            if(target.compareTo(sit) <= 0) {
                if(pose == lieOnPaws) {
                    steps.add(new SpineAnimationAction("pose_change/on_paws_to_sit"));
                }
                else if(pose == lieSide) {
                    steps.add(new SpineAnimationAction("pose_change/rest_to_sit"));
                }
                else if(pose == lie) {
                    steps.add(new SpineAnimationAction("pose_change/lie_to_sit"));
                }
                current = sit;
            }
            else {
                current = pose;
            }

            if(target == stand) {
                int ordinal = current.ordinal();
                if(ordinal == 4) {
                    steps.add(new SpineAnimationAction("pose_change/lie_to_stand"));
                }
                else if(ordinal == 5) {
                    steps.add(new SpineAnimationAction("pose_change/on_paws_to_stand"));
                }
                else {
                    steps.add(new SpineAnimationAction("pose_change/sit_to_stand"));
                }
            }
        }

        // With flag set no clip plays: the pose is set directly, and one mapped pose also gets the
        // sit/default frame.
        if(this.flag) {
            ((DogPart) this.getTarget().getArenaActor()).setPose(target);
            switch(WhenMappings.poseOrdinalMap[target.ordinal()]) {
                case 3: {
                    ((DogPart) this.getTarget().getArenaActor()).setAnimationFrame(0, 0, "sit/default");
                    break;
                }
                default:
                    break;
            }

            this.complete();
            return;
        }

        // A WaitingTask is appended after the clips, and prepend puts the whole list ahead of
        // commands already queued, so the clips run next.
        steps.add(new WaitingTask(new CaptureCallback(this, 20)));
        this.getTarget().getCommands().prepend(steps);
        this.complete();
    }
}
