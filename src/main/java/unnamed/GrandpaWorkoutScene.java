/*
 * Scripts one workout by queueing actions on the actor when a start is requested, then running the
 * queue. workoutType chooses the routine: 0 plays the four workout animations in shuffled order,
 * each after a random turn; 1 runs one of seven FitnessSequence variants; 2 plays a lotus routine
 * in one of two poses. Routines 0 and 1 may add a sweat clip and always end with a breathing clip.
 * Before that, onPrepare2 picks the actor's clothing from the current weather temperature, while
 * getRotationName and isStaticTrack change the answers given for the listed fitness tracks.
 */
package unnamed;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import rs.core.MpLogger;
import rs.lib.mp.spine.SpineTrackEntry;
import yo.lib.mp.gl.landscape.arena.ArenaActor;

public final class GrandpaWorkoutScene extends ControllerScript {
    /**
     * Holds the mode-0 FitnessSequence built in the constructor; getDefaultPlan casts its value to
     * ArenaTarget.
     */
    public final LazyValue delegateLazy;
    /**
     * Animations for which getRotationName answers "rotation/0" instead of asking the superclass.
     */
    public final String[] animationNames;
    public Vector2 scheduler;
    /**
     * 0, 1 and 2 select the routines in onStartRequest; any other value submits no action before
     * runQueue.
     */
    public final int workoutType;
    public SpineTrackEntry trackEntry;
    // The moon-walk step (ActionTask mode 10): where it starts and its track entry.
    public Vector2 targetPoint;
    public SpineTrackEntry trackMoonwalk;

    /**
     * The moon-walk starts where grandpa stands: his world position (x, z) is kept as targetPoint,
     * from which ActionTask mode 10 walks him 70 units along x, and returned (SayCommand kind 9).
     */
    public final Vector2 findTargetPoint() {
        this.targetPoint = ((ArenaActor) this.getActor()).getWorldPositionXZ();
        return this.targetPoint;
    }


    public GrandpaWorkoutScene(int workoutType) {
        super("grandpa_workout");
        this.workoutType = workoutType;
        this.scheduler = new Vector2();
        FitnessSequence fitnessSequence = new FitnessSequence(this, 0);
        this.delegateLazy = new LazyValue(fitnessSequence);
        this.animationNames = new String[]{"fitness/wheel/wheel_idle", "fitness/wheel/wheel_start", "fitness/wheel/wheel_finish", "fitness/lotos_face_finish", "mini_scene/sweat", "fitness/headstand", "fitness/workout_1", "fitness/workout_2", "fitness/workout_3", "fitness/workout_4", "fitness/press_finish", "fitness/workout_plank_finish", "fitness/slopes", "fitness/sit_up1", "fitness/moon_walk", "fitness/press_start", "fitness/workout_plank_start", "fitness/breath_after_workout", "fitness/lotos_position_start", "fitness/lotos_position_idle", "fitness/lotos_position_finish", "fitness/lotos_face_start", "fitness/lotos_face_idle", "fitness/lotos_face_levetation/start"};
    }

    @Override
    public final ArenaTarget getDefaultPlan() {
        return (ArenaTarget) this.delegateLazy.getValue();
    }

    @Override
    public final String getRotationName(String name, boolean flag) {
        // Example: "fitness/workout_2" is listed and gets "rotation/0", while
        // "fitness/lotos_face_levetation/default" is not listed and falls through to the
        // superclass.
        return ArrayUtil2.contains(this.animationNames, name) ? "rotation/0" : super.getRotationName(name, flag);
    }

