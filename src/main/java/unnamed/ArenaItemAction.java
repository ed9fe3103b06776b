/*
 * Callback that, when invoked, sets the level id of the holder's actor to the id of the stored
 * Position and returns UnitValue.INSTANCE. The actor is cast to ArenaActor and then to
 * AnimalActor. The argument must be a Script, because it is cast before the switch on kind.
 */
package unnamed;

import yo.lib.mp.gl.landscape.arena.ArenaActor;

public final class ArenaItemAction implements Callback2 {
    public final int kind;
    public final AnimalTransition arenaHolder;
    public final Position item;

    public ArenaItemAction(AnimalTransition arenaHolder, Position item, int i) {
        this.kind = i;
        this.arenaHolder = arenaHolder;
        this.item = item;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        UnitValue unit = UnitValue.INSTANCE;
        Position animationTransition = this.item;
        ScriptActorNode scriptActorNode = this.arenaHolder;
        Script it = (Script) obj;
        switch (i) {
            case 0:
                ((AnimalActor) ((ArenaActor) scriptActorNode.getActor())).setLevelId(animationTransition.id);
                return unit;
            default:
                ((AnimalActor) ((ArenaActor) scriptActorNode.getActor())).setLevelId(animationTransition.id);
                return unit;
        }
    }
}
