package unnamed;

/**
 * Callback told of a change, receiving the MovieClipPlayer it concerns.
 */
public interface Listener {
    void onChanged(MovieClipPlayer player);
}
