package unnamed;

/**
 * The window's back check on the render thread (AndroidWindow.handleBackAction): a mini-game that
 * is running over the landscape (the game controller's gameScreen) takes the back action and ends;
 * resolved tells the window that the back action was consumed.
 */
public final class GameBackCheck implements NoArgAction {
    public final NativeBannerController controller;
    public boolean resolved;

    public GameBackCheck(NativeBannerController controller) {
        this.controller = controller;
    }

    @Override
    public Object invoke() {
        GameScreen game = this.controller.gameScreen;
        if (game != null && game.running) {
            // finish() tells the HUD through onFinish, which brings the HUD back.
            game.finish();
            this.resolved = true;
        } else {
            this.resolved = false;
        }
        return UnitValue.INSTANCE;
    }
}
