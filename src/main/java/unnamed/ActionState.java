/*
 * Lists four action states and holds one shared callback companion.
 */
package unnamed;

public enum ActionState {
    DEFAULT, PROGRESS, SUCCESS, ERROR;

    public static final ProfileInstallerCallback companion = new ProfileInstallerCallback(0);
}
