package unnamed;

import yo.lib.mp.gl.landscape.arena.Arena;

/**
 * The arenas of a landscape: current is the one playing now, null when none is (an arena actor's
 * finished script then starts its actor at once instead of queueing it; DispatchListener kind 13).
 */
public final class LandscapeArenas {
    public Arena current;
}
