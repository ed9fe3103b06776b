package unnamed;

/**
 * The radar's time settings holder: the pause handler reads its mode first, which makes sure the
 * holder is initialized (as ClockSettings' constants are read).
 */
public abstract class TimeSettings {
    public static final int mode = 0;
}
