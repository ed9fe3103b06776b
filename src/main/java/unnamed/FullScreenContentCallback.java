package unnamed;

/**
 * Callbacks of a full-screen ad: opened, closed, or failed to show with an error code.
 */
public abstract class FullScreenContentCallback {
    public abstract void onAdOpened();

    public abstract void onAdClosed();

    public abstract void onFailedToShow(int code);
}
