package unnamed;

/**
 * Takes the option picked in a menu of numbered options (MultiCallback's playback menu: items
 * 0 to 3).
 */
public interface OptionSelector {
    void select(int option);
}
