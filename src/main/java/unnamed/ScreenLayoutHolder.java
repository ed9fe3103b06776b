package unnamed;

/**
 * The screen layout (phone, tablet or TV) that the HUD picked for the stage's size; refresh()
 * publishes a new one into the view state.
 */
public final class ScreenLayoutHolder {
    public final ViewState viewState;
    public DeviceType layout;

    public ScreenLayoutHolder(ViewState viewState) {
        this.viewState = viewState;
    }

    public final void refresh() {
        this.viewState.setLayout(this.layout);
    }
}
