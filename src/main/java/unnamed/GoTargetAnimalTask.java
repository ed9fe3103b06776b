/*
 * Walks an animal actor to an ArenaTarget and then hands control to the script that the target
 * resolves to. onStartRequest puts the actor on stage and makes it visible. It then either applies
 * the target at once (flag 1 or waitingForWalk) or queues turn, level-exit and walk steps that end
 * in moveToTarget, which queues a CommandGo to the resolved x and z. onThink runs once and calls
 * chooseNextAction. That method picks a random allowed exit from target.stops and rejects
 * up-from-backyard and down-from-above-road with crash keys. It then either performs the exit
 * through handleExitDirection or runs the target's script as a ScriptRunTask. The static
 * resumeAfterEntry repeats the pose, level and visibility setup and then walks to the target the
 * same way.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

import rs.core.MpLogger;
import rs.core.MpLoggerKt;
import yo.lib.mp.gl.landscape.arena.ArenaActor;

/**
 * Moves an animal to its arena target.
 */
public final class GoTargetAnimalTask extends LandscapeActor2 {
    /**
     * Guards onThink so that chooseNextAction runs only once; a second think throws.
     */
    public boolean hasThought;
    /**
     * Optional animation that resumeAfterEntry plays before moving; null skips it.
     */
    public String animationName;
    /**
     * When true, onStartRequest skips all walking and applies the target directly, just as flag 1
     * does.
     */
    public boolean waitingForWalk;
    public final ArenaTarget target;
    /**
     * Copied into CommandGo.reverse by moveToTarget; the constructor sets it to true.
     */
    public final boolean isFinal;
    /**
     * Copied into CommandGo.turnFirst by moveToTarget, not into the command's interruptible flag;
     * the constructor sets it to true.
     */
    public boolean isInterruptible;
    /** Set by scripts that want the actor put at the target at once rather than walked there (SantaGiftDropTask, together with flag 1), as ArenaTarget.immediate. */
    public boolean immediate;

    /**
     * Clears the inherited interruptible field, while the walk command's own interruptibility
     * comes from target.isInterruptible in moveToTarget.
     */
    public GoTargetAnimalTask(ArenaTarget target) {
        super("goTargetAnimal");
        this.target = target;
        MpLogger.INSTANCE.getRd();

        isFinal = true;
        isInterruptible = true;

        this.interruptible = false;
        getMotion();

        // assert we have way to resolve z
        if (Float.isNaN(target.targetZ) && AppUtilsKt.equalsNullSafe(target.levelId, Constants2.NO_LEVEL) && target.nodeId == -1 && !target.useDirectPlacement) {
            // Reached only when targetZ is NaN, the level is NO_LEVEL, nodeId is -1 and direct
            // placement is off, so no source for z is left.
            ThrowHelpers.throwIllegalState("No way to resolve z");
        }
    }

