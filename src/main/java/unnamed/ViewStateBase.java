package unnamed;

public class ViewStateBase {

    /**
     * Shared instances. Every field but enabled is mutable, so a change is seen by all users of
     * the constant.
     */
    public static final ViewStateBase ENABLED = new ViewStateBase(true);
    public static final ViewStateBase DISABLED = new ViewStateBase(false);
    /**
     * The progress states of the landscape organizer (LandscapeOrganizerCallback sends them to the
     * fragment's progress handler, which shows a visible state and hides the progress view for any
     * other): SHOWN is visible without a label, HIDDEN is not visible.
     */
    public static final ViewStateBase SHOWN = new ViewStateBase(true);
    public static final ViewStateBase HIDDEN = new ViewStateBase(true);

    static {
        HIDDEN.visible = false;
    }

    public final boolean enabled;

    public boolean visible = true;

    public int level;

    /** The item id that a subclass (PropertyViewState) gives the state. */
    public int id;

    public String label;

    public boolean dirty;

    /** Set on the landscape import's progress (a modal wait, ImportLandscapeController); nothing reads it yet. */
    public boolean blocking;

    /** Set on the weather settings' "Fix Weather" button state: the selected location is "#home". */
    public boolean isHome;

    public ViewStateBase(boolean enabled) {
        this.enabled = enabled;
    }

    public ViewStateBase(boolean enabled, String label) {
        this(enabled);
        this.label = label;
    }
}
