package unnamed;

/**
 * Ends a DobSlideController slide (kind 0): when the slide's tween ends, the controller is no
 * longer animating and its handler gets the tag, as a slide of an object off the stage does at
 * once.
 */
public final class SlideFinishListener extends AnimationListenerAdapter {
    public final DobSlideController owner;
    public final int kind;

    public SlideFinishListener(DobSlideController owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(ListenerRegistry animation) {
        DobSlideController owner = this.owner;
        owner.isAnimating = false;
        owner.handler.dispatch(owner.tag);
    }
}
