package unnamed;

/**
 * The keyboard focus chain over the panels of a landscape screen (AppTabletScreenController and
 * AppPhoneScreen build it in initLayout and put the forecast panel first in it, as
 * TabletScreenController makes the forecast panel the stage's focus target).
 */
public final class FocusController {
    /** The screen whose panels the chain runs over. */
    public final LandscapeViewScreen screen;
    /** The panels in keyboard focus order. */
    public final Chain focusChain = new Chain();

    public FocusController(LandscapeViewScreen screen) {
        this.screen = screen;
    }

    /** The head of the focus order: the control the keyboard focus enters first. */
    public static final class Chain {
        public SizedControl first;
    }
}
