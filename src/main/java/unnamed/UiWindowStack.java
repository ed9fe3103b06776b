package unnamed;

/**
 * The windows open on a stage's UI (ScaleProvider.windowStack): top is the one in front, null
 * while none is open (the HUD's menu button is dimmed while one is).
 */
public final class UiWindowStack {
    public UiWindow top;
}
