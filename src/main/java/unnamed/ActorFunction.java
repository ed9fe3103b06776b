package unnamed;

import yo.lib.mp.gl.landscape.arena.ArenaActor;

/**
 * Lazily built values of an arena script, chosen by kind. Kind 29 is GoTargetHumanAction's debug
 * marker: a fresh ActorNode on the actor's landscape, which the action places at its target while
 * debug logging is on (as CommandGo builds its own marker node).
 */
public final class ActorFunction implements NoArgAction {
    public final ScriptArenaActor owner;
    public final int kind;

    public ActorFunction(ScriptArenaActor owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Kind 29 is the only kind its callers build.
        return new ActorNode(((ArenaActor) this.owner.getActor()).getLandscape());
    }
}
