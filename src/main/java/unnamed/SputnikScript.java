package unnamed;

import yo.lib.mp.gl.landscape.arena.ArenaActor;

/**
 * A satellite crossing the sky high over the arena, after a rocket launch: the satellite actor is
 * built on first use and flies across on its own script.
 */
public final class SputnikScript extends ScriptArenaActor {
    // Depth of the flight, and its height on screen.
    public static final FloatPair WORLD_Z_RANGE = new FloatPair(3000.0f, 6000.0f);
    public static final FloatPair WORLD_Y_RANGE = new FloatPair(60.0f, 260.0f);

    public final LazyValue sputnik = new LazyValue(new Initializer(this, 0));

    public SputnikScript() {
        super("sputnik");
    }

    public final VillageArena getArenaModel() {
        return ((ArenaActor) getActor()).landscapeHost;
    }

    public final LoopArena getSputnik() {
        return (LoopArena) this.sputnik.getValue();
    }

    @Override
    public void onStartRequest() {
        getSputnik().runScript(new ArenaAction2(this), null);
        finish();
    }
}
