package unnamed;

import yo.lib.mp.gl.landscape.arena.ArenaActor;

/**
 * Change handlers of ArenaActor's observable properties: kind 0, the light fraction changed - the
 * light transform is applied again (a NaN fraction means plain context light); kind 1, the level
 * changed - an actor on a level takes the depth its level gives for its current x (NO_LEVEL
 * leaves the depth alone), as updateWorldX does on every x move.
 */
public final class ArenaPropertyCallback implements ScopeInitializer {
    public final ArenaActor actor;
    public final int kind;

    public ArenaPropertyCallback(ArenaActor actor, int kind) {
        this.actor = actor;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        ArenaActor actor = this.actor;
        switch (this.kind) {
            case 0:
                actor.applyLightTransform();
                break;
            case 1:
                if (!Checks.equalsNullSafe(actor.getLevelId(), Constants2.NO_LEVEL)) {
                    actor.setWorldZ(actor.getCoordinateTransform().getZ(actor.getWorldX()));
                }
                break;
            default:
                throw new IllegalStateException("ArenaPropertyCallback: unknown kind " + this.kind);
        }
        return UnitValue.INSTANCE;
    }
}
