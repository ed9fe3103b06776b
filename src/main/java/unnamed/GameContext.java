package unnamed;

/**
 * The app's stage of the calling thread, under the name that the smoke scene reads it by: the
 * same stage as AppContainer.getInstance(), with the resources that its landscapes share.
 */
public final class GameContext {
    private GameContext() {
    }

    public static ResourceIds getInstance() {
        return AppContainer.getInstance();
    }
}
