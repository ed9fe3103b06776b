package unnamed;

import yo.lib.mp.gl.landscape.arena.ArenaActor;

/**
 * Adds a scene's prop (ArenaOwner.addSpineActor) to the arena's container once its skeleton has
 * loaded, unless the arena is gone by then (as the woodcutter's firewood, DispatchingLambda 26).
 */
public final class PropLoadCallback implements ScopeInitializer {
    public final VillageArena arena;
    public final ArenaActor prop;

    public PropLoadCallback(VillageArena arena, ArenaActor prop) {
        this.arena = arena;
        this.prop = prop;
    }

    @Override
    public final Object invoke(Object loaded) {
        if (!this.arena.getLandscape().isDisposed()) {
            this.arena.getContainer().addChild(this.prop);
        }
        return UnitValue.INSTANCE;
    }
}
