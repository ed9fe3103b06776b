/*
 * Sets up the cat's spine actor and a fish actor that shares its atlas, and decides how far and
 * how fast the cat moves in its walk, run and idle animations. The constructor fixes skeleton,
 * skin, scale, a disabled run gait and the run/walk transition overrides, and onSpineReady enables
 * the walk gait. getAnimationSpeed passes the same fractions (0.75 for walk stops, 0.3 for run
 * stops) at which getSpeedForAnimation drops those stops to zero speed. The fight helpers at the
 * end undo fight state for the cat.
 */
package unnamed;

import rs.core.MpLoggerKt;
import rs.lib.mp.spine.SpineObject;

public final class CatActor extends AnimalActor {
    /**
     * Five sit idle names, built by StringHelpers.numbered from the prefix "sit/idle_" with the
     * numbers 1 to 5; LIE_REST_IDLE_ANIMATIONS holds four built the same way from
     * "lie/rest/idle_".
     */
    public static final String[] SIT_IDLE_ANIMATIONS;
    public static final String[] LIE_REST_IDLE_ANIMATIONS;
    public long lastStateTime;
    public long lastActionTime;
    public long idleStartTime;
    public final AppleTreeActor fishActor;
    public boolean isMirrored;

    static {
        String[] sitIdle = new String[5];
        int i = 0;
        int next;
        // next is j + 1, so the numbers run 1 to 5 while the index runs 0 to 4; the second loop
        // reuses i, which is still 0.
        for (int j = 0; j < 5; j = next) {
            next = 1 + j;
            sitIdle[j] = StringHelpers.numbered(next, "sit/idle_");
        }
        SIT_IDLE_ANIMATIONS = sitIdle;
        String[] lieIdle = new String[4];
        int lieNext;
        for (; i < 4; i = lieNext) {
            lieNext = 1 + i;
            lieIdle[i] = StringHelpers.numbered(lieNext, "lie/rest/idle_");
        }
        LIE_REST_IDLE_ANIMATIONS = lieIdle;
    }

    public CatActor(VillageArena mapMatrixDebug) {
        super(mapMatrixDebug);
        // The fish is its own AppleTreeActor (kind 3) with the cat atlas and spine directory but
        // its own fish.skel, at the cat's scale; doDispose disposes it with the cat.
        AppleTreeActor fish = new AppleTreeActor(mapMatrixDebug, 3);
        fish.setName("fish");
        fish.spineDir = "cat";
        fish.atlasName = "cat";
        fish.skeletonFiles = new String[]{"fish.skel"};
        fish.defaultAnimation = "run";
        fish.setScale(0.32812497F);
        this.fishActor = fish;
        this.isMirrored = true;
        setName("cat");
        spineDir = "cat";
        atlasName = "cat";
        skeletonFiles = new String[]{"cat.skel"};
        defaultAnimation = "walk/default";
        defaultSkin = "orange";
        setFlipState(2);
        setScale(0.32812497F);
        isTransitioning = true;
        defaultSize = 40.0F;
        // Run gait: the start and the end are each collapsed to a single value scaled by the
        // projector scale, and the gait stays disabled here.
        SettingEntry gait = new SettingEntry("run");
        gait.scale = 6.7F;
        Float start;
        gait.startTime = new FloatRange(start = getProjectorScale() * 19.26F, start);
        Float end;
        gait.endTime = new FloatRange(end = getProjectorScale() * 203.7F, end);
        gait.enabled = false;
        setGaitRun(gait);
        // overrides maps a (from, to) gait pair to a transition animation and a value scaled by
        // the projector scale, e.g. run to walk gives "run/to_walk" with 388.07 times that scale.
        ObjectPair2 runToWalk = new ObjectPair2("run", "walk");
        LabelSize runToWalkLabel = new LabelSize("run/to_walk", getProjectorScale() * 388.07F);
        ObjectPair2 runToWalkEntry = new ObjectPair2(runToWalk, runToWalkLabel);
        ObjectPair2 walkToRun = new ObjectPair2("walk", "run");
        LabelSize walkToRunLabel = new LabelSize("run/from_walk", getProjectorScale() * 106.3F);
        overrides = MapFactory.mapOf(runToWalkEntry, new ObjectPair2(walkToRun, walkToRunLabel));
        runSpeed = 400.0F;
    }

    @Override
    public final InputResult canHandle(LiteralMatcher e) {
        // Only the "dog_tail_play" text is accepted; every other text is rejected.
        if (e.text.equals("dog_tail_play")) {
            return InputResult.ACCEPT;
        }
        return InputResult.REJECT;
    }

