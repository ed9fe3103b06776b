package unnamed;

import yo.lib.mp.gl.landscape.arena.ArenaActor;

/**
 * A step of code that RotateHumanCommand queues after one of its rotation clips; kind 3 follows
 * the 180-degree flip ("mushrooms/rotation/180", RotateHumanCommand.playRotation): the clip turns
 * the actor round, so its facing direction is flipped, as the other turn callbacks do after a
 * turn animation (HumanTurnAction, ActionInvoker2).
 */
public final class CommandCallback implements ScopeInitializer {
    public final RotateHumanCommand command;
    public final int kind;

    public CommandCallback(RotateHumanCommand command, int kind) {
        this.command = command;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object object) {
        ArenaActor actor = (ArenaActor) this.command.getActor();
        actor.setDirection(DirectionUtils.flipDirection(actor.getDirection()));
        return UnitValue.INSTANCE;
    }
}
