package unnamed;

import java.util.Arrays;

/**
 * Grandma skates on the pond in winter, as grandpa does (GrandpaIceSkatingLandscape): she claims
 * the rink (VillageArena.rinkUser) when it is free, walks to it (nodes 3 and 18), skates 8 to 10
 * random figures of grandpa's skating table, and walks back home; the rink is freed when the
 * script ends. Her wander script, its idle picks and the arena's "figure_skate" command run it.
 */
public final class GrandmaIceSkatingScene extends WalkActor {
    public int loopCount;
    public int maxLoops;

    public GrandmaIceSkatingScene() {
        super("grandma_ice_skating");
    }

    @Override
    public final boolean isAvailable() {
        return AppUtilsKt.equalsNullSafe(getSeason(), "winter");
    }

    @Override
    public final void onStartRequest() {
        if (getLandscape().rinkUser == null) {
            getLandscape().rinkUser = (yo.lib.mp.gl.landscape.arena.ArenaActor) getActor();
        }
        this.maxLoops = FlowBuilder.randomInt(new IntRange(8, 10, 1));
        setZone(2);
        if (hasFlag(1)) {
            ScriptArenaActor.teleportToNode(this, 18);
        } else {
            addAction(new WalkLoop(3), null);
            addAction(new WalkLoop(18), null);
        }
        addAction(new SpineAnimationAction("skates/start"), null);
    }

    @Override
    public final void onThink() {
        if (this.loopCount >= this.maxLoops) {
            addAction(new SpineAnimationAction("skates/end"), null);
            addAction(new WalkLoop(2), null);
            addAction(new TaskBehavior(4), null);
            addAction(((HandTrackedArenaActor) getActor()).createCarryScript(), null);
            finish();
            return;
        }
        this.loopCount++;
        String[] tracks = GrandpaIceSkatingLandscape.ANIMATION_TRACKS;
        addAction(new SpineAnimationAction((String) ArrayUtil.randomElement(Arrays.copyOf(tracks, tracks.length))), null);
    }

    @Override
    public final void onDispose() {
        if (getLandscape().rinkUser == getActor()) {
            getLandscape().rinkUser = null;
        }
    }
}
