/*
 * A base class for arena actors that play Spine trail and light animations. It holds static tables
 * of numbered animation names built once at class load. playRandomLightTrack picks one light name
 * at random and plays it on the actor.
 */
package unnamed;

import java.util.Arrays;

import rs.lib.mp.spine.SpineTrackEntry;

public abstract class SpineTrailActor extends ScriptArenaActor {
    public String trailName;
    public String trailSuffix;
    public static final String[] trailVariants = FlowBuilder.numberedNames(4, 1, "trail_");
    public static final String[] mothTrailNames = FlowBuilder.numberedNames(3, 1, "trail_moth_");
    public static final String[] fireflyTrailNames = FlowBuilder.numberedNames(3, 1, "trail_firefly_");
    public static final String[] yTrailNames = FlowBuilder.numberedNames(7, 1, "trail_y_");
    public static final String[] yFireflyTrailNames = FlowBuilder.numberedNames(3, 1, "trail_y_firefly_");
    public static final String[] lightNames = FlowBuilder.numberedNames(3, 1, "light_");

    static {
        // The result is not kept; the call only runs during class initialisation.
        FlowBuilder.numberedNames(2, 1, "trail_scale_");
    }

    public SpineTrailActor(String str) {
        super(str);
    }

    public final SpineTrackEntry playRandomLightTrack() {
        // The pick is made from a copy of the array, so the shared static table is never passed
        // out. A null pick, as from an empty array, fails with IllegalState.
        String name = (String) ListUtils.pickRandom(Arrays.copyOf(lightNames, lightNames.length));
        if (name == null) {
            Checks.throwIllegalState("Required value was null.");
            return null;
        }
        SpineTrackEntry entry = SpineGaitActor.playAnimation((SpineGaitActor) getActor(), 3, name, false, false, 0.0f, 0.0f, 120);
        // Each played entry gets its own event listener bound to this actor.
        entry.getOnEvent().addListener(new MultiActionFunction(this, 29));
        return entry;
    }
}
