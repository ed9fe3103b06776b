package unnamed;

/**
 * Told when a radar tile load (SwitchTask kind 27) is over, whether or not it got data.
 */
public interface LoadListener {
    void onLoaded();
}
