package unnamed;

/**
 * A sky layer's animation controller, as the sky's debug path "amelie" plays it (SceneItemView):
 * the controller it hands the play to (target, none unless a layer sets one) and the animation
 * waiting to be played (pending). Playing takes the animation as the one now played.
 */
public final class Controller {
    public Controller target;
    public String pending;
    public String playing;

    public final void play(String animation) {
        this.playing = animation;
        this.pending = null;
    }
}
