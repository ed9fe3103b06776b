/*
 * Chooses between the left and right versions of a named animation when this transition finishes,
 * based on the actor's leading leg. The constructor always passes bone "all", a zero value and the
 * flip flag to the superclass. onFinishing logs the script actor's leading leg in debug mode and
 * resets it otherwise. It then reads the arena actor's leg, mirrored unless the actor faces
 * direction 2, and sets animationName to the name plus a side suffix before the superclass
 * finishes.
 */
package unnamed;

import rs.core.MpLoggerKt;
import yo.lib.mp.gl.landscape.arena.ArenaActor;

public final class LeftRightTransition extends ZTransitionAction {
    public final GrandpaSnowmanStep arena;
    public final String name;
    public final String bone;
    public final boolean flip;

    public LeftRightTransition(GrandpaSnowmanStep grandpaSnowmanStep, String str, boolean z) {
        super(str, "all", 0.0f, z, true);
        this.arena = grandpaSnowmanStep;
        this.name = str;
        this.bone = "all";
        this.flip = z;
    }

    @Override // unnamed.ZTransitionAction
    public final String describe() {
        return "ZTransitionLeftRight(" + this.name + ", bone=" + this.bone + ", flip=" + this.flip + ")";
    }

    @Override // unnamed.ZTransitionAction
    public final void onFinishing() {
        int iV = ((ArenaActor) ((ScriptArenaActor) getScript()).getActor()).getLeadingLeg();
        if (((ScriptArenaActor) getScript()).debugMode) {
            // Leg codes 1 to 4 print as LEFT, RIGHT, UP and DOWN; any other value prints
            // UNDEFINED.
            MpLoggerKt.log("=== " + ((ScriptArenaActor) getScript()).getActor().getName() + " current leading leg: " + (iV != 1 ? iV != 2 ? iV != 3 ? iV != 4 ? "UNDEFINED" : "DOWN" : "UP" : "RIGHT" : "LEFT"));
        } else {
            ((ArenaActor) ((ScriptArenaActor) getScript()).getActor()).resetLeadingLeg();
        }
        SpineGaitActor spineGaitActor = (SpineGaitActor) this.arena.getActor();
        int i;
        // the leading leg is mirrored unless the actor faces direction 2
        if (spineGaitActor.getDirection() == 2) {
            i = spineGaitActor.getLeadingLeg();
        } else {
            i = DirectionUtils.flipDirection(spineGaitActor.getLeadingLeg());
        }
        String suffix;
        if (i != 1) {
            if (i != 2) {
                suffix = "";
            } else {
                suffix = "_right";
            }
        } else {
            suffix = "_left";
        }
        // Only leg 1 or 2 gives a suffix, and every other value falls back to "_left": name "walk"
        // with leg 3 becomes "walk_left".
        String str = !suffix.equals("") ? suffix : "_left";
        this.animationName = StringUtil.concat(this.name, str);
        // The suffixed animationName is assigned before super.onFinishing() runs.
        super.onFinishing();
    }
}
