package unnamed;

/**
 * The permission sets of the background location request (BackgroundLocationPrompt).
 */
public final class Permission {
    private Permission() {
    }

    /**
     * Below API 30 background location is asked for in one system dialog with foreground location
     * ("Allow all the time"); it comes last, since PermissionResultHandler case 1 reads the last
     * result as the background grant.
     */
    public static String[] whatsNew() {
        return new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_BACKGROUND_LOCATION"};
    }
}
