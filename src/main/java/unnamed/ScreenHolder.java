package unnamed;

/**
 * Something that holds a landscape screen, as TaskEventHandler kind 26 reads it: when the screen
 * takes presses, a press opens the link of the screen's HUD model (HudLocation.format).
 */
public interface ScreenHolder {
    LandscapeViewScreen getScreen();
}
