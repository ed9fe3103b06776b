package unnamed;

/**
 * The callbacks that a content screen's view (ContentViews.Screen) is given by its host, passed
 * along with the screen's state.
 */
public interface ScreenActions {
}
