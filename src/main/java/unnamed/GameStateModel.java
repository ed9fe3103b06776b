package unnamed;

/**
 * The state of a wallpaper session (SessionHolder.state): changeEvents fires when it changes, and
 * the wallpaper's clock label (ClockLayer) then shows the time for two seconds.
 */
public final class GameStateModel {
    public final Signal changeEvents = new Signal(false);
}
