package unnamed;

/** The app stage's view context: the view state and the screen layout that the HUD keeps. */
public final class ViewContext {
    public final ViewState viewState = new ViewState();
    public final ScreenLayoutHolder layoutHolder = new ScreenLayoutHolder(this.viewState);
}
