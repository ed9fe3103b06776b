package unnamed;

import yo.lib.mp.gl.landscape.arena.ArenaActor;

/**
 * The village bunny: a spine actor that SeasonalWeatherScript spawns on the arena's side levels
 * (a few at once when it attaches, then one per cooldown) and the "bunny_easter" debug command
 * adds at once. Its script is BunnySessionScene (named "bunny": random walks, idle_N, tap_N on a
 * touch); LandscapeCallback3 kind 0 places it and starts that session. Built like DragonflyArena
 * and Bug; the skeleton names follow that pattern.
 */
public final class ArenaMarker extends ArenaActor {
    public final SeasonalWeatherScript spawner;
    /**
     * The Easter-holiday bunny: the spawner sets it from calendar event 4, the "bunny_easter"
     * command to true. Nothing in the tree reads it yet.
     */
    public boolean flag;
    /** Completed by TaskInvoker case 4, which nothing in the tree builds; a plain field. */
    public kotlinx.coroutines.CompletableDeferred<Object> deferred;
    /**
     * Told of a finished load by LandscapeCallback3's kinds 1 to 3, which nothing in the tree
     * builds; a plain field, nothing sets it yet.
     */
    public OutcomeCallback spineLoader;

    public ArenaMarker(SeasonalWeatherScript spawner) {
        super(((SeasonalLandscapeScreen) spawner.getLandscape()).landscapeModel);
        this.spawner = spawner;
        spineDir = "bunny";
        atlasName = "bunny";
        skeletonFiles = new String[]{"bunny.skel"};
    }

    @Override
    public final void onSpineReady() {
        // Kept hidden until the skeleton is loaded, as the dragonfly, bug and bird actors do.
        setVisible(true);
    }
}
