/*
 * Turns the routine number fixed at construction into child actions run on the scene. Most
 * routines are a random facing turn followed by one or more Spine animation clips, and some repeat
 * a loop clip a random number of times between a start clip and a finish clip. Every branch
 * returns UnitValue.INSTANCE except routine 0, which returns a new DefaultAnimation built on the
 * scene instead of queuing children itself.
 */
package unnamed;

/**
 * Builds fitness routines for GrandpaWorkoutScene; kind picks the exercise, and the default branch is
 * the headstand.
 */
public final class FitnessSequence implements NoArgAction {
    public final int kind;
    public final GrandpaWorkoutScene script;

    public FitnessSequence(GrandpaWorkoutScene script, int i) {
        this.kind = i;
        this.script = script;
    }

    @Override
    public final Object invoke() {
        // i holds the turn argument, 1 or 2, chosen by a coin flip from RandomGenerator.PROVIDER
        // in the branches that randomise facing.
        int i;
        switch (this.kind) {
            case 0:
                return new DefaultAnimation(this.script);
            case 1:
                GrandpaWorkoutScene script1 = this.script;
                if (RandomGenerator.PROVIDER.nextBoolean()) {
                    i = 1;
                } else {
                    i = 2;
                }
                script1.runChild(new TurnCommand(i), null);
                script1.runChild(new SpineAnimationAction("fitness/press_start"), null);
                // The repeat count comes from the scene's own random source, not from
                // RandomGenerator.PROVIDER. The routine plays as start clip, then f loop clips one
                // after another, then the finish clip.
                int f = script1.getRandom().nextInt(3, 7);
                for (int i2 = 0; i2 < f; i2++) {
                    script1.runChild(new SpineAnimationAction(CollectionUtils2.listOf("fitness/press_anmation"), true, false), null);
                }
                script1.runChild(new SpineAnimationAction(CollectionUtils2.listOf("fitness/press_finish"), true, false), null);
                return UnitValue.INSTANCE;
            case 2:
                GrandpaWorkoutScene script2 = this.script;
                // i3 starts at 2 and becomes 1 on a true coin, which gives the same result as the
                // if/else in the other branches.
                int i3 = 2;
                if (RandomGenerator.PROVIDER.nextBoolean()) {
                    i3 = 1;
                }
                script2.runChild(new TurnCommand(i3), null);
                script2.runChild(new SpineAnimationAction("fitness/workout_plank_start"), null);
                // The plank idle count is drawn from nextInt(2, 10), a wider range than the press
                // loop's.
                int f2 = script2.getRandom().nextInt(2, 10);
                for (int i4 = 0; i4 < f2; i4++) {
                    script2.runChild(new SpineAnimationAction(CollectionUtils2.listOf("fitness/workout_plank_idle"), true, false), null);
                }
                script2.runChild(new SpineAnimationAction(CollectionUtils2.listOf("fitness/workout_plank_finish"), true, false), null);
                return UnitValue.INSTANCE;
            case 3:
                GrandpaWorkoutScene script3 = this.script;
                if (RandomGenerator.PROVIDER.nextBoolean()) {
                    i = 1;
                } else {
                    i = 2;
                }
                script3.runChild(new TurnCommand(i), null);
                script3.runChild(new SpineAnimationAction("fitness/slopes"), null);
                return UnitValue.INSTANCE;
            case 4:
                GrandpaWorkoutScene script4 = this.script;
                // The single count f3 feeds both ActorAction calls, so the actor repeats the same
                // amount after turning to 2 and again after turning to 1.
                int f3 = RandomGenerator.PROVIDER.nextInt(1, 3);
                // InertiaToggleAction runs through runCallback with argument 1 before the moves
                // and 0 after them; keep the two calls paired when editing this branch.
                script4.runCallback(new InertiaToggleAction(script4, 1));
                script4.runChild(new TurnCommand(2), null);
                script4.runChild(new ActorAction(script4, f3), null);
                script4.runChild(new TurnCommand(1), null);
                script4.runChild(new ActorAction(script4, f3), null);
                script4.runCallback(new InertiaToggleAction(script4, 0));
                return UnitValue.INSTANCE;
            case 5:
                GrandpaWorkoutScene script5 = this.script;
                if (RandomGenerator.PROVIDER.nextBoolean()) {
                    i = 1;
                } else {
                    i = 2;
                }
                script5.runChild(new TurnCommand(i), null);
                script5.runChild(new SpineAnimationAction("fitness/sit_up1"), null);
                return UnitValue.INSTANCE;
            case 6:
                GrandpaWorkoutScene script6 = this.script;
                // Routine 6 always turns to 1, then runs ActionTask and SayCommand, both built
                // from the scene.
                script6.runChild(new TurnCommand(1), null);
                script6.runChild(new ActionTask(script6), null);
                script6.runChild(new SayCommand(script6), null);
                return UnitValue.INSTANCE;
            // Any kind other than 0 through 6, including negative values, reaches this branch.
            default:
                GrandpaWorkoutScene script7 = this.script;
                if (RandomGenerator.PROVIDER.nextBoolean()) {
                    i = 1;
                } else {
                    i = 2;
                }
                script7.runChild(new TurnCommand(i), null);
                script7.runChild(new SpineAnimationAction("fitness/headstand"), null);
                return UnitValue.INSTANCE;
        }
    }
}
