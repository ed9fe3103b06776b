package unnamed;

/**
 * Tells whether the app runs in the background: no activity of it is started, as the activity
 * state tracker that the application registers counts them (its state 3). The host makes one at
 * start; requests made meanwhile are marked as background ones.
 */
public final class ApplicationBackgroundMonitor {
    public static boolean isInBackground() {
        ActivityStateTracker tracker = AuthorLandscapeState.activityStateTracker;
        return tracker == null || tracker.state == 3;
    }
}
