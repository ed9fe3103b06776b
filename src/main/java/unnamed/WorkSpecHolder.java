/*
 * Wraps an action with a flag; construction rejects a null action or string, and the string is not
 * stored.
 */
package unnamed;

public final class WorkSpecHolder {
    public boolean flagged;
    public final NoArgAction workSpec;

    public WorkSpecHolder(NoArgAction action, String str) {
        action.getClass();
        str.getClass();
        this.workSpec = action;
    }
}
