package unnamed;

/**
 * A place by a street that people walk into or out of, such as a house door or a bench
 * (StreetArea, FeatureObserver): a crosswalk-like placement on its street. The street router
 * replaces it by a placement on the street it stands on; an actor attached to it is handled by
 * the obstacle itself (onAttach) instead of being positioned on the road.
 */
public abstract class Obstacle extends Crosswalk {
    // The street it stands on, and the same street as a damped range where a subclass keeps one
    public Area street;
    public DampedValue damped;
    public String label;
    // Where a person comes out of it (the door's first path point) and goes to (the street's end)
    public Object entry;
    public Object exit;
    // The motion progress and the selected seat index taken from its params (FeatureObserver)
    public float progress;
    public int selectedIndex = -1;

    /**
     * The script that takes an actor in or out of this place; the base has none.
     */
    public Script createScript(Actor actor) {
        return null;
    }

    @Override
    public Script createLink(Actor actor) {
        return this.createScript(actor);
    }

    /**
     * The script that moves an actor by value inside this place (Crosswalk.createNode under the
     * name StreetArea overrides).
     */
    public Script measure(Actor actor, float value) {
        return super.createNode(actor, value);
    }

    @Override
    public Script createNode(Actor actor, float value) {
        return this.measure(actor, value);
    }

    /**
     * Called when the actor attached to this place changes.
     */
    public void onActorChanged(Actor actor) {
    }

    @Override
    public void onAttach(Actor actor) {
        this.onActorChanged(actor);
    }
}
