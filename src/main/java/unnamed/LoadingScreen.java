package unnamed;

/**
 * A game screen shown while a game loads: when the game host lets its screen go (SwitchAction
 * kind 0) a loading screen is only detached, not disposed.
 */
public abstract class LoadingScreen extends GameScreen {
    public LoadingScreen(HudScreenBase host) {
        super(host);
    }
}
