package unnamed;

/**
 * A view's posted action (TaskRunner kind 11 runs it): dispatch() does the action; what it did is
 * not in the tree, so subclasses give it.
 */
public abstract class ViewPostHelper {

    public abstract void dispatch();

    public static void dispatch(ViewPostHelper helper) {
        helper.dispatch();
    }
}