    /**
     * Returns UnitResult.INSTANCE on every path; when a finish is already pending it only finishes
     * the task and queues nothing.
     */
    public static final UnitResult resumeAfterEntry(GoTargetAnimalTask task, Script script) {
        boolean finishPending = task.finishPending;
        ArenaTarget target = task.target;
        UnitResult result = UnitResult.INSTANCE;
        if (finishPending) {
            task.finish();
            return result;
        }
        ArenaMotion settings = task.getMotion();
        settings.inertia = MotionMode.NO_INERTIA;
        String animationName = task.animationName;
        if (animationName != null) {
            SpineGaitActor.playAnimationDefault((AnimalActor) task.getActor(), animationName, false, 30);
        }
        if (!AppUtilsKt.equalsNullSafe(target.levelId, Constants2.NO_LEVEL)) {
            ((AnimalActor) task.getActor()).setLevelId(target.levelId);
        }
        ((AnimalActor) task.getActor()).setVisible(true);
        Object pose = ((AnimalActor) task.getActor()).pose;
        // A pose that is not a CatPose, null included, falls back to CatPose.STAND, so the cast on
        // the next line cannot fail.
        Object standPose = !(pose instanceof CatPose) ? CatPose.STAND : pose;
        task.addAction(((AnimalActor) task.getActor()).getPose((CatPose) standPose), null);
        // Direct placement skips position resolution entirely: only a bare reversed CommandGo is
        // queued, and the queue is processed if it is idle.
        if (target.useDirectPlacement) {
            CommandGo command = new CommandGo();
            command.reverse = true;
            task.addCommand(command, null);
            task.getCommands().processIfIdle();
            return result;
        }
        ObjectPair2 pos = target.resolvePosition((AnimalActor) task.getActor());
        // resolvePosition yields the target x as first and a required facing as second; a facing
        // of 0 is treated below as no requirement.
        int targetDirection = ((Number) pos.second).intValue();
        float targetPositionX = ((Number) pos.first).floatValue();
        float targetPositionZ = target.resolveTargetZ((AnimalActor) task.getActor());
        if (((AnimalActor) task.getActor()).isTurnAllowed()) {
            float dx = targetPositionX - task.baseActor().getWorldX();
            // direction towards the target: 1 = left, 2 = right, 0 = none
            int direction;
            // A NaN dx counts as direction 0, so neither the turn nor the extra CommandGo below is
            // queued, because both require a non-zero direction or a positive |dx|.
            if (!Float.isNaN(dx)) {
                if (dx < 0.0F) {
                    direction = 1;
                } else if (dx > 0.0F) {
                    direction = 2;
                } else {
                    direction = 0;
                }
            } else {
                direction = 0;
            }
            // Queues a turn toward the target only when there is horizontal distance and the actor
            // faces another way.
            if (Math.abs(dx) > 0.0F && task.baseActor().getDirection() != direction && direction != 0) {
                task.addAction(new TurnAction(direction), null);
            }
            // When the target requires a facing that differs from the approach direction, an extra
            // CommandGo carrying targetDirection is queued first. It goes to the target x offset
            // by 50 × directionSign(direction), at the target z.
            if (targetDirection != 0 && direction != targetDirection && Math.abs(dx) > 0.0F) {
                CommandGo command = new CommandGo(new Vector2(AngleMath.directionSign(direction) * 50.0F + targetPositionX, targetPositionZ));
                command.stopMode = StopMode.AFTER_DST;
                command.interruptible = false;
                command.restartOnStop = true;
                command.skipPathing = false;
                command.targetDirection = targetDirection;
                task.addCommand(command, null);
            }
        }
        // Runs even when turning is not allowed, so the final walk always comes after any turn and
        // extra leg queued above.
        task.moveToTarget();
        return result;
    }

    @Override
    public final void setActor(PhysicsBodyActor actor) {
        super.setActor(actor);
        ArenaActor arenaActor = (ArenaActor) getActor();
        ArenaTarget target = this.target;
        float z = target.resolveTargetZ(arenaActor);
        // A z above 2000 records the target, the z value, the actor name and, if present, the
        // construction stack as crash keys, then throws.
        if (z > 2000.0F) {
            CrashlyticsReporter log = Registry.sharedInstance;
            CrashlyticsReporter.setCustomKey("target", String.valueOf(target));
            CrashlyticsReporter.setCustomKey("resolvedZ", z);
            CrashlyticsReporter.setCustomKey("actor.name", super.getActor().getName());
            Exception stack = this.createTrace;
            if (stack != null) {
                CrashlyticsReporter.setCustomKey("construction stack", MpLoggerKt.formatStackTrace(stack));
            }
            ThrowHelpers.throwIllegalState("Unexpectedly large z");
        }
    }

    @Override
    public final InputResult handleAction(String signal) {
        return InputResult.PASS;
    }

    @Override
    public final InputResult handleEvent(LiteralMatcher event) {
        return InputResult.PASS;
    }

    @Override
    public final void onFinishQueued() {
        super.onFinishQueued();
        // Only a cancelled task resets its target; the walk animation is played in both cases.
        if (this.cancelled) {
            this.target.reset();
        }

        SpineGaitActor.playAnimationDefault((AnimalActor) getActor(), "walk", false, 30);
    }


