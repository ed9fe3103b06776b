package unnamed;

import java.util.List;

public final class TimedPickController extends ScriptActorNode {
    public static final FloatRange PERIOD_RANGE = new FloatRange(2000.0f, 10000.0f);

    public float remainingTime = -1.0f;
    public final StageChangeListener onStageChanged = new StageChangeListener(this, 16);
    public final EventDispatcher2 onPlaybackFinish = new EventDispatcher2(this, 5);

    public TimedPickController(VehicleActor vehicle) {
        super(vehicle);
    }

    /**
     * Picks a stop only 20% of the time, when nextDouble is at least 0.8. Otherwise it returns
     * null.
     */
    public final RoadSegmentPlacement pickRandomItem() {
        RandomSource random = RandomGenerator.PROVIDER;
        if (!(random.nextDouble() < 0.8)) {
            PoiSet vehicleLandscapeInfo = ((VehicleActor) this.getActor()).poiSet;
            // A null poiSet raises illegal state. A null items list just gives no pick.
            if (vehicleLandscapeInfo == null) {
                ErrorUtil.illegalState("Required value was null.");
                return null;
            }

            List list = vehicleLandscapeInfo.items;
            if (list != null) {
                // Assumes nextDouble is below 1, so the index stays under size. An empty list
                // would throw.
                return (RoadSegmentPlacement) list.get((int) (random.nextDouble() * list.size()));
            }
        }
        return null;
    }

    /**
     * Detaches exactly the two listeners added in onStartRequest.
     */
    @Override
    public final void onFinishQueued() {
        super.onFinishQueued();
        ((VehicleActor) this.getActor()).playbackSignal.remove(this.onPlaybackFinish);
        ((VehicleActor) this.getActor()).poiEvents.removeListener(this.onStageChanged);
    }

    @Override
    public final void onStartRequest() {
        ((VehicleActor) this.getActor()).playbackSignal.add(this.onPlaybackFinish);
        ((VehicleActor) this.getActor()).poiEvents.addListener(this.onStageChanged);
        RoadSegmentPlacement poi = this.pickRandomItem();
        if (poi != null) {
            ((VehicleActor) this.getActor()).updatePoiStop(poi);
        }

        ((VehicleActor) this.getActor()).start();
    }

    /**
     * Starts the countdown to the next pick (EventDispatcher2 case 5, on the vehicle's playback
     * event of index 2). The wait is drawn from PERIOD_RANGE, the class's otherwise unused
     * 2 to 10 s range; onTick picks when it runs out.
     */
    public final void triggerPick() {
        this.remainingTime = RandomPicks.randomIn(PERIOD_RANGE);
    }

    @Override
    public final void onTick(long delta) {
        // -1 marks the countdown as idle, so no tick work happens until remainingTime is set
        // again.
        float f = this.remainingTime;
        if (f == -1.0f) {
            return;
        }
        this.remainingTime = f - (float) delta;
        if (this.remainingTime < 0.0f) {
            // Reset before picking so the countdown fires only once per period. poi may be null
            // here, unlike in onStartRequest.
            this.remainingTime = -1.0f;
            RoadSegmentPlacement poi = this.pickRandomItem();
            ((VehicleActor) this.getActor()).updatePoiStop(poi);
            ((VehicleActor) this.getActor()).start();
        }
    }
}
