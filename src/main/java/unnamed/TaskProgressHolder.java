package unnamed;

/**
 * Holds the task whose progress a screen shows and the callback that is told, as a Boolean, whether
 * to show (true) or hide (false) the progress UI. The owner clears the task's finish listeners and
 * the task itself when it is destroyed (SkyEraserBaseFragment.onDestroy).
 */
public final class TaskProgressHolder {
    /** The task being watched (a Task4), or null. */
    public Object task;
    /** Told true to show the progress UI and false to hide it. */
    public ScopeInitializer callback;
}
