package unnamed;

/**
 * The screens over a window's landscape as YoWindowApp.getScreenHost reads them: currentScreen is
 * the game screen that the HUD runs (HudScreenBase.pendingSize), null while none runs.
 */
public final class ScreenHost {
    public final AppScreen currentScreen;

    public ScreenHost(HudScreenBase hud) {
        this.currentScreen = hud.pendingSize;
    }
}
