/*
 * Drives a cat's sleep behaviour. On start it puts the cat in the lying pose, queues a side-lying
 * command and plays the sleep start action; when finishing it plays the end action. Each think
 * picks one of three idle variants and invokes it. Actions and events are passed through
 * untouched.
 */
package unnamed;

import yo.lib.mp.gl.landscape.arena.ArenaActor;

public final class SleepScript extends ActorBehavior {

    public static final String[] idleAnimations;

    static {
        // Five names built from the sleep idle prefix and the numbers 2 through 6.
        String[] animations = new String[5];
        for (int i = 0; i < 5; i++) {
            animations[i] = StringHelper.concat(2 + i, "lie/rest/sleep/idle_");
        }
        idleAnimations = animations;
    }

    public SleepScript() {
        // Chance of repeating this behaviour.
        repeatChance = 0.05F;
    }

    @Override
    public final void onStartRequest() {
        ((CatActor) (ArenaActor) getActor()).setPose(CatPose.LIE);
        pushCommand(new DogCommand(CatPose.LIE_SIDE, 4), null);
        ScriptArenaActor.runAction(this, "lie/rest/sleep/start");
    }

    @Override
    public final void onFinishQueued() {
        // The superclass step runs before the end action is played.
        super.onFinishQueued();
        ScriptArenaActor.runAction(this, "lie/rest/sleep/end");
    }

    @Override
    public final void onThink() {
        // Each variant is paired with a number, 1, 0.1 and 0.02, and pick() chooses one pair to
        // run.
        var blinkAction = new GradientBuilder(
                new ObjectPair2(1f, new SleepIdleAction(this, 0)),
                new ObjectPair2(0.1f, new SleepIdleAction(this, 1)),
                new ObjectPair2(0.02f, new SleepIdleAction(this, 2))
        );

        ((NoArgAction)blinkAction.pick()).invoke();
    }

    @Override
    public final InputResult handleAction(String action) {
        // Every action and event is passed on unhandled.
        return InputResult.PASS;
    }

    @Override
    public final InputResult handleEvent(LiteralMatcher token) {
        return InputResult.PASS;
    }
}
