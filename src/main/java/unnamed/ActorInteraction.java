package unnamed;

/**
 * The cat's interaction with the partner that accepted its request (PeckInteraction, on an
 * "interaction_response" of 1): the two scripts are bound as an arena interaction. The steps
 * the two played together are not kept, so each side, when it comes to think, leaves the
 * interaction again with the plain task behaviour (TaskBehavior kind 0, as SleepBenchmarkTask's
 * side A does once it is done), and both go back to their own scripts.
 */
public final class ActorInteraction extends ArenaInteraction {
    public ActorInteraction(ScriptArenaActor first, ScriptArenaActor second, DisplayMode mode) {
        super(first, second, mode);
    }

    @Override
    public final void thinkingA(ScriptArenaActor actor) {
        actor.runScript(new TaskBehavior(0), null);
    }

    @Override
    public final void thinkingB(ScriptArenaActor actor) {
        actor.runScript(new TaskBehavior(0), null);
    }
}
