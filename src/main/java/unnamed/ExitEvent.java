/*
 * Abstract walk actor that adjusts track handling for milk-end and home-out paths: which of them
 * get the fixed rotation track, a slower walk start, and zero transition cost for the home-out
 * carry tracks; everything else falls back to WalkActor.
 */
package unnamed;

public abstract class ExitEvent extends WalkActor {
    public final TrackEventListener hintMap = new TrackEventListener( this, this);

    public ExitEvent(String str) {
        super(str);
    }

    @Override
    public String getRotationName(String str, boolean z) {
        str.getClass();
        // A path starting with milk/end with z set, or any homeOutPaths entry with z set, maps to
        // rotation/0; a homeOutPaths entry with z clear gets null, and every other case defers to
        // the parent.
        if (!StringUtil.startsWith(str, "milk/end", false) || !z) {
            if (!ArrayUtil.contains(InputStreamSource.homeOutPaths, str)) {
                return super.getRotationName(str, z);
            }
            if (!z) {
                return null;
            }
        }
        return "rotation/0";
    }

    /**
     * The walk back home that ends a scene (GrandmaSwimmingLandscape): the actor's own home-in
     * script, as ControllerScript.createHomeInCommand takes it for grandpa.
     */
    public final HomeInCommand createExitAction() {
        return ((HandTrackedArenaActor) getActor()).createCarryScript();
    }

    @Override
    public final SpineAnimationController getAnimationController() {
        return this.hintMap;
    }

    @Override
    public final float getSpeedFor(int i, String str) {
        str.getClass();
        // Only walk/start is slowed, to 0.75; every other animation keeps the parent's speed.
        if (str.equals("walk/start")) {
            return 0.75f;
        }
        return super.getSpeedFor(i, str);
    }

    @Override
    public float getTransitionCost(String trackName, String animationName) {
        trackName.getClass();
        animationName.getClass();
        if (!trackName.equals(InputStreamSource.homeOutPaths[1]) && !trackName.equals("tracks/hand/home_out/hand_carry_right") && !trackName.equals("tracks/hand/home_out/hand_carry_left")) {
            return super.getTransitionCost(trackName, animationName);
        }
        return 0.0f;
    }
}
