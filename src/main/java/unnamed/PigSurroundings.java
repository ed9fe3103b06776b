package unnamed;

import yo.lib.mp.gl.landscape.arena.ArenaActor;

/**
 * The village around the pig, as the pig's wander state reads it (PigWanderState.getHost): the
 * arena, its road walker scene (where the daily trips start), the pig as
 * the main actor, and the conditions the wander checks before a scene.
 */
public final class PigSurroundings {
    public final VillageArena arena;
    /** The arena's road walker scene, which starts the daily trips (startGo). */
    public final RoadWalkerScene scene;
    /** A shark already in the pond; the arena keeps none, so it is null. */
    public ArenaActor sharkActor;
    /** What the ground is like (details.surface). */
    public final Details details;

    public PigSurroundings(VillageArena arena) {
        this.arena = arena;
        this.scene = arena.roadWalker;
        this.details = new Details(new Surface(arena.getContext().model.weather));
    }

    /** The pig, the actor the wander state drives. */
    public final ActorModel getMainActor() {
        return this.arena.getPig();
    }

    /** Whether a scene holds the pig now (its externalControlled flag). */
    public final boolean isOccupied() {
        return (Boolean) getMainActor().externalControlled.value;
    }

    /** Whether the village has water for the shark scene: its pond is always there. */
    public final boolean hasSharkArea() {
        return true;
    }

    /** Whether a side scene (the pig off the curtain) may start: only while no scene holds the pig. */
    public final boolean canStartSideScene() {
        return !isOccupied();
    }

    /** The ground around the pig. */
    public static final class Details {
        public final Surface surface;

        public Details(Surface surface) {
            this.surface = surface;
        }
    }

    /** The ground's surface, as the weather leaves it. */
    public static final class Surface {
        public final WeatherInfo2 weather;

        public Surface(WeatherInfo2 weather) {
            this.weather = weather;
        }

        /** Whether snow covers the ground. */
        public final boolean isCovered() {
            return this.weather.isSnowCovered();
        }
    }
}
