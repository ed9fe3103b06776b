package unnamed;

/**
 * The arena actor's plain holding script (WanderScript): it has no steps of its own and runs the
 * commands submitted to it, such as an idle Station that places the arena, then ends with them, as
 * PauseTask and RoadAbductionScript are scripts named after what they do. WanderScript tells it from
 * the arena's other scripts with instanceof and reads whether its actor is shown.
 */
public final class ArenaStaticScript extends ScriptArenaActor {
    public ArenaStaticScript() {
        super("static");
    }
}
