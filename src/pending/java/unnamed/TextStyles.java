package unnamed;

/**
 * Shared text style callbacks made with fixed ids 19 and 20.
 */
public final class TextStyles {
    public static final ProfileInstallerCallback STYLE_PRIMARY = new ProfileInstallerCallback(19);
    public static final ProfileInstallerCallback STYLE_SECONDARY = new ProfileInstallerCallback(20);
}
