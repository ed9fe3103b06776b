package unnamed;

import rs.lib.mp.spine.SpineTrackEntry;

/**
 * The grandpa woodcutter scene's animation controller (GrandpaWoodcutterAction.getAnimationController):
 * plays the scene's tracks on the grandpa's skeleton; ActionTask's "collect" step (mode 9) sets the
 * collect animation through it.
 */
public final class WoodcutterRunner extends SpineAnimationController {
    public WoodcutterRunner(GrandpaWoodcutterAction owner) {
        super(owner);
    }

    /** Plays animationName on trackIndex (play under the name ActionTask uses). */
    public final SpineTrackEntry setAnimation(int trackIndex, String animationName, boolean loop, boolean queue) {
        return play(trackIndex, animationName, loop, queue);
    }
}
