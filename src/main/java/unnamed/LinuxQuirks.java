package unnamed;

/**
 * A platform quirk flag that the photo load reads before it extracts the wallpaper colours
 * (SwitchLambda kind 21); the read does not decide anything there. Nothing in the tree sets it.
 */
public final class LinuxQuirks {
    public static boolean isAndroidBackgroundFix;

    private LinuxQuirks() {
    }
}
