package unnamed;

/**
 * The screen holder that TaskEventHandler kind 26 is registered with; a subclass gives the screen.
 */
public abstract class ScreenHolderImpl implements ScreenHolder {
}
