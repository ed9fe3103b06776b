package unnamed;

import yo.lib.mp.gl.landscape.arena.ArenaActor;

public final class NightArenaLandscape extends ArenaActor {
    public static final LazyValue NIGHT_PARTS = new LazyValue(new SwitchSupplier2(27));
    /** Set when a scene holds the actor where it put it (the chasing skeleton); nothing in the tree reads it yet. */
    public boolean pinned;

    @Override
    public final void applyLightTransform() {
        super.applyLightTransform();
        // A null skin name resets to the default skin during the day.
        String str = null;
        if (getContext().environment.isNight()) {
            str = "night";
        }
        setSkin(str);
        if (getContext().environment.isNight()) {
            // The night part names are computed once and shared by all instances.
            applyLightColor((String[]) NIGHT_PARTS.getValue());
        }
    }

    public NightArenaLandscape(VillageArena arenaModel) {
        super(arenaModel);
    }
}
