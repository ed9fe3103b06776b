package unnamed;

import java.util.List;

public final class TimedPickController extends ScriptActorNode {
    public static final FloatRange PERIOD_RANGE = new FloatRange(2000.0f, 10000.0f);

    public float remainingTime;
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
     * Detaches exactly the two listeners added in doStart.
     */
    @Override
    public final void doFinish() {
        ((VehicleActor) this.getActor()).playbackSignal.remove(this.onPlaybackFinish);
        ((VehicleActor) this.getActor()).poiEvents.removeListener(this.onStageChanged);
    }

    @Override
    public final void doStart() {
        ((VehicleActor) this.getActor()).playbackSignal.add(this.onPlaybackFinish);
        ((VehicleActor) this.getActor()).poiEvents.addListener(this.onStageChanged);
        RoadSegmentPlacement poi = this.pickRandomItem();
        if (poi != null) {
            ((VehicleActor) this.getActor()).updatePoiStop(poi);
        }

        ((VehicleActor) this.getActor()).start();
    }

    @Override
    public final void doTick(long delta) {
        // -1 marks the countdown as idle, so no tick work happens until remainingTime is set
        // again.
        float f = this.remainingTime;
        if (f == -1.0f) {
            return;
        }
        this.remainingTime = f - (float) delta;
        if (this.remainingTime < 0.0f) {
            // Reset before picking so the countdown fires only once per period. poi may be null
            // here, unlike in doStart.
            this.remainingTime = -1.0f;
            RoadSegmentPlacement poi = this.pickRandomItem();
            ((VehicleActor) this.getActor()).updatePoiStop(poi);
            ((VehicleActor) this.getActor()).start();
        }
    }
}
