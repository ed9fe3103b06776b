package unnamed;

/**
 * The type the dead case 25 of TaskInvoker casts to; nothing in the tree constructs or implements
 * it. Its controller is only asked to refresh.
 */
public interface HudScreen {
    Refreshable getController();
}
