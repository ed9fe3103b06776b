package unnamed;

/**
 * Switches the window's landscape (HomeProviders.run, with the landscape's id): unless the
 * window's landscape controller shows it already, the controller opens it.
 */
public final class LandscapeSwitcher {
    public final YoWindowApp host;

    public LandscapeSwitcher(YoWindowApp host) {
        this.host = host;
    }
}
