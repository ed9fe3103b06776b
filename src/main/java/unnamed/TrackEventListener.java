/*
 * Plays animations as its base class does. When track 0 starts the animation named
 * homeOutPaths[1], it connects an ActionHandler for owner2 to that entry's events.
 */
package unnamed;

import rs.lib.mp.spine.SpineTrackEntry;

public final class TrackEventListener extends SpineAnimationController {
    public final ExitEvent owner2;

    public TrackEventListener(ExitEvent owner2, ExitEvent owner) {
        super(owner);
        this.owner2 = owner2;
    }

    @Override
    public final SpineTrackEntry playAnimation(int i, AnimationRequest animationRequest) {
        SpineTrackEntry playAnimation = super.playAnimation(i, animationRequest);
        // A null entry means nothing was played, and it is returned unchanged.
        if (playAnimation == null) {
            return null;
        }
        if (i == 0 && EqualityUtils.equalsNullSafe(animationRequest.name, InputStreamSource.homeOutPaths[1])) {
            playAnimation.getOnEvent().connect(new ActionHandler(this.owner2, 16));
        }
        return playAnimation;
    }
}