    @Override
    public final void onPrepare2() {
        Player player = (Player) this.getActor();
        String skin;
        if (Intrinsics.areEqual(null, "autumn")) {
            skin = "cloth/naked_flowers";
        } else {
            // Thresholds: 15 or more maps to NAKED, at least 5 but below 15 to HEADBAND, below 5
            // to WINTER_HAT; for example 10.0 gives HEADBAND.
            float temperature = this.getSceneDelegate().callback.getContext().model.weather.temperature.value;
            int ordinal = (temperature >= 15.0F ? HatStyle.NAKED : temperature >= 5.0F ? HatStyle.HEADBAND : HatStyle.WINTER_HAT).ordinal();
            // The branch is chosen by enum ordinal, not by name: ordinal 0 takes the actor's naked
            // cloth animation, 1 "cloth/sport", 2 "cloth/sport2", and any other ordinal throws
            // through Checks.throwNoWhenBranch without setting a skin.
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        Checks.throwNoWhenBranch();
                        return;
                    }

                    skin = "cloth/sport2";
                } else {
                    skin = "cloth/sport";
                }
            } else {
                skin = ((Player) this.getActor()).getNakedClothAnimation();
            }
        }

        player.setClothSkin(skin);
    }

    @Override
    public final boolean isStaticTrack(String name) {
        // Lotus tracks, including all three levitation parts, report non-static; every other name
        // defers to the superclass.
        return ArrayExtensions.asList(new String[]{"fitness/lotos_face_finish", "fitness/lotos_position_start", "fitness/lotos_position_idle", "fitness/lotos_position_finish", "fitness/lotos_face_start", "fitness/lotos_face_idle", "fitness/lotos_face_levetation/start", "fitness/lotos_face_levetation/default", "fitness/lotos_face_levetation/end"}).contains(name) ? false : super.isStaticTrack(name);
    }

    /**
     * Sets a fresh SwitchFunction2 speed function on the actor, queues the routine chosen by
     * workoutType, then calls runQueue once after every action is submitted.
     */
    @Override
    public final void onStartRequest() {
        ((ArenaActor) this.getActor()).speedFunction = new SwitchFunction2(2);
        if (Intrinsics.areEqual(null, "autumn")) {
            this.submitAction(new ActorAction(this, 0), null);
            this.submitAction(new SpineAnimationAction("fitness/slopes"), null);
            return;
        }

        List list;
        int workoutType = this.workoutType;
        if (workoutType != 0) {
            if (workoutType != 1) {
                if (workoutType == 2) {
                    // The position pose is taken with probability 0.5, and only when MpLogger
                    // reports getRd() false; otherwise the face pose is used.
                    if (RandomSource2.random.nextFloat() < 0.5F && !MpLogger.INSTANCE.getRd()) {
                        this.submitAction(new SpineAnimationAction("fitness/lotos_position_start"), null);
                        // nextInt(4, 6) excludes its upper bound, so the idle clip is queued 4 or
                        // 5 times between start and finish.
                        int count = this.getRandom().nextInt(4, 6);

                        for (int i = 0; i < count; i++) {
                            list = ArrayExtensions.listOf("fitness/lotos_position_idle");
                            this.submitAction(new SpineAnimationAction(list, true, false), null);
                        }

                        list = ArrayExtensions.listOf("fitness/lotos_position_finish");
                        this.submitAction(new SpineAnimationAction(list, true, false), null);
                    } else {
                        this.submitAction(new SpineAnimationAction("fitness/lotos_face_start"), null);
                        int count = this.getRandom().nextInt(4, 6);

                        for (int i = 0; i < count; i++) {
                            list = ArrayExtensions.listOf("fitness/lotos_face_idle");
                            this.submitAction(new SpineAnimationAction(list, true, false), null);
                        }

                        // With probability 0.8 the face pose levitates: start, then 1 or 2 default
                        // loops (nextInt(1, 3) excludes 3), then end; otherwise one extra idle
                        // clip is queued instead.
                        if (RandomSource2.random.nextFloat() < 0.8F) {
                            // Levitation parts go through ScriptArenaActor.runAction rather than
                            // submitAction, unlike the other clips here.
                            ScriptArenaActor.runAction(this, "fitness/lotos_face_levetation/start");
                            int repeats = RandomSource2.random.nextInt(1, 3);

                            for (int i = 0; i < repeats; i++) {
                                ScriptArenaActor.runAction(this, "fitness/lotos_face_levetation/default");
                            }

                            ScriptArenaActor.runAction(this, "fitness/lotos_face_levetation/end");
                        } else {
                            list = ArrayExtensions.listOf("fitness/lotos_face_idle");
                            this.submitAction(new SpineAnimationAction(list, true, false), null);
                        }

                        list = ArrayExtensions.listOf("fitness/lotos_face_finish");
                        this.submitAction(new SpineAnimationAction(list, true, false), null);
                    }
                }
            } else {
                Float weight = 0.1F;
                FitnessSequence sequence1 = new FitnessSequence(this, 1);
                ObjectPair2 pair1 = new ObjectPair2(weight, sequence1);
                FitnessSequence sequence2 = new FitnessSequence(this, 2);
                ObjectPair2 pair2 = new ObjectPair2(weight, sequence2);
                FitnessSequence sequence3 = new FitnessSequence(this, 3);
                ObjectPair2 pair3 = new ObjectPair2(weight, sequence3);
                FitnessSequence sequence4 = new FitnessSequence(this, 4);
                ObjectPair2 pair4 = new ObjectPair2(weight, sequence4);
                FitnessSequence sequence5 = new FitnessSequence(this, 5);
                ObjectPair2 pair5 = new ObjectPair2(weight, sequence5);
                FitnessSequence sequence6 = new FitnessSequence(this, 6);
                ObjectPair2 pair6 = new ObjectPair2(weight, sequence6);
                FitnessSequence sequence7 = new FitnessSequence(this, 7);
                ObjectPair2[] pairs = new ObjectPair2[]{pair1, pair2, pair3, pair4, pair5, pair6, new ObjectPair2(weight, sequence7)};
                // picks one of the equally weighted sequences and runs it
                ((NoArgAction) new GradientBuilder(pairs).build()).invoke();
                // Sweat follows with probability 0.6 (nextFloat below 0.6), and the breathing clip
                // is always last.
                if (RandomSource2.random.nextFloat() < 0.6F) {
                    this.submitAction(new SpineAnimationAction("mini_scene/sweat"), null);
                }

                list = ArrayExtensions.listOf("fitness/breath_after_workout");
                this.submitAction(new SpineAnimationAction(list, true, false), null);
            }
        } else {
            // Values 0 to 3 map to workout_1 through workout_4; shuffling gives a new order on
            // each start.
            IntRange range = new IntRange(0, 3, 1);
            list = CollectionUtils.toList(range);
            Collections.shuffle(list);
            Iterator iterator = list.iterator();
            int index = 0;

            while (iterator.hasNext()) {
                int nextIndex = index + 1;
                int workout = ((Number) iterator.next()).intValue();
                if (workout != 0) {
                    if (workout != 1) {
                        if (workout != 2) {
                            if (workout == 3) {
                                // Every workout is preceded by a turn whose direction, 1 or 2, is
                                // picked with equal chance.
                                int direction = RandomSource2.random.nextBoolean() ? 1 : 2;
                                this.submitAction(new TurnCommand(direction), null);
                                this.submitAction(new SpineAnimationAction("fitness/workout_4"), null);
                            }
                        } else {
                            int direction = RandomSource2.random.nextBoolean() ? 1 : 2;
                            this.submitAction(new TurnCommand(direction), null);
                            this.submitAction(new SpineAnimationAction("fitness/workout_3"), null);
                        }
                    } else {
                        int direction = RandomSource2.random.nextBoolean() ? 1 : 2;
                        this.submitAction(new TurnCommand(direction), null);
                        this.submitAction(new SpineAnimationAction("fitness/workout_2"), null);
                    }
                } else {
                    int direction = RandomSource2.random.nextBoolean() ? 1 : 2;
                    this.submitAction(new TurnCommand(direction), null);
                    this.submitAction(new SpineAnimationAction("fitness/workout_1"), null);
                }

                // index counts workouts already queued, so sweat can follow only the second, third
                // and fourth, each time with chance 0.6 (nextFloat above 0.4). Example: shuffled
                // order [2, 0, 3, 1] queues workout_3, then workout_1, workout_4 and workout_2,
                // each of the last three possibly followed by sweat.
                if (index >= 1 && this.getRandom().nextFloat() > 0.4F) {
                    this.submitAction(new SpineAnimationAction("mini_scene/sweat"), null);
                }

                index = nextIndex;
            }

            List breathList = ArrayExtensions.listOf("fitness/breath_after_workout");
            this.submitAction(new SpineAnimationAction(breathList, true, false), null);
        }

        // Everything above only submits actions; this single call after the last submit starts the
        // queued routine.
        this.runQueue();
    }
}