    @Override
    public final void onStartRequest() {
        UndefinedValueProvider noLevel = Constants2.NO_LEVEL;
        ArenaTarget target = this.target;
        // Captured before the next two lines change stage and visibility, so it tells an actor
        // that was already shown apart from one that has just been added.
        boolean hasState = ((ArenaActor) getActor()).isOnStage() || ((ArenaActor) getActor()).isVisible();
        if (!((ArenaActor) getActor()).isOnStage()) ((ArenaActor) getActor()).addToLandscape();
        if (!((ArenaActor) getActor()).isVisible()) ((ArenaActor) getActor()).setVisible(true);
        target.clearState();
        // Flag 1 or waitingForWalk skips all movement: the target is applied to the actor and the
        // next action is chosen at once.
        if (!hasFlag(1) && !waitingForWalk) {
            if (!hasState) {

                int direction = target.direction;
                if (direction == 0) {
                    // A target direction of 0 means no preference, so a fresh actor faces left (1)
                    // or right (2) at random.
                    direction = RandomGenerator.PROVIDER.nextBoolean2() ? 1 : 2;
                }
                ((AnimalActor) getActor()).setDirection(direction);

                if (!AppUtilsKt.equalsNullSafe(target.levelId, noLevel)) {
                    ((AnimalActor) getActor()).setLevelId(target.levelId);
                }
                ((AnimalActor) getActor()).updateWorldXForDirection();
                moveToTarget();
            } else {
                // An actor already present on a different level first walks off its current level.
                // A NO_LEVEL target, or one on the same level, goes straight to the callback
                // queued at the end.
                if (!Checks.equalsNullSafe(target.levelId, noLevel) && !Checks.equalsNullSafe(target.levelId, ((AnimalActor) getActor()).getLevelId())) {
                    addAction(((AnimalActor) getActor()).getPose(CatPose.STAND), null);
                    IntBox newDir = new IntBox();
                    newDir.value = ((AnimalActor) getActor()).getDirection();
                    // Flips the exit side when the edge behind is more than 100 units closer than
                    // the edge ahead. For example, at x=100 with edges at 0 behind and 800 ahead,
                    // 100+100=200 < 700, so the actor flips.
                    if (Math.abs(((AnimalActor) getActor()).getWorldX() - ArenaActor.computeEdgeCoordinateDefault((AnimalActor) getActor(), DirectionUtils.flipDirection(newDir.value), 2)) + 100.0f < Math.abs(((AnimalActor) getActor()).getWorldX() - ArenaActor.computeEdgeCoordinateDefault((AnimalActor) getActor(), newDir.value, 2))) {
                        newDir.value = DirectionUtils.flipDirection(newDir.value);
                    }
                    // A non-zero target direction overrides that choice with its opposite.
                    if (target.direction != 0) {
                        newDir.value = DirectionUtils.flipDirection(target.direction);
                    }
                    if (newDir.value != ((AnimalActor) getActor()).getDirection() && ((AnimalActor) getActor()).isTurnAllowed()) {
                        addAction(new TurnAction(newDir.value), null);
                    }
                    if (((AnimalActor) getActor()).isRunning()) {
                        addAction(new AnimationCommand(), null);
                        addAction(new ActionTask("run"), null);
                    }

                    CommandGo command = new CommandGo();
                    command.reverse = true;
                    addCommand(command, null);
                    addCallback(new DispatchingLambda(2, this, newDir));
                    long duration = ((AnimalActor) getActor()).getTurnDuration(target.levelId);
                    // A delay is added only for a non-zero turn duration on the target level.
                    if (duration != 0) {
                        delay(duration);
                    }
                }
                // Queued on both branches, after any exit steps queued above.
                addCallback(new MultiActionFunction(this, 26));
            }
        } else {
            target.applyTo((ArenaActor) getActor());
            chooseNextAction();
        }
    }


    /**
     * Queues the final walk to the resolved x and z using the target's stop mode, restart and
     * pathing settings and this task's reverse and turn-first flags. A zero-length IdleWaitTask is
     * queued after it.
     */
    public final void moveToTarget() {
        AnimalActor actor = (AnimalActor) getActor();
        ArenaTarget target = this.target;
        ObjectPair2 pos = target.resolvePosition(actor);
        int targetDirection = ((Number) pos.second).intValue();
        float targetPositionX = ((Number) pos.first).floatValue();
        float targetPositionXY = target.resolveTargetZ((AnimalActor) getActor());
        CommandGo command = new CommandGo(new Vector2(targetPositionX, targetPositionXY));
        command.interruptible = target.isInterruptible;
        command.stopMode = target.alignment;
        command.restartOnStop = target.fixedZ;
        command.skipPathing = target.lockedPosition;
        command.targetDirection = targetDirection;
        command.reverse = this.isFinal;
        command.turnFirst = this.isInterruptible;
        addCommand(command, null);
        addAction(new IdleWaitTask(0L), null);
    }

