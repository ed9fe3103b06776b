package unnamed;

import yo.lib.mp.gl.landscape.arena.ArenaActor;

/**
 * The last step of DogCommand's animated pose change: once the transition animations have played,
 * the dog takes the target pose (the command's param), as the direct change does at once.
 */
public final class CaptureCallback implements ScopeInitializer {
    public final DogCommand command;
    public final int kind;

    public CaptureCallback(DogCommand command, int kind) {
        this.command = command;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        ((DogPart) this.command.getTarget().getArenaActor()).setPose((CatPose) this.command.param);
        return UnitValue.INSTANCE;
    }
}
