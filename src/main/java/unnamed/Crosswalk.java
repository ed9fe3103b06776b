/*
 * Base road placement with a plain enabled flag. createNode rejects a null actor and returns no
 * script, and the attach and detach hooks are empty.
 */
package unnamed;

public abstract class Crosswalk extends RoadSegmentPlacement {
    public boolean enabled;

    public Script createNode(Actor actor, float value) {
        actor.getClass();
        return null;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public void onAttach(Actor actor) {
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void onDetach(Actor actor) {
    }
}