    public final void handleExitDirection(int direction) {
        // Compares the level by reference with NO_LEVEL; an actor on NO_LEVEL falls through to the
        // failed check at the end.
        if ((Object) ((AnimalActor) getActor()).getLevelId() != Constants2.NO_LEVEL) {
            ArenaActor actor = (ArenaActor) getActor();
            AnimalActor animal;
            if (actor instanceof AnimalActor) {
                animal = (AnimalActor) actor;
            } else {
                animal = null;
            }
            // Directions 3 and 4 on an AnimalActor become an AnimalTransition. Any other
            // direction, or an actor that is not an AnimalActor, only turns, and only when the
            // facing differs.
            if (animal != null && (direction == 3 || direction == 4)) {
                // Up from the backyard and down from above-road are refused with crash keys and an
                // exception, the same rule chooseNextAction applies.
                if (direction == 3 && animal.getLevelId() == PlaceType.BACKYARD) {
                    CrashlyticsReporter log = Registry.sharedInstance;
                    CrashlyticsReporter.setCustomKey("animal.name", animal.getName());
                    CrashlyticsReporter.setCustomKey("target", target.toString());
                    ThrowHelpers.throwIllegalState("up from backyard");
                    return;
                }
                if (direction == 4 && animal.getLevelId() == PlaceType.ABOVE_ROAD) {
                    CrashlyticsReporter log = Registry.sharedInstance;
                    CrashlyticsReporter.setCustomKey("animal.name", animal.getName());
                    ThrowHelpers.throwIllegalState("down from above_road");
                    return;
                }
                addCommand(new AnimalTransition(direction, 0), null);
                return;
            }
            if (direction != getDirection2()) {
                addAction(new TurnAction(direction), null);
            }
            return;
        }
        // Reached only when the actor's level is NO_LEVEL.
        ThrowHelpers.throwIllegalState("Check failed.");
    }


    @Override
    public final void onThink() {
        if (!this.hasThought) {
            this.hasThought = true;
            chooseNextAction();
        } else {
            ThrowHelpers.throwIllegalState("thinking again");
        }
    }


