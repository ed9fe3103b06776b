package unnamed;

/**
 * The drop of the stick at the end of a stick play round (DogStickPlay.grandpaDropStick): the clip
 * is played as any SpineAnimationAction; the play hears its end (IndexedCallback 22).
 */
public final class DropStickAnimation extends SpineAnimationAction {
    public DropStickAnimation(String animation) {
        super(animation);
    }
}
