package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Takes a street person along a route (MenController, DoorEnterAction, DrinkingSitBehavior,
 * LandscapeObjectScript, TownScene): the placements in order. A placement that has its own way
 * through (createLink: a door, a crosswalk, a gap) runs that script; one at another depth is walked
 * to (WalkScript); then the person is attached to it. onBegin fires when the route starts, onEnd
 * when it ends (finished or cancelled).
 */
public class ScriptWithActors extends ActorScript {
    public final Actor man;
    /** The placements (RoadSegmentPlacement) in order; routers hand in untyped lists. */
    public final List<?> route;
    /** The index of the next placement to go to. */
    public int index;
    public final Signal onBegin = new Signal(false);
    public final Signal onEnd = new Signal(false);

    /**
     * The placements still ahead, in order; the head is the one being gone to. A step listener
     * (QueueStepListener) takes the head off when its step ends.
     */
    public final ArrayList<RoadSegmentPlacement> placements = new ArrayList<>();

    public ScriptWithActors(Actor man, List<?> route) {
        super(man);
        this.man = man;
        this.route = route;
        if (route != null) {
            for (Object placement : route) {
                this.placements.add((RoadSegmentPlacement) placement);
            }
        }
    }

    /** The last placement is reached: the person is attached to it and the route ends. */
    public final void finishPlacement(RoadSegmentPlacement placement) {
        if (!this.man.isDisposed()) {
            this.man.setAttachment(placement);
        }
        finish();
    }

    @Override
    public void onStartRequest() {
        this.onBegin.emit(this);
        nextStep();
    }

    /** Goes on to the next placement, or finishes at the end of the route. */
    public final void nextStep() {
        if (this.cancelled || this.finishing) {
            return;
        }
        List<?> route = this.route;
        if (route == null || this.index >= route.size()) {
            finish();
            return;
        }
        final RoadSegmentPlacement placement = (RoadSegmentPlacement) route.get(this.index++);
        if (placement == null) {
            nextStep();
            return;
        }
        ScopeInitializer arrived = new ScopeInitializer() {
            @Override
            public Object invoke(Object script) {
                onArrived(placement);
                return UnitValue.INSTANCE;
            }
        };
        Script link = placement.createLink(this.man);
        if (link != null) {
            runSubScript(link, arrived);
            return;
        }
        float targetZ = placement.z;
        if (!Float.isNaN(targetZ) && Math.abs(targetZ - this.man.getWorldZ()) > 0.5f) {
            WalkScript walk = new WalkScript(this.man);
            walk.targetZ = targetZ;
            walk.targetX = placement.x;
            runSubScript(walk, arrived);
            return;
        }
        onArrived(placement);
    }

    /** The person is at the placement: attached there, then on to the next. */
    public final void onArrived(RoadSegmentPlacement placement) {
        if (this.cancelled || this.finishing) {
            return;
        }
        if (!this.man.isDisposed()) {
            this.man.setAttachment(placement);
        }
        nextStep();
    }

    @Override
    public void onFinishing() {
        this.onEnd.emit(this);
    }
}
