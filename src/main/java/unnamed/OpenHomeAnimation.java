/*
 * Home-in command for the grandma character: startHomeIn plays the first homeInPaths animation on
 * the character's spine while the arena door plays "grandma/open_home_in" at the character's
 * default speed, then plays a looping "idle" on the door at speed 1.
 */
package unnamed;

import rs.lib.mp.spine.SpineTrackEntry;

public final class OpenHomeAnimation extends HomeInCommand {

    public final GrandmaCharacter host;

    public OpenHomeAnimation(GrandmaCharacter host) {
        this.host = host;
        // animState pairs the character animation (first) with the door animation (second);
        // startHomeIn reads both.
        animState = new ObjectPair2(InputStreamSource.homeInPaths[0], "grandma/open_home_in");
    }

    @Override
    public final void startHomeIn() {
        ObjectPair2 anim = this.animState;
        if (anim == null) {
            Failures.illegalState("Required value was null.");
            return;
        }
        pseudoZThreshold = 1f;
        SpineTrackEntry current = getTarget().getLazySpineController().play(0, (String) anim.first, false, false);
        VillageDoorController dc = host.requireArena().door;
        String animationName = (String) anim.second;
        float speed = getTarget().defaultSpeed;
        SpineTrackEntry openEntry = dc.playAnimation(speed, animationName, false);
        // The two track entries are paired in trackPairs only when both play calls returned an
        // entry.
        if (current != null && openEntry != null) {
            getTarget().trackPairs.add(new ObjectPair2(current, openEntry));
        }
        host.requireArena().door.playAnimation(1f, "idle", true);
    }
}