    /**
     * Dispatches on one randomly picked exit and on the target's validity, level and script,
     * queuing at most one ScriptRunTask.
     */
    public final void chooseNextAction() {
        ArenaTarget target = this.target;
        // keep only exits allowed from the current direction
        ArrayList list = new ArrayList<>();
        for (TransitionCondition condition : target.stops) {
            int direction = getDirection2();
            int fromDirection = condition.fromDirection;
            if (fromDirection == 0 || direction == fromDirection) {
                list.add(condition);
            }
        }
        Object[] candidates = list.toArray(new TransitionCondition[0]);

        Integer kindInt;
        // A null pick leaves kindInt null, and every later step then skips performing an exit.
        TransitionCondition dir = (TransitionCondition) ArrayUtil.pickOrNull(Arrays.copyOf(candidates, candidates.length));

        if (dir != null) {
            kindInt = dir.kind;
        } else {
            kindInt = null;
        }
        // Checks the same forbidden moves as handleExitDirection before anything is queued; the
        // crash keys add the target level, the current facing by name and all stops.
        if (kindInt != null && kindInt == (3) && ((AnimalActor) getActor()).getLevelId() == PlaceType.BACKYARD) {
            CrashlyticsReporter log = Registry.sharedInstance;
                    CrashlyticsReporter.setCustomKey("animal.name", ((AnimalActor) getActor()).getName());

            Labeled t = this.target.levelId;
            CrashlyticsReporter.setCustomKey("target.level", t.getLabel());
            CrashlyticsReporter.setCustomKey("target", target.toString());
            String dirName;
            // Maps the facing to a readable name; any value outside 0 to 4 is reported as
            // UNDEFINED.
            int d = getDirection2();
            switch (d) {
                case 0 -> dirName = "UNDEFINED";
                case 1 -> dirName = "LEFT";
                case 2 -> dirName = "RIGHT";
                case 3 -> dirName = "UP";
                case 4 -> dirName = "DOWN";
                default -> dirName = "UNDEFINED";
            }
            CrashlyticsReporter.setCustomKey("direction", dirName);
            String outDirections = "";
            for (TransitionCondition condition : target.stops) {
                // The joined list starts with a separator, for example ", a, b" for two stops.
                outDirections = outDirections + ", " + condition;
            }
            log = Registry.sharedInstance;
            CrashlyticsReporter.setCustomKey("outDirections", outDirections);
            ThrowHelpers.throwIllegalState("up from backyard");
        } else if (kindInt != null && kindInt == (4) && ((AnimalActor) getActor()).getLevelId() == PlaceType.ABOVE_ROAD) {
            CrashlyticsReporter log = Registry.sharedInstance;

            CrashlyticsReporter.setCustomKey("animal.name", ((AnimalActor) getActor()).getName());
            Labeled t = this.target.levelId;
            CrashlyticsReporter.setCustomKey("target.level", t.getLabel());
            CrashlyticsReporter.setCustomKey("target", target.toString());
            String dirName;
            int d = getDirection2();
            switch (d) {
                case 0 -> dirName = "UNDEFINED";
                case 1 -> dirName = "LEFT";
                case 2 -> dirName = "RIGHT";
                case 3 -> dirName = "UP";
                case 4 -> dirName = "DOWN";
                default -> dirName = "UNDEFINED";
            }
            CrashlyticsReporter.setCustomKey("direction", dirName);
            String outDirections = "";
            for (TransitionCondition condition : target.stops) {
                outDirections = outDirections + ", " + condition;
            }
            log = Registry.sharedInstance;
            CrashlyticsReporter.setCustomKey("outDirections", outDirections);
            ThrowHelpers.throwIllegalState("down from above_road");
        } else {
            // An invalid target ends here: only the chosen exit, if any, is performed, and idle
            // commands are processed.
            if (!target.isValid()) {
                if (kindInt != null) {
                    handleExitDirection(kindInt);
                }
                getCommands().processIfIdle();
                return;
            }
            if (!AppUtilsKt.equalsNullSafe(target.levelId, Constants2.NO_LEVEL)) {
                ArenaActor actor = (ArenaActor) getActor();
                AnimalActor animal;
                if (actor instanceof AnimalActor) {
                    animal = (AnimalActor) actor;
                } else {
                    animal = null;
                }
                // Levels are compared by reference; a mismatch throws with both levels and the
                // target's class in the message.
                if (animal != null && target.levelId != animal.getLevelId()) {
                    Labeled levelId = target.levelId;
                    PlaceType s = (PlaceType) animal.getLevelId();
                    KClassRef reified = ClassRefs.getOrCreateKotlinClass(target.getClass());
                    throw new IllegalStateException(("target.levelId=" + levelId + " mismatch to s.level.id=" + s + ", target=" + reified).toString());
                }
            }
            // A null script is handled like an invalid target.
            Script script = target.resolveTarget();
            if (script == null) {
                if (kindInt != null) {
                    handleExitDirection(kindInt);
                }
                getCommands().processIfIdle();
                return;
            }
            // Script arena actors inherit this task's flags before they run.
            if (script instanceof ScriptArenaActor) {
                ((ScriptArenaActor) script).flags = flags;
            }
            // The chosen exit kind, which may be null, is passed to the listener together with
            // this task.
            script.setStateListener(new DispatchingLambda(1, kindInt, this));
            // Only one command may be active; the script run is submitted only into an idle queue,
            // and otherwise the check fails.
            if (!getCommands().hasActiveCommand()) {
                submitCommandInternal(new ScriptRunTask(script, null));
                getCommands().processIfIdle();
            } else {
                ThrowHelpers.throwIllegalState("Check failed.");
            }
        }
    }

    /**
     * Returns the inherited actor without a cast; resumeAfterEntry uses it to read world x and
     * facing.
     */
    private PhysicsBodyActor baseActor() {
        return super.getActor();
    }

}