    @Override
    public final float getAnimationSpeed(String animation) {
        boolean isWalkStop = animation.equals("walk/stop");
        SpineObject spineObject = this.spineObject;
        // A missing "walk/stop" falls back to "walk/end_left" and, if that is missing too, to
        // "walk/end_right" without checking it; the run branch falls back the same way.
        if (isWalkStop) {
            if (!spineObject.getState().hasAnimation(animation)) {
                animation = "walk/end_left";
            }
            String resolved = !spineObject.getState().hasAnimation(animation) ? "walk/end_right" : animation;
            float walkSpeed = this.walkSpeed;
            return getAnimationDistance(resolved, getGaitSpeed() * walkSpeed, 0.75F);
        }
        if (animation.equals("run/stop")) {
            if (!spineObject.getState().hasAnimation(animation)) {
                animation = "run/end_left";
            }
            return getAnimationDistance(!spineObject.getState().hasAnimation(animation) ? "run/end_right" : animation, runSpeed, 0.3F);
        }
        return 0.0F;
    }

    @Override
    public final ScriptAction getPose(CatPose pose) {
        return new TrackEventHandler(pose, 0);
    }

    @Override
    public final void onIdle() {
        ScreenActionHandler screenActionHandler = getLandscape().getContext().skyState;
        if (screenActionHandler != null) {
            screenActionHandler.invoke("cat");
        }
    }

    @Override
    public final float getSpeedForAnimation(String animation, float animT) {
        if (!StringUtil.startsWith(animation, "walk/tracks", false)) {
            float walkSpeed = this.walkSpeed;
            float speed = getGaitSpeed() * walkSpeed;
            switch (animation) {
                case "idle/shakes_off":
                    // Speed is a step function of the progress animT: here the cat stands still
                    // until 75% through, then moves at walking speed.
                    return animT > 0.75F ? speed : 0.0F;
                case "walk/start":
                    // The square root of animT is passed to FloatMath.scaleOffset, so at animT
                    // 0.25 the factor is already 0.5.
                    return FloatMath.scaleOffset(speed, 0.0F, (float) Math.pow(animT, 0.5), 0.0F);
                case "walk/stop":
                    return animT < 0.75F ? speed : 0.0F;
                case "idle/turn_back_and_back":
                    return animT > 0.8F ? speed : 0.0F;
                case "run/stop":
                    return animT < 0.3F ? runSpeed : 0.0F;
                case "run/to_walk":
                    {
                        // Example: at animT 0.5 the smoothstep is (3 - 1) * 0.25 = 0.5 and its
                        // cube root about 0.79, the factor passed to FloatMath.scaleOffset.
                        float runSpeed = this.runSpeed;
                        // smoothstep, eased by a cube root
                        return FloatMath.scaleOffset(speed, runSpeed,
                                (float) Math.pow((3.0F - animT * 2.0F) * (animT * animT), 0.3333333432674408), runSpeed);
                    }
                default:
                    break;
            }
            return super.getSpeedForAnimation(animation, animT);
        }
        return 0.0F;
    }

    @Override
    public final void onSpineReady() {
        setSkin("orange");
        SettingEntry gait = getGaitWalk();
        gait.enabled = true;
        // The walk gait is enabled only here, with a start range of 25.5 to 25.2 and an end
        // collapsed to 37.4, each times the projector scale.
        gait.startTime = new FloatRange(getProjectorScale() * 25.5F, getProjectorScale() * 25.2F);
        Float end;
        gait.endTime = new FloatRange(end = getProjectorScale() * 37.4F, end);
    }

    @Override
    public final void doDispose() {
        this.fishActor.dispose();
        MpLoggerKt.p("Cat.doDispose(), isDisposed=" + isDisposed() + ", script=" + getScript());
    }

    @Override
    public final boolean acceptsActivity(String activityId) {
        Script script = getScript();
        // With no script, or with a script of any other type, the answer is false.
        return script instanceof ScriptArenaActor && ((ScriptArenaActor) script).resolveAction(activityId) == InputResult.ACCEPT;
    }

    @Override
    public final void doScriptFinish(Script it) {
        // Finishing is not handled inline; a TaskInvoker with code 23 is posted to the thread
        // controller.
        getThreadController().post(new TaskInvoker(this, 23));
    }
    /**
     * Undoes what the cat fight did to the cat that started it (CatFightState kind 0 on dispose):
     * CatWanderBehavior.startFight set the "cat_fight" activity and the fight's closing run
     * (ModelHolder3) made the cat non-interactive, so the activity is cleared and taps are
     * accepted again.
     */
    public final void resetAfterFight() {
        // The activity is cleared only while it is still "cat_fight", so an activity set since
        // then is kept; interactivity is restored either way.
        if (Checks.equalsNullSafe(getActivity(), "cat_fight")) {
            setActivity(null);
        }
        setInteractive(true);
    }

    /**
     * Lets the rival cat go once its fight task ends (CatFightState kind 1 on dispose): the rival
     * is loaded only for the fight (CatWanderBehavior.startFight) and shown at its end
     * (ModelHolder3), so after the fight state is undone it is put back in its pool, hidden and
     * frozen (ArenaActor.resetState).
     */
    public final void releaseAfterFight() {
        resetAfterFight();
        resetState();
    }

    /** Stops the cat's current script so that a task that registered itself on the owner takes over (CatFightState). */
    public final void interrupt() {
        this.stopScript();
    }
}
