/*
 * Runs a UFO abduction scene as a timed arena component around one CatActor. On bind it copies the
 * actor's direction into the scene model. It then randomly decides whether an abduction happens,
 * and when it does it marks the actor as externally controlled. thinkingA and thinkingB fill two
 * AbductionLandscape scripts with start, loop and final animations separated by barriers. Both
 * scripts choose the final step from the same stored flag, so onBind has to run before either
 * script is built.
 */
package unnamed;

import java.util.Objects;

import yo.lib.mp.gl.landscape.arena.ArenaActor;

public final class AbductionSequence extends TimedArenaComponent {
    public boolean abductionEnabled;
    public final CatActor ufo;

    public AbductionSequence(UfoArena arena, CatActor ufo) {
        super(arena, ufo);
        Objects.requireNonNull(arena);
        this.ufo = ufo;
    }

    /**
     * Picks the animation folder by actor type and appends the suffix, so a CatActor with "loop"
     * gives "scene/ufo/loop". Any other actor fails the state check and yields null.
     */
    public static String buildAnimationPath(ArenaActor arena, String suffix) {
        String path;
        if (arena instanceof UfoArena) {
            path = "abduction/cat";
        } else {
            if (!(arena instanceof CatActor)) {
                Checks.failState(CommonHelpers.concat2("Unexpected actor ", arena.getName()));
                return null;
            }
            path = "scene/ufo";
        }
        return StringConcat.concat(path, "/", suffix);
    }

    @Override
    public final void onInit() {
        ufo.setLightFraction(Float.NaN);
        super.onInit();
    }

    @Override
    public final void onBind() {
        CatActor actor = this.ufo;
        ObservableValue2 visibilityState = actor.externalControlled;
        int direction = actor.getDirection();
        sceneModel.setDirection(direction);
        // The random pick is stored, and both scripts later read it to pick "abduction" or "end".
        // An actor already held (externally controlled) fails the check.
        if (abductionEnabled = RandomGenerator.PROVIDER.nextBoolean2()) {
            if (!(Boolean) visibilityState.value) {
                visibilityState.setValue(Boolean.TRUE);
                return;
            }
            Checks.failState("Check failed.");
        }
    }

    @Override
    public final void thinkingA(ScriptArenaActor script) {
        if (script instanceof AbductionLandscape) {
            ArenaActor actor = (ArenaActor) script.getActor();
            script.addCommand(new CommandBarrier(), null);
            script.submitCallback(new PlayVisibilityFunction(this, 0));
            ScriptArenaActor.runAction(script, buildAnimationPath(actor, "start"));
            script.addCommand(new CommandBarrier(), null);
            ScriptArenaActor.runAction(script, buildAnimationPath(actor, "loop"));
            script.addCommand(new CommandBarrier(), null);
            ScriptArenaActor.runAction(script, buildAnimationPath(actor, abductionEnabled ? "abduction" : "end"));
            if (abductionEnabled) {
                script.addCommand(new SpineTrackController(this, "end", order), null);
            }
            script.submitCallback(new ArenaActionHandler(script, 21));
            return;
        }
        Checks.failArgument("Failed requirement.");
    }

    @Override
    public final void thinkingB(ScriptArenaActor script) {
        if (script instanceof AbductionLandscape) {
            ArenaActor actor = (ArenaActor) script.getActor();
            script.addCommand(new CommandBarrier(), null);
            ScriptArenaActor.runAction(script, buildAnimationPath(actor, "start"));
            script.addCommand(new CommandBarrier(), null);
            ScriptArenaActor.runAction(script, buildAnimationPath(actor, "loop"));
            script.addCommand(new CommandBarrier(), null);
            ScriptArenaActor.runAction(script, buildAnimationPath(actor, abductionEnabled ? "abduction" : "end"));
            if (abductionEnabled) {
                script.submitCallback(new PlayVisibilityFunction(this, 1));
                script.addCommand(new FlyThroughScene("wait_external_control_release", 6), null);
            } else {
                script.submitCallback(new ActionLambda2(11, this, actor));
                CommandGo go = new CommandGo();
                go.reverse = true;
                script.addCommand(go, null);
            }
            script.submitCallback(new ArenaActionHandler(script, 22));
            return;
        }
        Checks.failArgument("Failed requirement.");
    }
}
