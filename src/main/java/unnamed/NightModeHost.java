package unnamed;

/**
 * The owner of a {@link NightModeManager} (AppCompat's delegate in the copy): told to apply the
 * night mode again when the manager's source (power-save mode, sunrise or sunset) changes.
 */
public interface NightModeHost {
    /**
     * Re-evaluates and applies the night mode; allowRecreation lets the host recreate the
     * activity, applyLocales applies the locales along with it.
     */
    void applyNightMode(boolean allowRecreation, boolean applyLocales);
}
