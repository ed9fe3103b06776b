package unnamed;

import yo.lib.mp.gl.landscape.arena.ArenaActor;

/**
 * The crawling bug of the village arena: a non-interactive spine actor that TimedArenaSpawner
 * (the bug spawner) adds now and then on fair summer days, and the "bug" debug command adds at
 * once. Its script is BugLandscapePart, which names it "bug", places it at the arena's top edge
 * and walks it with "grass_idle_N" and "turn" animations. Built like its twin DragonflyArena
 * (TimedSpawnActor's dragonfly); the skeleton names follow that pattern.
 */
public final class Bug extends ArenaActor {
    public final TimedArenaSpawner spawner;

    public Bug(TimedArenaSpawner spawner) {
        super(((SeasonalLandscapeScreen) spawner.getLandscape()).landscapeModel);
        this.spawner = spawner;
        setInteractive(false);
        spineDir = "bug";
        atlasName = "bug";
        skeletonFiles = new String[]{"bug.skel"};
    }

    @Override
    public final void onSpineReady() {
        // Kept hidden until the skeleton is loaded, as the dragonfly and bird actors do.
        setVisible(true);
    }
}
