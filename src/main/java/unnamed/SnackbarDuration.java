package unnamed;

/**
 * How long a snackbar stays (material3's SnackbarDuration): 4 s, 10 s, or until it is dismissed.
 */
public enum SnackbarDuration {
    Short,
    Long,
    Indefinite;

    /**
     * The time in ms the snackbar stays (material3's toMillis): Indefinite never ends. With an
     * accessibility manager the time is the one it recommends for content with icons, text and,
     * when there is an action, controls.
     */
    public final long toMillis(boolean hasAction, androidx.compose.ui.platform.AccessibilityManager accessibilityManager) {
        long original;
        switch (this) {
            case Indefinite:
                original = java.lang.Long.MAX_VALUE;
                break;
            case Long:
                original = 10000L;
                break;
            default:
                original = 4000L;
                break;
        }
        if (accessibilityManager == null) {
            return original;
        }
        return accessibilityManager.calculateRecommendedTimeoutMillis(original, true, true, hasAction);
    }
}
