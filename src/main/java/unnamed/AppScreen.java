package unnamed;

/**
 * A screen that a window's HUD shows over the landscape (a game screen); the screen host's
 * currentScreen is one, or null while the landscape itself is shown.
 */
public interface AppScreen {
}
