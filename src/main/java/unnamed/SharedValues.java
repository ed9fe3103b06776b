/*
 * Holds one shared ProfileInstallerCallback, built with argument 21, as DEFAULT.
 */
package unnamed;

public final class SharedValues {
    public static final ProfileInstallerCallback DEFAULT = new ProfileInstallerCallback(21);
}
