package unnamed;

import kotlin.Unit;

/**
 * One walk of the village's road walker (RoadWalkerScene, which runs one at a time): the walker
 * (the arena's horse, RoadWalkerScene.getWalker) goes along the walk's place (the road) to the
 * stage edge of its lane: lane 1, the trip out to graze, to the left edge (1), lane 2, the trip
 * back home, to the right edge (2). It is the walker's go-to-target task; when that ends, the walk
 * finishes and onFinished is dispatched (the scene then forgets it).
 */
public final class WalkTask extends Script {
    public final VillageArena arena;
    public int laneIndex;
    public Labeled placeType = PlaceType.ROAD;
    public final Signal onFinished = new Signal(false);

    public WalkTask(VillageArena arena) {
        this.arena = arena;
    }

    /** The ticker the walk runs on (the landscape host's). */
    public final void setTicker(TimingState ticker) {
        setScriptState(ticker);
    }

    @Override
    public void onStartRequest() {
        HorseActor walker = this.arena.getHorse();
        float z = this.arena.landscapeTracker.requireLevel(this.placeType).z;
        ArenaTarget target = new ScriptedLevel(this.arena.getEdgeX(z, this.laneIndex == 1 ? 1 : 2), this.placeType);
        walker.runScript(new GoTargetAnimalTask(target), script -> {
            finish();
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onFinishing() {
        super.onFinishing();
        this.onFinished.dispatch(this);
    }
}
